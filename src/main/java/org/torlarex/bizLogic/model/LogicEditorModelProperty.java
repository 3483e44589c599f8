/*
 * Holds one property of a logic-editor model, filled from an XML element by getData: id, clone
 * flag, state, name, default value, data type, nature, type, description, veneer and case markers.
 * The nature block inside dataType names other properties as listeners. Each named listener
 * becomes an IPropNature in lstListner, with input/output field pairs, and its id is added to
 * lstStrNatureListners. cloneSource and updateListner push this property's values to those
 * listeners through cloneSourceWU. cloneSourceWU either copies default value, veneer and data type
 * wholesale or copies only the mapped fields. serialize writes the property back as a prop
 * element.
 */
package org.torlarex.bizLogic.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.draw2d.geometry.Point;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.AbsXMLInterface;
import org.torlarex.model.Attributes;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IPropNature;
import org.torlarex.model.IVeneer;
import org.torlarex.model.PropNature;
import org.torlarex.model.VeneerModel;
import org.xml.sax.SAXException;

public class LogicEditorModelProperty extends AbsXMLInterface implements
		IModelProperties {
	/**
	 * Set from the clone attribute; only the value Y gives REQUIRED.
	 */
	private IModelProperties.CLONE clone;
	protected String id;
	/**
	 * getNature(Element) fills this in step with lstListner, in the same order; addNature adds to
	 * lstListner alone.
	 */
	protected List<String> lstStrNatureListners = new ArrayList<String>();
	protected HashMap<String, IModelProperties> mapNatureList = new HashMap<String, IModelProperties>();

	/**
	 * Returns a new instance on every call; addCloneItems uses it to make one listener entry per
	 * listening property.
	 */
	public IPropNature getPropNature() {
		return new PropNature();
	}

	protected String dispName;
	protected String defaultValue;
	/**
	 * Stays null until setState receives O or M.
	 */
	protected IModelProperties.PROP_STATE state;
	protected IVeneer veneer;
	protected IModelProperties.TYPE type;
	protected String dataType;
	protected String desc;
	protected List<IPropNature> lstListner = new ArrayList<IPropNature>();
	protected IModelProperties.PROP_NATURE nature;
	protected String value;
	protected Point anchorPoint;
	private String caseStart;
	private String caseEnd;

	/**
	 * Falls back to STATIC and stores it when no nature block set DYNAMIC or BLOCK, so later calls
	 * keep returning STATIC.
	 */
	public IModelProperties.PROP_NATURE getNature() {
		if (nature == null) {
			nature = IModelProperties.PROP_NATURE.STATIC;
		}
		return nature;
	}

	public List<IPropNature> getListner() {
		return lstListner;
	}

	public boolean addNature(IPropNature nature) {
		return lstListner.add(nature);
	}

	public Point getAnchorPoint() {
		return anchorPoint;
	}

	public void setAnchorPoint(Point anchorPoint) {
		this.anchorPoint = anchorPoint;
	}

	public IModelProperties.PROP_STATE getState() {
		return state;
	}

	/**
	 * Only O and M are recognised; any other string leaves the previous state in place.
	 */
	public void setState(String value) {
		if (value.equals("O")) {
			this.state = IModelProperties.PROP_STATE.OPTIONAL;
		} else if (value.equals("M")) {
			this.state = IModelProperties.PROP_STATE.MANDATORY;
		}
	}

	public String getCaseStart() {
		return caseStart;
	}

	public String getCaseEnd() {
		return caseEnd;
	}

	/**
	 * Example: <prop id="p1" clone="Y" st="M"> yields id p1, clone REQUIRED and state MANDATORY
	 * before the child tags are read.
	 */
	@Override
	public IXMLModel getData(Element eElement) {
		id = eElement.getAttribute("id");
		setClone(eElement.getAttribute("clone"));
		setState(eElement.getAttribute("st"));

		dispName = getTagValue("name", eElement);
		defaultValue = getTagValue("defaultValue", eElement);
		dataType = getTagValue("dataType", eElement);
		// This is the private reader taking an Element, not the no-argument getter; it sets the
		// nature and builds both listener lists.
		getNature(eElement);
		setType(getTagValue("type", eElement));
		desc = getTagValue("desc", eElement);
		// The working value starts as the default, so serialize writes both as equal until
		// setValue or a clone mapping changes it.
		value = defaultValue;
		String veneerTag = getTagValue("veneer", eElement);
		this.caseStart = getTagValue("case-start", eElement);
		this.caseEnd = getTagValue("case-end", eElement);
		// getElementsByTagName searches all descendants, so every veneer element below this one
		// goes to VeneerModel, nested ones included.
		veneer = new VeneerModel(eElement.getElementsByTagName("veneer"));

		// The tag is set only when a veneer text value was found; otherwise VeneerModel keeps its
		// own.
		if (veneerTag != null) {
			veneer.setTag(veneerTag);
		}
		String veneerType = getTagParamValue("veneer", "type", eElement);
		veneer.setType(veneerType);
		return this;
	}

	// The second child of the dataType element carries the nature type and
	// the ids of the listening properties.
	private void getNature(Element eElement) {
		// Only the first dataType element found is used.
		NodeList element = eElement.getElementsByTagName("dataType");
		NodeList nlList = null;

		if (element == null || element.getLength() < 1) {
			return;
		}

		nlList = element.item(0).getChildNodes();
		int len = nlList.getLength();
		if (len < 2) {
			return;
		}

		// Child nodes include text nodes, so index 1 is counted among them; with indented markup
		// it is the first child element, which the cast below requires.
		NodeList node = nlList.item(1).getChildNodes();
		setNature(((Element) nlList.item(1)).getAttribute("type"));
		len = node.getLength();

		for (int i = 0; i < len; i++) {
			Node temp = node.item(i);
			if (temp.getNodeType() == Node.ELEMENT_NODE) {
				String value = ((Element) temp).getAttribute("id");
				// Listener elements without an id are skipped and appear in neither list.
				if (value != null && !value.isEmpty()) {
					addCloneItems(temp);
					lstStrNatureListners.add(value);
				}
			}
		}
	}

	private void addCloneItems(Node node) {
		NodeList nodes = node.getChildNodes();
		String propID = ((Element) node).getAttribute("id");
		int len = nodes.getLength();
		IPropNature propNature = getPropNature();
		propNature.setPropID(propID);
		for (int i = 0; i < len; i++) {
			Node temp = nodes.item(i);
			if (temp.getNodeType() == Node.ELEMENT_NODE) {
				String input = ((Element) temp).getAttribute("I");
				String output = ((Element) temp).getAttribute("O");
				propNature.addCloneItems(input, output);
			}
		}
		lstListner.add(propNature);
	}

	/**
	 * Any other value leaves nature unchanged, so the getter may still fall back to STATIC.
	 */
	private void setNature(String value) {
		if (value.equals(PROPERTY_NATURE_DYNA)) {
			this.nature = IModelProperties.PROP_NATURE.DYNAMIC;
		} else if (value.equals(PROPERTY_NATURE_BLOCK)) {
			this.nature = IModelProperties.PROP_NATURE.BLOCK;
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDesc() {
		return desc;
	}

	@Override
	public void setDesc(String desc) {
		this.desc = desc;

	}

	@Override
	public String getName() {
		return dispName;
	}

	@Override
	public String getDefaultValue() {
		return defaultValue;
	}

	@Override
	public IModelProperties.TYPE getType() {
		return type;
	}

	/**
	 * Parses only I, O, F and C; the array and collection codes that getType(TYPE) writes are not
	 * read back here.
	 */
	public void setType(String type) {
		if (type.equals("I")) {
			this.type = IModelProperties.TYPE.INPUT;
		} else if (type.equals("O")) {
			this.type = IModelProperties.TYPE.OUTPUT;
		} else if (type.equals("F")) {
			this.type = IModelProperties.TYPE.FEATURE;
		} else if (type.equals("C")) {
			this.type = IModelProperties.TYPE.CASE;
		}
	}

	/**
	 * Inverse of setType(String), covering the array and collection types too. For example,
	 * ARRAY_INPUT gives AI, while null or an unlisted constant gives an empty string.
	 */
	public String getType(IModelProperties.TYPE type) {
		String value = "";
		if (type == null) {
			return value;
		}
		switch (type) {
		case INPUT:
			value = "I";
			break;
		case OUTPUT:
			value = "O";
			break;
		case FEATURE:
			value = "F";
			break;
		case CASE:
			value = "C";
			break;
		case ARRAY_INPUT:
			value = "AI";
			break;
		case ARRAY_OUTPUT:
			value = "AO";
			break;
		case COLLECTION_INPUT:
			value = "CI";
			break;
		case COLLECTION_OUTPUT:
			value = "CO";
			break;
		default:
			break;
		}

		return value;
	}

	@Override
	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	@Override
	public Document readXML(String fileName)
			throws ParserConfigurationException, SAXException, IOException,
			Exception {
		return readXMLFile(fileName);
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public IVeneer getVeneer() {
		return veneer;
	}

	@Override
	public List<String> getNatureListners() {
		return lstStrNatureListners;
	}

	/**
	 * Copies three fields from source, then passes this property to every listener with that
	 * listener's own field mapping. Each listener's getProp must already be bound here;
	 * updateListner is the variant that skips unbound entries.
	 */
	@Override
	public void cloneSource(IModelProperties source) {
		defaultValue = source.getDefaultValue();
		veneer = source.getVeneer();
		dataType = source.getDataType();

		for (IPropNature propNature : lstListner) {
			IModelProperties prop = propNature.getProp();
			prop.cloneSourceWU(this, propNature.getCloneItems());
		}
	}

	/**
	 * Pushes the current values without first copying from a source, and ignores listeners whose
	 * property is not yet bound.
	 */
	public void updateListner() {
		for (IPropNature prop : lstListner) {
			if (prop.getProp() == null) {
				continue;
			}
			prop.getProp().cloneSourceWU(this, prop.getCloneItems());
		}
	}

	/**
	 * A non-empty mapping means copy only the mapped fields. An empty one copies default value,
	 * veneer and data type, and the veneer object is shared, not duplicated.
	 */
	@Override
	public void cloneSourceWU(IModelProperties source,
			HashMap<String, String> cloneItems) {
		if (cloneItems.size() > 0) {
			cloneSourceSP(source, cloneItems);
			return;
		}

		defaultValue = source.getDefaultValue();
		veneer = source.getVeneer();
		dataType = source.getDataType();
		return;
	}

	/**
	 * Keys name source fields and values name target fields. Example: {value=dataType} sets
	 * this.dataType to source.getValue(). An unknown key reads null; an unknown target is ignored.
	 * Paired fields should share a Java type, because setValueByID casts.
	 */
	public void cloneSourceSP(IModelProperties source,
			HashMap<String, String> cloneItems) {
		Set<String> items = cloneItems.keySet();

		for (String id : items) {
			String outputID = cloneItems.get(id);
			Object op = getValueByID(id, source);
			setValueByID(outputID, op);
		}
	}

	private void setValueByID(String id, Object op) {
		if (id.equals("type")) {
			this.type = (IModelProperties.TYPE) op;
		} else if (id.equals("value")) {
			this.value = (String) op;
		} else if (id.equals("dataType")) {
			this.dataType = (String) op;
		}
	}

	private Object getValueByID(String id, IModelProperties source) {
		if (id.equals("type")) {
			return source.getType();
		} else if (id.equals("value")) {
			return source.getValue();
		} else if (id.equals("dataType")) {
			return source.getDataType();
		}
		return null;
	}

	@Override
	public void setValue(String value) {
		this.value = value;

	}

	@Override
	public void setName(String displayName) {
		this.dispName = displayName;
	}

	@Override
	public List<String> getChildren() {
		return null;
	}

	@Override
	public IModelProperties.CLONE getClone() {
		return clone;
	}

	/**
	 * Anything but Y, including a missing attribute, gives NOT_REQUIRED.
	 */
	private void setClone(String clone) {
		if (clone.equals("Y")) {
			this.clone = IModelProperties.CLONE.REQUIRED;
		} else {
			this.clone = IModelProperties.CLONE.NOT_REQUIRED;
		}
	}

	@Override
	public void setID(String id) {
		this.id = id;

	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setState(IModelProperties.PROP_STATE state) {
		this.state = state;
	}

	public void setVeneer(IVeneer veneer) {
		this.veneer = veneer;
	}

	public void setType(IModelProperties.TYPE type) {
		this.type = type;
	}

	public void setNature(IModelProperties.PROP_NATURE nature) {
		this.nature = nature;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		// Builds a fresh instance rather than calling super.clone. The veneer is shared and the
		// listener lists start empty.
		LogicEditorModelProperty prop = new LogicEditorModelProperty();
		prop.setName(this.dispName);
		prop.id = this.id;

		prop.setDesc(this.desc);
		prop.nature = this.nature;

		prop.veneer = this.veneer;
		prop.defaultValue = this.defaultValue;
		prop.dataType = this.dataType;
		prop.value = this.value;
		prop.clone = this.clone;
		prop.state = this.state;
		prop.type = this.type;
		prop.caseEnd = this.caseEnd;
		prop.caseStart = this.caseStart;

		return prop;
	}

	/**
	 * Element order is prop, id, veneer, type, dataType, defaultValue, value. An unset type is
	 * written as an empty type element; a null string field is written as the text null, because
	 * of string concatenation.
	 */
	@Override
	public String serialize() {
		String xml = "";
		xml += openParentElement("prop");
		xml += getElement("id", id);
		if (veneer != null) {
			xml += veneer.serialize();
		}
		xml += getElement("type", getType(type));
		xml += getElement("dataType", dataType);
		xml += getElement("defaultValue", defaultValue);
		xml += getElement("value", value);
		xml += closeParentElement("prop");
		return xml;
	}

	protected String openParentElement(String name) {
		return "<" + name + ">";
	}

	/**
	 * Attribute values are inserted as given. Example: one attribute with id key and value p1
	 * gives <prop key="p1">.
	 */
	protected String openParentElement(String name, List<Attributes> attr) {
		String xml;
		xml = "<" + name;
		for (Attributes attribute : attr) {
			xml += " " + attribute.getID() + "=\"" + attribute.getValue() + "\"";
		}
		xml += ">";
		return xml;
	}

	protected String closeParentElement(String name) {
		return "</" + name + ">";
	}

	/**
	 * The value is placed between the tags without any escaping.
	 */
	protected String getElement(String name, String value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	private String getElement(String elementId, String value,
			List<Attributes> attr) {
		String xml = "<" + elementId;
		for (Attributes attribute : attr) {
			xml += " " + attribute.getID() + "=\"" + attribute.getValue() + "\"";
		}
		xml += ">" + value + "</" + elementId + ">";
		return xml;
	}
}
