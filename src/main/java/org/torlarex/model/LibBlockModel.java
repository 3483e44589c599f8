/*
 * Models a library block that serializes itself as a "lib" element holding its definition model
 * ids, dynamic properties, nested children and the names of the current libraries. Code generation
 * transforms a smaller "lib" document through the lib.xsl template, appends the init code of each
 * definition model, then passes the result to genNestedCode. Definition ids come from the current
 * library of the current project in ProjectMap. genDefinitionsCode reads the xml field that only
 * serializeModel writes, so serializeModel must run first. Children can always be added and
 * removed.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.MapModel;
import org.torlarex.bizLogic.model.IModelSort;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.bizLogic.model.LogicEditorModelSort;
import org.torlarex.commands.AbsCommand;
import org.torlarex.commands.GenCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.editpart.GenPart;
import org.torlarex.editpart.tree.AbsTreeEditPart;
import org.torlarex.editpart.tree.GenTreeEditPart;
import org.torlarex.figures.LibBlockFigure;
import org.torlarex.model.globals.LibDetails;
import org.torlarex.model.globals.ProjectDetails;
import org.torlarex.model.globals.ProjectMap;
import org.torlarex.util.def;

public class LibBlockModel extends AbsModel  implements IHostModel {

	private static final String DEF = "Def";
	/**
	 * Last document built by serializeModel; genCode builds its own local xml and leaves this
	 * field untouched.
	 */
	private String xml;
	private static final long serialVersionUID = 5446871138581121435L;
	
	public LibBlockModel() {
		super();
		// Replaces the inherited lstImports with a fresh empty list after the superclass
		// constructor has run.
		lstImports = new ArrayList<String>();
	}

	/**
	 * Returns the live list, so changes by the caller change this model's imports.
	 */
	public List<String> getImportsLst() {
		return lstImports;
	}

	/**
	 * Skips values already present, so adding "java.util.List" twice keeps one entry; contains
	 * compares with equals in a linear scan.
	 */
	public void addLibImports(String imports) {
		if (lstImports.contains(imports)) {
			return;
		}
		lstImports.add(imports);
	}
	
	public void removeLibImports(String imports) {
		if (!lstImports.contains(imports)) {
			return;
		}
		// Since addLibImports never stores duplicates, removing the first match clears the value
		// entirely.
		lstImports.remove(imports);
	}
	
	@Override
	public String genDefinitionsCode() throws TransformerException, Exception {
		// The folder constant is joined directly to the file name, so it must end with a
		// separator.
		String fileName = def.DEFAULT_TEMPLATE_FOLDER +"header.xsl";
		return getCodeFromTemp(fileName, xml);
	}

	@Override
	public void createImportsList() {

	}
	
	@Override
	protected AbsModel getCloneObject() {
		 return new LibBlockModel();
	}

	@Override
	protected IModelSort createSortInstance() {
		return new LogicEditorModelSort();
	}
	
	@Override
	protected IModelProperties createPropertyInstance() {
		return new LogicEditorModelProperty(); 
	}
	
	@Override
	public String getInitCode() {
	    return "";
	}

	public void validateBlockName(IObjectModel temp, String newTxt) {

	}

	@Override
	protected boolean validateAddChildItem() {
		return true;
	}

	@Override
	protected boolean validateRemoveChildItem() {
		return true;
	}

	@Override
	public AbsCommand getCommand() {
		return new GenCommand<LibBlockModel>(LibBlockModel.class);
	}

	@Override
	public AbstractGraphicalEditPart getEditPart() {
		return new GenPart<LibBlockFigure>(LibBlockFigure.class);
	}

	@Override
	public AbsModel newInstance() {
		return null;
	}

	@Override
	public String serializeModel() throws TransformerException, Exception {
		xml = openParentElement("lib");
		xml += serializeDef();
		xml += serializeDynaProp();
		xml += genNestedXML();
		MapModel mapModel = MapModel.getInstance();
		List<String> lst = mapModel.getCurrentLib();
		for(String lib : lst) {
			xml += openParentElement("import");
			xml += getElement("name", lib);
			xml += closeParentElement("import");
		}
		xml += closeParentElement("lib");
		return xml;
	}
	@Override
	public boolean isValidHost(AbsParts model) {
		return false;
	}

	@Override
	public AbsTreeEditPart getTreeEditPart() {
		return new GenTreeEditPart<LibBlockModel>(LibBlockModel.class);
	}
	
	@Override
	public String genCode() throws TransformerException, IOException,
			Exception {
		// Differs from serializeModel: uses serializeDefault and omits the Def ids, children and
		// imports before transforming through lib.xsl.
		String code = "";
		String xml = openParentElement("lib");
		xml += serializeDefault();
		xml +=serializeDynaProp();
		xml += closeParentElement("lib");
		
		String fileName = def.DEFAULT_TEMPLATE_FOLDER +"lib.xsl";
		code = getCodeFromTemp(fileName, xml);
		code +=getCodeFromDef();
		code = genNestedCode(code);
		return code;
	}
	
	/**
	 * Concatenates the init code of each definition model in id order; ids with no matching child
	 * are skipped, an empty list yields "", and each child found must be an AbsModel or the cast
	 * fails.
	 */
	private String getCodeFromDef() throws TransformerException, Exception {
		String code = "";
		List<Integer> models = getDefModel();
		for(Integer id : models) {
			IObjectModel model = getChildModelById(id);
			if(model == null) {
				continue;
			}
			code+=((AbsModel)model).getInitCode();
		}
		return code;
	}
	
	private String serializeDef() {
		List<Integer> models = getDefModel();
		String xml = "";
		// The Def element is written even when there are no ids, giving an empty element.
		xml += openParentElement(DEF);
		for(Integer id : models) {
			xml += getElement("id", id + "");
		}
		xml += closeParentElement(DEF);
		return xml;
	}

	/**
	 * Needs a current project and a current library; a null anywhere in this chain throws
	 * NullPointerException.
	 */
	private List<Integer> getDefModel() {
		ProjectMap detail	= ProjectMap.getInstance();
		ProjectDetails proj = detail.getCurrentProject();
		LibDetails lib		= proj.getCurrentLib();
		return lib.getInitModels();
	}
	
	@Override
	public void restoreDefaultPropFromXML(Node node)
			throws InstantiationException, IllegalAccessException {
	    // Restores only Name, Comment, layout and the children node; unlike MethodModel it reads
	    // no connections or ID, and any other node, including whitespace text nodes, is ignored.
	    NodeList     lst      = node.getChildNodes();
	    Node         children = null;
	    Node          child   = null;
	    String         name   = null;
	    int               len = lst.getLength();
	    

	    for (int i = 0; i < len; i++) {
		 child = lst.item(i);						
		 name  = child.getNodeName();
		 if(name.equals(IObjectModel.PROPERTY_RENAME)) {
		     setProperty(IObjectModel.PROPERTY_RENAME, child.getTextContent());
		 }
		 else if (name.equals(PROP_COMMENT)) {
		     setComment(child.getTextContent());
		 }
		 else if (name.equals(PROP_CHILDREN)) {
		     children = child;
		 }
		 else if (name.equals(PROP_LAYOUT)) {	    		
		     getLayout(child);
		 } 
	    }
	    // If several children elements appear the last one wins, and if none appears null is
	    // passed on.
	    restoreChildModel(children, lst, len);
	}

}
