/*
 * Generic block model whose serialized XML drives code generation: genCode and getInitCode set
 * initElement to N or Y, serialize, and pass the XML to getCodeFromXml. Subclasses change the
 * output by overriding getID, which fills the id attribute, and serializeCustomProp, which adds
 * elements after the dynamic properties. isValidHost matches the host part's model against the
 * names in lstValidHost.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.model.IModelSort;
import org.torlarex.bizLogic.model.IXMLModel;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.bizLogic.model.LogicEditorModelSort;
import org.torlarex.bizLogic.model.ValidHostModel;
import org.torlarex.commands.AbsCommand;
import org.torlarex.commands.GenCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.editpart.GenPart;
import org.torlarex.editpart.tree.AbsTreeEditPart;
import org.torlarex.editpart.tree.GenTreeEditPart;
import org.torlarex.figures.LogicEditorGenFigure;

public class GenModel extends AbsModel implements IHostModel {
	private static final long serialVersionUID = 4297968165462794595L;
	
	private static final String ID = "org.torlarex.model.GenModel";
	/**
	 * Most recent XML serialized for code generation.
	 */
	protected String codeGenSerializedXML;
	/**
	 * Written as the initElement value; it is null until genCode or getInitCode sets it.
	 */
	protected String initValue;

	
	@Override
	public String genCode() throws TransformerException, IOException, Exception {
		initValue = "N";
		codeGenSerializedXML = serializeModel();
		return getCodeFromXml(codeGenSerializedXML);
	}

	

	@Override
	public AbsCommand getCommand() {
		return new GenCommand<GenModel>(GenModel.class);
	}

	

	@Override
	public AbstractGraphicalEditPart getEditPart() {
		return new GenPart<LogicEditorGenFigure>(LogicEditorGenFigure.class);
	}

	
	
	@Override
	public AbsTreeEditPart getTreeEditPart() {
		return new GenTreeEditPart<GenModel>(GenModel.class);
	}

	/**
	 * A GenModel host is compared by its modelName plus Model, and other hosts by the name
	 * getCanonicalName returns; for example, a GenModel with modelName Loop matches a valid host
	 * entry Loop, since both become LoopModel.
	 */
	@Override
	public boolean isValidHost(AbsParts part) {
		AbsModel model = (AbsModel)part.getModel();
		String className = model.getClass().getName();
		className = getCanonicalName(className);
		if(className.equals("GenModel")){
			className = model.modelName+"Model";
		}
		String temp;
		for(IXMLModel obj:lstValidHost){
			temp = ((ValidHostModel)obj).getHost()+"Model";
			
			if(className.equals(temp)){
				return true;
			}
		}
		return false;
	}
	

	@Override
	public AbsModel newInstance() {
		return null;
	}

	@Override
	public String serializeModel() throws TransformerException, Exception {
		
		List<Attributes> lst = new ArrayList<Attributes>();
		lst.add(new Attributes("id", getID()));
		lst.add(new Attributes("model", modelName));
		lst.add(new Attributes("palette", paletteName));
		
		// Order of output: the opening tag with id, model and palette, then initElement, dynamic
		// properties, custom properties and nested XML.
		String xml = openParentElement(TagID, lst);
		xml += getElement("initElement", initValue);
		xml += serializeDynaProp();
		xml += serializeCustomProp();
		xml += genNestedXML();
		xml += closeParentElement(TagID);
		return xml;
	}

	protected String serializeCustomProp() {
		return "";
	}

	protected String getID() {

		return GenModel.ID;
	}

	
	
	/**
	 * Each element child sets the property named by its tag to its text, and text or comment nodes
	 * are skipped; children is never assigned, so restoreChildModel receives null.
	 */
	@Override
	public void restoreDefaultPropFromXML(Node node)
			throws InstantiationException, IllegalAccessException {
		NodeList lst = node.getChildNodes();
		Node children = null;
		int len = lst.getLength();
		for(int index = 0; index < len; index++){
			Node child = lst.item(index);
			if(child.getNodeType() != Node.ELEMENT_NODE){
				continue;
			}
			String id = child.getNodeName();
			String value = child.getTextContent();
			setProperty(id, value);
			
		}

		restoreChildModel(children, lst, len);
	}
	@Override
	public void createImportsList() {
		
	}
	@Override
	protected AbsModel getCloneObject() {
		
		return new GenModel();
	}
	@Override
	public String genDefinitionsCode() throws TransformerException, Exception {
		return null;
	}

	@Override
	protected IModelProperties createPropertyInstance() {
		return new LogicEditorModelProperty();
	}

	@Override
	public String getInitCode() throws TransformerException, Exception {
		// Same as genCode except that initElement is Y, which lets the generator emit
		// initialisation code instead.
		initValue = "Y";
		codeGenSerializedXML = serializeModel();
		return getCodeFromXml(codeGenSerializedXML);
	}
	@Override
	protected IModelSort createSortInstance() {
		return new LogicEditorModelSort();
	}

	@Override
	protected boolean validateAddChildItem() {
		return true;
	}


	@Override
	protected boolean validateRemoveChildItem() {
		return true;
	}

}
