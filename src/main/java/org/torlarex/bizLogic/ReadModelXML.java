/*
 * Loads one model description from an XML file into this object's fields and returns the object
 * itself. getModelDetails reads the id with its init and type attributes, then name, desc,
 * block-start, block-end, size and the unit code. It then builds the property, valid-host, child
 * and include lists through getObjectArrayFromDom. The getters expose the values from the last
 * file read.
 */
package org.torlarex.bizLogic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.model.ChildModel;
import org.torlarex.bizLogic.model.IXMLModel;
import org.torlarex.bizLogic.model.LibModel;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.bizLogic.model.ValidHostModel;
import org.torlarex.model.IObjectModel;
import org.xml.sax.SAXException;

public class ReadModelXML extends AbsXMLInterface {
	public enum UNIT_TYPE {
		MODULE, LOOP, TASK,
		TIMER_TASK
	};
	public List<String> getChildren() {
		return lstChildren;
	}

	protected String name;
	protected String desc;
	protected int h;
	protected int w;
	protected String init;
	protected UNIT_TYPE unit;
	private String id;
	private List<String> lstLibs;
	private String modelType;
	private String block_end;
	private String block_start;

	public String getModelType() {
		return modelType;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public UNIT_TYPE getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		// Codes M, L, T and TT map to the four unit types. Any other code leaves the unit
		// unchanged.
		if (unit.equals("M")) {
			this.unit = UNIT_TYPE.MODULE;
		}
		else if (unit.equals("L")) {
			this.unit = UNIT_TYPE.LOOP;
		}
		else if (unit.equals("T")) {
			this.unit = UNIT_TYPE.TASK;
		}
		else if (unit.equals("TT")) {
			this.unit = UNIT_TYPE.TIMER_TASK;
		}
	}

	public List<IXMLModel> getModelList() {
		return lstProp;
	}

	public List<IXMLModel> getListValidHost() {
		return lstValidHost;
	}

	public ReadModelXML getModelDetails(String fileName)
			throws ParserConfigurationException, SAXException, IOException, Exception {

		// Returns null with no dialog for a null or empty name.
		if (fileName == null || fileName.isEmpty())
			return null;

		Document doc = readXMLFile(fileName);

		// The dialog appears for a missing or empty file, and also after a parse error that
		// readXMLFile has already reported. Fields from an earlier read stay as they were.
		if (doc == null) {
			Shell shell = Display.getCurrent().getActiveShell();
			MessageDialog dlg = new MessageDialog(shell, "File not found", null,
					"The specified ( " + fileName + ") model file for the selected element is not found",
					MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
			dlg.open();
			return null;
		}
		Node item = getTagValue("id", doc);
		// init is reset so a file without an id element does not keep the previous file's init. id
		// and modelType are not reset.
		init = "";
		if (item != null) {
			// Takes the first id element anywhere in the document and trims its text.
			id = item.getFirstChild().getNodeValue().trim();
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				init = ((Element)item).getAttribute("init");
				modelType = ((Element)item).getAttribute("type");
			}
		}

		item = getTagValue("name", doc);
		if (item != null) {
			if (item.getFirstChild() == null)
				name = "";
			else
				name = item.getFirstChild().getNodeValue().trim();
		}

		item = getTagValue("desc", doc);
		if (item != null) {
			// An empty desc element gives an empty description, as an empty name does.
			if (item.getFirstChild() == null)
				desc = "";
			else
				desc = item.getFirstChild().getNodeValue();
		}

		item = getTagValue("block-start", doc);
		// block-start and block-end are kept untrimmed and need a text child.
		if (item != null)
			block_start = item.getFirstChild().getNodeValue();

		item = getTagValue("block-end", doc);
		if (item != null)
			block_end = item.getFirstChild().getNodeValue();

		getSize("size", doc);

		// The type element must exist and hold text, because its first child is read without a
		// null check.
		setUnit(getTagValue("type", doc).getFirstChild().getNodeValue());

		lstProp = getObjectArrayFromDom(LogicEditorModelProperty.class, doc, "property");
		lstValidHost = getObjectArrayFromDom(ValidHostModel.class, doc, "host");
		lstChildModel = getObjectArrayFromDom(ChildModel.class, doc, "children");
		// The children of all includes elements are joined in order. For example, includes with
		// [a] and [b, c] give [a, b, c].
		List<IXMLModel> temp = getObjectArrayFromDom(LibModel.class, doc, "includes");
		lstLibs = new ArrayList<String>();
		for (IXMLModel obj : temp) {
			LibModel model = (LibModel)obj;
			lstLibs.addAll(model.getChildren());
		}

		return this;
	}

	/**
	 * @return the block_end
	 */
	public String getBlock_end() {
		return block_end;
	}

	/**
	 * @return the block_start
	 */
	public String getBlock_start() {
		return block_start;
	}

	public List<String> getImports() {
		return lstLibs;
	}

	/**
	 * Reads the h and w children of the first size element as integers, e.g.
	 * <size><h>40</h><w>120</w></size> sets h=40 and w=120. A missing or non-numeric child makes
	 * parseInt throw NumberFormatException.
	 */
	private void getSize(String tagName, Document doc) {
		NodeList nList = doc.getElementsByTagName(tagName);
		Node nNode = nList.item(0);
		if (nNode == null)
			return;
		if (nNode.getNodeType() == Node.ELEMENT_NODE) {

			Element eElement = (Element) nNode;

			h = Integer.parseInt(getTagValue("h", eElement));
			w = Integer.parseInt(getTagValue("w", eElement));
		}

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns null; this class is filled by getModelDetails, not by getData.
	 */
	@Override
	public IXMLModel getData(Element element) {
		return null;
	}

	/**
	 * @return the h
	 */
	public int getH() {
		return h;
	}

	/**
	 * @return the w
	 */
	public int getW() {
		return w;
	}

	/**
	 * @return the init
	 */
	public String getInit() {
		return init;
	}

	@Override
	public IObjectModel getClassFromModelType(String className){
		return null;
	}

}
