/*
 * Shared DOM helpers for classes that load their data from XML files. readXMLFile turns a path
 * into a normalized Document or null. getTagValue and getTagParamValue read text or an attribute
 * from the first matching descendant. getObjectArrayFromDom builds one IXMLModel for each matching
 * element by instantiating a given class and letting it read that element. Subclasses fill the
 * protected lists of properties, valid hosts, child names and child models with these helpers.
 */
package org.torlarex.bizLogic;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.model.IXMLModel;
import org.torlarex.model.IObjectModel;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class AbsXMLInterface implements IXMLModel {
	protected List<IXMLModel> lstProp;
	protected List<IXMLModel> lstValidHost;
	protected List<String> lstChildren;
	protected List<IXMLModel> lstChildModel;

	/**
	 * @return the lstChildren
	 */
	public abstract List<String> getChildren();

	/**
	 * Returns the text of the first descendant named sTag. It returns "" when no such element
	 * exists, and null when the element is empty.
	 */
	protected String getTagValue(String sTag, Element eElement) {
		NodeList element = eElement.getElementsByTagName(sTag);
		if (element == null || element.getLength() < 1)
			return "";

		NodeList nlList = element.item(0).getChildNodes();

		// After normalize, the first child holds the element's whole text, e.g. <h>40</h> yields
		// "40".
		Node nValue = nlList.item(0);
		if (nValue == null)
			return null;

		return nValue.getNodeValue();
	}
	
	protected String getTagParamValue(String sTag, String param, Element eElement) {
		NodeList element = eElement.getElementsByTagName(sTag);
		if (element == null || element.getLength() < 1)
			return "";

		NodeList nlList = element.item(0).getChildNodes();

		Element nValue = (Element) nlList;
		return nValue.getAttribute(param);
	}
	
	/**
	 * Returns null, without a dialog, when the name is null or the file is missing or zero-length.
	 * On a parse error it shows a dialog with the file name, line and column, and returns null.
	 */
	protected Document readXMLFile(String fileName) throws ParserConfigurationException, SAXException, IOException, Exception
	{
		if (fileName == null)
			return null;

		File file = new File(fileName);

		if (!file.exists())
			return null;

		long size = file.length();

		if (size < 1)
			return null;

		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities or DTDs
		dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder dBuilder;
		dBuilder = dbFactory.newDocumentBuilder();

		Document doc = null;
		try {
			doc = dBuilder.parse(file);
		}
		catch (FileNotFoundException e)
		{

		}
		catch (SAXParseException e)
		{
			// Display.getCurrent() is set only on the UI thread, so this path expects to run
			// there.
			Shell shell = Display.getCurrent().getActiveShell();
			MessageDialog.openError(shell, "Error while parsing the file.", fileName + " " + e.getLineNumber() + ":" + e.getColumnNumber() + " " + e.getMessage());
		}

		// Normalizing merges adjacent text nodes, so the text readers can take the first child as
		// the full value.
		if (doc != null)
			doc.getDocumentElement().normalize();

		return doc;
	}
	
	/**
	 * Each matching element gets a new instance made with the class's no-argument constructor. The
	 * instance fills itself in getData and is added to the list; the value getData returns is not
	 * used.
	 */
	protected List<IXMLModel> getObjectArrayFromDom(Class<?> template, Document doc, String tagName) throws InstantiationException, IllegalAccessException {
		NodeList nList = doc.getElementsByTagName(tagName);
		List<IXMLModel> lst = new ArrayList<IXMLModel>();

		for (int temp = 0; temp < nList.getLength(); temp++) {

			Node nNode = nList.item(temp);
			if (nNode.getNodeType() == Node.ELEMENT_NODE) {

				Element eElement = (Element) nNode;

				IXMLModel item = (IXMLModel) template.newInstance();
				item.getData(eElement);
				lst.add(item);
			}
		}
		return lst;
	}
	/**
	 * @return the lstChildModel
	 */
	public List<IXMLModel> getChildModels() {
		return lstChildModel;
	}
	
	/**
	 * Unlike the Element overload, this one returns the first matching node itself, or null when
	 * there is none.
	 */
	protected Node getTagValue(String tagName, Document doc)
	{
		NodeList element = doc.getElementsByTagName(tagName);
		if (element == null || element.getLength() < 1)
			return null;

		return element.item(0);
	}
	
	/**
	 * The base returns null; subclasses may override it.
	 */
	public IObjectModel getClassFromModelType(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		return null;
	}
}
