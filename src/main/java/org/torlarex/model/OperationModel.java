/*
 * Models an operation block that points by ID to a method model, found either in the current
 * library or in a library file read from disk. serializeModel writes the block as XML with its
 * reference ID, and restorePropFromXML reads that ID, the name, layout, connections and children
 * back. Setting the Name property looks the name up in the current project. When the name resolves
 * to a positive ID, the block's dynamic input and output properties are replaced by copies of the
 * referenced method's ones, and status becomes RENAMED.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.editpart.GenPart;
import org.torlarex.figures.OperationFigure;
import org.torlarex.model.globals.LibDetails;
import org.torlarex.model.globals.ProjectDetails;
import org.torlarex.model.globals.ProjectMap;
import org.xml.sax.SAXException;

public class OperationModel extends GenModel {

	public enum STATUS {
		CREATED, RENAMED
	}

	public STATUS status = STATUS.CREATED; 
	private static final long serialVersionUID = -6963510160049863606L;
	private static final String PROPERTY_REF_ID="refID";
	private int referenceID;
	public final static String ID="org.torlarex.model.OperationModel";
	
	@Override
	public String  serializeModel() throws TransformerException, Exception{
		
		String xml = "";
		List<Attributes> lst = new ArrayList<Attributes>();
		lst.add(new Attributes("id",getID()));
		lst.add(new Attributes("model",modelName)); 
		lst.add(new Attributes("palette", paletteName)); 
		// The root element is named by TagID and carries this class's ID plus the model and
		// palette names, and refID follows the initElement flag so restorePropFromXML can read it
		// back.
		xml =  openParentElement(TagID,lst);
		xml+= getElement("initElement","N");
		xml+= getElement(PROPERTY_REF_ID,referenceID+"");
		xml+= serializeDynaProp();
		xml+= serializeCustomProp();
		xml+= genNestedXML();
		xml+= closeParentElement(TagID);
		return xml;
	}
	
	
	@Override
	protected void restorePropFromXML(Node node) throws InstantiationException,IllegalAccessException {
		// Each direct child element is matched by its name, and its text is taken from its first
		// child node; an element with no child node leaves value empty.
		NodeList lst = node.getChildNodes();
		Node children=null;
		
		int len = lst.getLength();
		for (int index = 0; index < len; index++) {
			Node child = lst.item(index);
			String name = child.getNodeName();
			String value="";
			if(child.getChildNodes().item(0)!=null){
				value = child.getChildNodes().item(0).getNodeValue();
			}
			// Name sits outside the else-if chain and goes through setProperty, so restoring it
			// can query the project and rebuild the dynamic IO properties.
			if (name.equals("Name")){
				String functionName = child.getChildNodes().item(0).getNodeValue();
				setProperty("Name",functionName);
			}
			if(name.equals(PROPERTY_REF_ID)){
				// A refID that is not a whole number throws NumberFormatException out of this
				// method.
				referenceID=  Integer.valueOf(child.getChildNodes().item(0).getNodeValue());
			}
			else if (name.equals("Comment"))
				setComment(value);
			else if (name.equals("children"))
				children = child;
			else if (name.equals("layout")){
				getLayout(child);
			}	
			else if(name.equals("conn"))  
				getTargetIds(child);
			else if(name.equals("ID"))
				setID(Integer.valueOf(value));
		}
		// Children are restored only after the loop, and a null node is passed when no children
		// element was found.
		restoreChildModel(children,lst,len);
	}
 
	@Override
	public void setProperty(String id, Object value) {
		if (!id.equals("Name")) {
			super.setProperty(id, value);
			return;
		}
		// The three checks below end in a plain rename whenever newRefID is zero or below. A name
		// that maps to 7 calls getLibByID(7) and copies that method's IO before the rename, while
		// a name that maps to 0 only renames.
		String newName = (String) value;
		ProjectMap details = ProjectMap.getInstance();
		ProjectDetails project = details.getCurrentProject();			
		int newRefID = project.getModelIDByName(newName);
		if(referenceID <= 0 && newRefID <= 0){
			super.setProperty("Name", newName);
			return;
		}
		if(referenceID > 0 && newRefID == 0){
			super.setProperty("Name", newName);
			return;
		}
		if(newRefID <= 0){
			super.setProperty("Name", newName);
			return;
		}
		LibDetails  lib= project.getLibByID(newRefID); 
		addProcessProp(newRefID, lib);
		super.setProperty("Name", newName);
	}  
	
	class LoadModelProp implements Runnable{  
		private String newName;
		
		public LoadModelProp(String newName) { 
			this.newName = newName;
		}
		@Override
		public void run() { 
		} 
	} 

	@Override
	public AbstractGraphicalEditPart getEditPart() { 
		return new GenPart<OperationFigure>(OperationFigure.class);
	}

	/**
	 * Looks for the referenced model in the open library by walking up from the parent to the
	 * nearest LibBlockModel, which must exist, or else loads the other library's file. Anything
	 * other than a MethodModel, null included, leaves the properties untouched.
	 */
	private void addProcessProp(int newRefID, LibDetails lib) {
		ProjectMap map = ProjectMap.getInstance();
		LibDetails currentlib = map.getCurrentProject().getCurrentLib();
		IObjectModel  model=null;
		if(currentlib.equals(lib)){   // Current Tab
			IObjectModel ref =  getParent();
			while(!(ref instanceof LibBlockModel)){
				ref= ref.getParent();
			}
			model = ref.getChildModelById(newRefID);
		}else {
			model = getProcessModel(newRefID,lib);
		}
		if (! (model instanceof MethodModel))
			return;
		MethodModel process = (MethodModel) model; 
		List<IModelProperties> lst = process.getPropertiesList(); 
		// A failure while clearing is only printed, and copying still goes ahead.
		try {
			clearDynamicProp();
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		} 
		for (IModelProperties prop: lst) {
			if (prop.getType() == IModelProperties.TYPE.INPUT || 
					prop.getType() == IModelProperties.TYPE.OUTPUT) {
				try {
					// Cloning keeps this block from sharing objects with the method, and a failed
					// clone skips only that property.
					IModelProperties newProp = (IModelProperties)prop.clone();
					status = STATUS.RENAMED;
					addDynamicIO(newProp); 
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	/**
	 * Returns null for a null library, a document whose first node is not named lib, an unknown
	 * ID, or any exception, which is printed.
	 */
	private IObjectModel getProcessModel(int newRefID, LibDetails lib) {
		if (lib == null)
			return null;
		IObjectModel model = null;
		try {
			String fileName = lib.getPath();
			Document doc = new LogicEditorModelProperty().readXML(fileName);
			LibBlockModel libB =null;
			if ( doc != null) {
				Node node = doc.getFirstChild();
				String name = node.getNodeName();
				if("lib".equals(name)){
					libB = new LibBlockModel();
					libB.restoreDefaultPropFromXML(node);
				}
			}  
			if (libB != null)
				model = libB.getChildModelById(newRefID);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
 
	@Override
	protected String getID() { 
		return ID;
	}
}
