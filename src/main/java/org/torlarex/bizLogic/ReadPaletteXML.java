/*
 * Reads a palette XML file and registers one model for each palette item. getPaletteDetails takes
 * the id, dispName and editor attributes from the root element and turns each "item" element into
 * a Palette entry. For each entry it builds the item's ".model" path with getXMLFileName and reads
 * the model type from that file with getModelType. It then creates the model by reflection, or
 * uses GenModel when the type is blank, loads the model's properties and stores it in the MapModel
 * singleton under the item id and palette name. The getters return the state left by the latest
 * getPaletteDetails call, and are null before the first one.
 */
package org.torlarex.bizLogic;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.model.IXMLModel;
import org.torlarex.model.AbsModel;
import org.torlarex.model.GenModel;
import org.torlarex.model.IObjectModel;
import org.torlarex.util.def;
import org.xml.sax.SAXException;

public class ReadPaletteXML extends AbsXMLInterface {

	private String id;
	private String dispName;
	private String editor;
	private List<Palette> lstPaletteItems;
	private String xmlModelFileName;
	private String modelType;

	public String getEditor() {
		return editor;
	}

	public List<Palette> getPaletteItems() {
		return lstPaletteItems;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return dispName;
	}

	public ReadPaletteXML getPaletteDetails(String fileName) throws ParserConfigurationException, SAXException, IOException, Exception {

		// A null document makes this return null before any field is touched, so the earlier
		// results stay in place.
		Document doc = readXMLFile(fileName);

		if (doc == null) { return null; }

	    Element node = doc.getDocumentElement();

	    id = node.getAttribute("id");
	    dispName = node.getAttribute("dispName");
	    editor = node.getAttribute("editor");

		NodeList nList = doc.getElementsByTagName("item");

		lstPaletteItems = new ArrayList<Palette>();
		MapModel modelDetails = MapModel.getInstance();

		for (int temp = 0; temp < nList.getLength(); temp++) {

			Node nNode = nList.item(temp);

			if (nNode.getNodeType() == Node.ELEMENT_NODE) {

				Element eElement = (Element) nNode;

				Palette item = new Palette();
				item.setItemId(eElement.getAttribute("id"));
				item.setItemName(getTagValue("name", eElement));
				item.setItemDesc(getTagValue("desc", eElement));

				lstPaletteItems.add(item);

				String modelName = item.getItemId();

//				create model based on model type
				String[] items = fileName.split("/");
				// The palette name is the folder just above the palette file, so the path needs at
				// least one '/' before the file name. For example, "templates/basic/palette.xml"
				// gives "basic".
				String paletteName = items[items.length-2];
				String xmlModelFileName = getXMLFileName(modelName, paletteName);
				// A missing model file makes getModelType throw FileNotFoundException, which is
				// outside the try below and ends the whole loop.
				String className = getModelType(xmlModelFileName);
				IObjectModel model = null;
				// A type that is null or empty falls back to GenModel; any other type is loaded by
				// class name.
				if( className != null && !className.isEmpty()) {
					model = getClassFromModelType(className);
				} else {
					model = new GenModel();
				}

				// Load failures are only printed, so the model is still registered below even when
				// its properties did not load.
				try {
					((AbsModel)model).getXMLFileName(modelName, paletteName);
					model.loadPropertiesFromModel(xmlModelFileName);
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The same item id in another palette is stored under a different palette name.
				modelDetails.addMapModelDetails(modelName, paletteName, model);


			}
		}

		return this;

	}

	@Override
	public IObjectModel getClassFromModelType(String className) throws ClassNotFoundException, InstantiationException, IllegalAccessException {

		// A type of "Foo" loads org.torlarex.model.FooModel. That class needs a public no-argument
		// constructor.
		String canonicalClassName = "org.torlarex.model." + className + "Model";
		@SuppressWarnings("rawtypes")
		Class clazz = Class.forName(canonicalClassName);

		if (clazz == null) {
			throw new ClassNotFoundException();
		}
		return (IObjectModel) clazz.newInstance();
	}

	/**
	 * Looks up a node by the tag "id" through getTagValue and returns its "type" attribute. If
	 * there is no such node, it returns an empty string. The result is also kept in the modelType
	 * field.
	 */
	public String getModelType(String fileName) throws ParserConfigurationException,
								SAXException, IOException, Exception {

		Document doc = readXMLFile(fileName);

		if (doc == null) {
			System.out.println("file not found:" + fileName);
			throw new FileNotFoundException();
		}

		Node item = getTagValue("id", doc);
		if( item != null ) {
			modelType = ((Element) item).getAttribute("type");
		} else {
			modelType = "";
		}

		return modelType;

	}

	/**
	 * For example, item "pump" in palette "basic" gives DEFAULT_TEMPLATE_FOLDER +
	 * "basic/pump.model". A null modelName returns "" and leaves the field unchanged.
	 */
	public String getXMLFileName(String modelName, String paletteName) {
		if( modelName == null ) { return ""; }
		xmlModelFileName = def.DEFAULT_TEMPLATE_FOLDER + paletteName + "/" + modelName + ".model";
		return xmlModelFileName;
	}

	/**
	 * Palette reading goes through getPaletteDetails, so getData and getChildren both return null.
	 */
	@Override
	public IXMLModel getData(Element eElement) {
		return null;
	}

	@Override
	public List<String> getChildren() {
		return null;
	}


}
