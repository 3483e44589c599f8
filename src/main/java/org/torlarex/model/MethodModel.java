/*
 * Models a method node on top of GenModel. Adding it registers it with ProjectMap, which can
 * reject it; renaming goes through the current project before the name is stored. Code generation
 * serializes and transforms the model twice, once with initValue "N" and once with "E", placing
 * the block start before the second pass and the block end after it. Restoring from XML also reads
 * connections and the numeric ID.
 */
package org.torlarex.model;

import java.io.IOException;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.model.globals.ProjectDetails;
import org.torlarex.model.globals.ProjectMap;

public class MethodModel extends GenModel {
    private static final long serialVersionUID = -8811056611515466658L;
    private static final String ID = "org.torlarex.model.MethodModel";
    
    public MethodModel() {
    }
    
    @Override
    protected String getID() {
        return ID;
    }

    @Override
    protected boolean validateAddChildItem() {
	 ProjectMap projectMap = ProjectMap.getInstance();
    	
         // addModel is called for its side effect of registering this model; ERROR, DUPLICATE and
         // INVALID_NAME reject the add, while any other result accepts it.
         switch(projectMap.addModel(this)) {
         case ERROR:
             return false;
         case DUPLICATE:
             return false;
         case INVALID_NAME:
     	    return false;
         default:
     	    return true;
         }
    }
    
    @Override
	public String genCode() throws TransformerException, IOException,
	Exception {
		String code = "";
		// Each pass sets initValue before serializing; after return initValue stays "E" and
		// codeGenSerializedXML holds the second pass's XML.
		initValue = "N";
		codeGenSerializedXML = serializeModel();
		code += getCodeFromXml(codeGenSerializedXML);		
		code += getBlockStart();
		code += getEnd();
		code += getBlockEnd();
		
		return code;
    }
	
	private String getEnd() throws TransformerException, Exception {
		initValue = "E";
		codeGenSerializedXML = serializeModel();
		return getCodeFromXml(codeGenSerializedXML);
	}
	
    @Override
    public void restoreDefaultPropFromXML(Node node) throws InstantiationException, IllegalAccessException {
	NodeList     lst      = node.getChildNodes();
	Node         children = null;
	Node          child   = null;
	String         name   = null;
	String        value   = null;
	String      functionName = null;
	int               len = lst.getLength();
	    

	for (int i = 0; i < len; i++) {
	    child = lst.item(i);						
	    name  = child.getNodeName();
	    value = "";
	    // An element with no child node leaves value as "".
	    if(child.getChildNodes().item(0) != null) {
		value = child.getChildNodes().item(0).getNodeValue();
	    }
	    if(name.equals(PROPERTY_RENAME)) {
		functionName = child.getChildNodes().item(0).getNodeValue();			
		setProperty(PROPERTY_RENAME, functionName);
	    }			
	    else if (name.equals(PROP_COMMENT)) {
		setComment(value);
	    }
	    else if (name.equals(PROP_CHILDREN)) {
		children = child;
	    }
	    else if (name.equals(PROP_LAYOUT)) {	    		
		getLayout(child);
	    }
	    else if (name.equals(PROP_CONN)) {
		getTargetIds(child);
	    }
	    else if(name.equals(PROP_ID)) {
		// Integer.valueOf throws NumberFormatException when the ID text is empty or not a number.
		setID(Integer.valueOf(value));
	    }
	}
	restoreChildModel(children, lst, len);
    }
    
    @Override
    protected boolean validateRemoveChildItem() {
	return super.validateRemoveChildItem();
    }

    @Override
    public void setProperty(String id, Object value) {
	// Only the Name property goes through the project; every other id is stored directly by the
	// superclass.
	if(!id.equals(PROPERTY_RENAME)) {
	    super.setProperty(id, value);
	    return;
	}		
	
	ProjectMap details = ProjectMap.getInstance();
	ProjectDetails     project = details.getCurrentProject();
	
	
	  String newName        = (String) value;

	  // The project is told of the rename before the superclass stores the new name.
	  project.renameProcess(this, newName);
	    
	    super.setProperty(PROPERTY_RENAME, newName);
	}
}
