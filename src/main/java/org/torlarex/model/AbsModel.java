/*
 * Base class for diagram models: each node holds named properties, child models, and incoming and
 * outgoing connections, and reports changes through a PropertyChangeSupport so edit parts can
 * refresh. A model's properties, anchor points, native children and imports come from a per-model
 * definition file that getXMLFileName locates and loadPropertiesFromModel reads. Saving builds an
 * XML string through serializeDefault, serializeConn and genNestedXML. Restoring runs the other
 * way: restorePropFromXML reads a node's elements, createModelFromXML creates each child from its
 * class name, and restoreChildModel links connections only after all siblings exist. Code is
 * generated by running the model's XML through the XSL template beside its definition file, and
 * IDs come from a static counter shared by all instances.
 */
package org.torlarex.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.views.properties.IPropertySource;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.AbsXMLInterface;
import org.torlarex.bizLogic.MapModel;
import org.torlarex.bizLogic.ReadModelXML;
import org.torlarex.bizLogic.model.ChildModel;
import org.torlarex.bizLogic.model.IModelSort;
import org.torlarex.bizLogic.model.IXMLModel;
import org.torlarex.commands.AbsCommand;
import org.torlarex.commands.AbsNewCommand;
import org.torlarex.commands.NewCommand;
import org.torlarex.editor.LogicEditor;
import org.torlarex.editpart.AbsParts;
import org.torlarex.editpart.tree.AbsTreeEditPart;
import org.torlarex.util.def;
import org.xml.sax.SAXException;

public abstract class AbsModel implements IObjectModel, IAdaptable, Serializable {

	private static final long serialVersionUID = 1L;
	
	private String comment;
	private Color color;
	private Rectangle layout;
	private Rectangle modelDefinedSize;
	/**
	 * Stays NOT_REQUIRED unless loadPropertiesFromModel finds the definition's init value to be
	 * exactly "B"; getState reports it.
	 */
	protected INIT initState = INIT.NOT_REQUIRED;
	
	/*
	 * Native children created from the model definition.
	 */
	protected List<IObjectModel> lstNativeChildModel = new ArrayList<IObjectModel>();

	protected List<IObjectModel> children;
	/**
	 * Children keyed by ID, filled by both addChild and addNativeChild, so getChildModelById also
	 * finds native children that are not in the children list.
	 */
	protected final HashMap<Integer, IObjectModel> mapChildren;
	protected final HashMap<String, Integer> mapLibs;
	private AbsModel parent;
	/**
	 * Children restored from XML, keyed by ID; createConnection looks up a connection's source
	 * here, so every sibling must be entered before any connection is built.
	 */
	protected HashMap<Integer, IObjectModel> mapChildElements;
	// editor of the current model
	public LogicEditor editor;	
	public PropertyChangeSupport suppListner;
	/**
	 * Maps each anchor property to the anchor it is joined to; loadPropertiesFromModel enters
	 * every non-feature property with a null partner, which stands for unconnected.
	 */
	protected HashMap<IModelProperties, IModelProperties> mapNodeConnections = new HashMap<IModelProperties, IModelProperties>();
	protected List<String> lstImports = new ArrayList<String>();
	protected IObjectModel sourceNode;
	protected IObjectModel targetNode;
	// current AnchorPoint of node
	protected IModelProperties selectedAnchorPoint;

	/**
	 * Connections that start at this node and connections that end at it; addConnections keeps
	 * each list free of duplicates.
	 */
	private List<AbsConnectionModel> sourceConnections;
	private List<AbsConnectionModel> targetConnections;
	public static final String SOURCE_CONNECTION = "SourceConnectionAdded";
	public static final String TARGET_CONNECTION = "TargetConnectionAdded";
	public static final String PROPERTY_TEXT = "AbsModelText";
	public static final Object PROPERTY_DATATYPE = "type";
	public static final String PROPERTY_NEW_PROP = "NewProp";
	private int sequenceID;
	protected List<Integer> lstInitElements;
	private int id;
	private String name;
	private String desc;

	private String blockStart;
	private String blockEnd;
	protected String TagID;
	/**
	 * Shared by every instance and raised by the constructor before each new ID is taken, so the
	 * first model built gets ID 2; setID moves it forward past restored IDs.
	 */
	private static Integer refID = 1;
	/**
	 * Incoming connections read from the saved conn element by getTargetIds; the parent's
	 * restoreChildModel turns them into connection objects once all siblings exist.
	 */
	protected List<ConnectionProperties> lstTargetID;
	/**
	 * XSL path set by getXMLFileName next to the definition file; getCodeFromXml returns "" while
	 * it is null or names no existing file.
	 */
	protected String template;
	protected String modelName;
	protected String paletteName;
	protected int cloneIDCount;
	private int boundingProcID;
	private IPropertySource propertySource=null;
	protected List<IModelProperties> lstProperty;
	private String xmlModelFileName;
	protected List<IXMLModel> lstValidHost = new ArrayList<IXMLModel>();
	/*	Properties of this model with pair: PropertyID and PropertyObj.
	 */
	protected HashMap<String, IModelProperties> mapProperties;
	
	public abstract boolean isValidHost(AbsParts desParts);
	
	public abstract AbsTreeEditPart getTreeEditPart();
	@Override
	public abstract String genCode() throws TransformerException ,IOException, Exception;
	public abstract void createImportsList();
	public abstract AbsCommand getCommand();
	public abstract AbstractGraphicalEditPart getEditPart();
	public abstract AbsModel newInstance();
	@Override
	public abstract String serializeModel() throws TransformerException, Exception;
	public abstract void restoreDefaultPropFromXML(Node node) throws InstantiationException, IllegalAccessException;
	protected abstract AbsModel getCloneObject();
	public abstract String genDefinitionsCode() throws TransformerException, Exception;
	
	public int getBoundingProcID() {
		return boundingProcID;
	}

	public void setBoundingProcID(int boundingProcID) {
		this.boundingProcID = boundingProcID;
	}
	/**
	* Returns current count of this model copies while copy paste.
	*/
	public int getCloneIDCount() {
		// Post-increment: the call returns the current count and then raises it, so a fresh model
		// answers 0, then 1, then 2 on later calls.
		return cloneIDCount++;
	}

	/**
	* Clone Model on copy paste action.
	* Creates a new instance with {@link #getCloneObject()} and
	* initializes it with name, layout, desc, {@link #selectedAnchorPoint}
	* and other required properties.
	*/
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The subclass supplies the blank copy. The next line needs an AbsModelLayout entry in
		// mapProperties, which setLayout creates when missing; without one, getValue is called on
		// null.
		AbsModel model = getCloneObject();
		model.setProperty("AbsModelLayout",mapProperties.get("AbsModelLayout").getValue());
		model.layout = layout;
		model.desc = desc;
		model.setCurrentAnchorPoint(getCurrentAnchorPoint());
		// These assignments copy references, so the copy and the original share the same
		// child-element map and import list.
		model.mapChildElements = mapChildElements;
		model.lstImports = lstImports;		
		try {
			// Reloading the definition gives the copy its own property objects and anchors and
			// sets its template path; a failure is printed and the copy is still returned with
			// whatever loaded.
			model.loadPropertiesFromModel(model.getXMLFileName(modelName, paletteName));
		} catch (ParserConfigurationException e) {			
			e.printStackTrace();
		} catch (SAXException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} catch (Exception e) {			
			e.printStackTrace();
		}
		// The name is copied after loading because loadPropertiesFromModel resets the "Name"
		// property to the definition's name.
		model.setProperty("Name", mapProperties.get("Name").getValue());
		return model;
	}
		
	@Override
	public Integer getId() {
		// IDs of zero or below are reported as -1, so an unset ID never reads as 0 through this
		// getter.
		if (id > 0) {
			return id;
		}
		return -1;
	}

	/**
	 * Unlike setID, this leaves the shared counter untouched, so models created later can reach
	 * and reuse this ID.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getModelName() {
		// Reads the editable "Name" property, not the name field taken from the definition file.
		return this.mapProperties.get("Name").getValue();
	}
	
	public String getComment()
	{
		return comment;
	}
	public void setComment(String comment)
	{
		this.comment =comment;
	}
	public static String getModelType(String xmlFile){
		return null;
	}
	public String getBlockStart() {
		return blockStart;
	}
	
	public void setBlockStart(String blockStart) {
		this.blockStart = blockStart;
	}
	public String getBlockEnd() {
		return blockEnd;
	}
	
	public void setBlockEnd(String blockEnd) {
		this.blockEnd = blockEnd;
	}
	public AbsModel()
	{
		cloneIDCount =0;
		//default layout
		layout = new Rectangle(10, 10, 100, 100);
		children = new ArrayList<IObjectModel>();
		mapChildren = new HashMap<Integer, IObjectModel>();
		mapLibs = new HashMap<String, Integer>();
		parent = null;
		suppListner = new PropertyChangeSupport(this);		
		lstInitElements = new ArrayList<Integer>();
		
		sourceConnections = new ArrayList<AbsConnectionModel>();
		targetConnections = new ArrayList<AbsConnectionModel>();
		mapChildElements = new HashMap<Integer, IObjectModel>();
		lstProperty = new ArrayList<IModelProperties>();
		lstTargetID = new ArrayList<ConnectionProperties>();
		lstImports = new ArrayList<String>();
		mapProperties = new HashMap<String, IModelProperties>();
		// Every model starts with a "Name" property valued "untitled"; clone, getModelName and
		// serializeDynaProp read it without a null check.
		addProperty("Name", "Name", "untitled");
		// The counter is raised before use, so each new instance gets one more than the highest ID
		// given or restored so far.
		refID = refID + 1;
		this.id = refID;
		// Runs last, after lstImports and mapProperties exist, so a subclass implementation can
		// add to them.
		createImportsList();
	}
	
	public List<String> getLstImports() {
		return lstImports;
	}

	public void addImports(String imports) {
		if (lstImports != null) {
			lstImports.add(imports);
		}
	}

	@Override
	public IModelProperties getProperty(Object id) {
		return mapProperties.get(id);
	}
	
	protected void addProperty(String propertyName,String displayName,String defaultValue){
		// The key is what getProperty and setProperty look up, while the display name is shown to
		// the user; an existing entry under the same key is replaced.
		IModelProperties prop = createPropertyInstance();
		prop.setName(displayName);
		prop.setValue(defaultValue);
		mapProperties.put(propertyName, prop);
	}
	
	/**
	 * return new implementation of  {@link IModelProperties} required for this model.  
	 */
	protected abstract IModelProperties createPropertyInstance();
	
	/**
	 * return new implementation of  {@link IModelSort} required for this model.  
	 */
	protected abstract IModelSort createSortInstance();
		
	/**
	 * Add new Object node in this node
	 * @param item
	 */
	@Override
	public boolean addChild(IObjectModel item)
	{
		// The item must be an AbsModel, and its own validateAddChildItem, not this model's,
		// decides whether it may be added; null is refused.
		if (item == null)
		{
			return false;
		}
		if(!((AbsModel)item).validateAddChildItem()){
			return false;
		}
		boolean result  = children.add(item);
		MapModel mapModel = MapModel.getInstance();
		// Imports are registered and the ID entered before the result is checked; the parent link
		// and the AbsModelAddChild event follow only when the list accepted the item.
		mapModel.addLibs(item.getImports());
		mapChildren.put(item.getId(), item);
		if (result)
		{
			item.setParent(this);
			this.getListeners().firePropertyChange("AbsModelAddChild", item, null);
		}
		return result;
	}
	
	/**
	 * This method validate whether the add child object lie in input Array list at specific index. 
	 * Some Models lies in specific areas only: Like
	 * LocalModel lie under Local Definition.
	 * @return
	 */
	protected abstract boolean validateAddChildItem();
	/**
	 * This method validate whether child object lie in which category(decides it remove-ability) on removing it from Array list at specific index. 
	 * Some Models cannot be removed from specific areas only: Like
	 * DefineModel or GenInputToken cannot be removed from Local Definition.
	 * @return
	 */
	protected abstract boolean validateRemoveChildItem();


	@Override
	public List<String> getImports() {
		return lstImports;
	}

	public void addPropertyChangeListner(PropertyChangeListener listner) {
		suppListner.addPropertyChangeListener(listner);
	}

	protected String closeParentElement(String name) {
		return "</" + name + ">";
	}

	public IModelProperties getModelPropertyFromMap(Object id) {
		return mapProperties.get(id);
	}
	
	public void setProperty(String id, Object value) {
		// The value must be a String or the cast throws. An unknown ID is ignored.
		// PropertyChangeSupport drops an event whose old and new values are equal and non-null, so
		// re-setting the same value reaches only prop.updateListner.
		String tempValue=(String) value;		
		IModelProperties prop = mapProperties.get(id);
		if(prop==null)
			return;
		String oldValue = mapProperties.get(id).getValue();		
		prop.setValue((String) value);
		mapProperties.put(id, prop);
		prop.updateListner();
		getListeners().firePropertyChange(id, oldValue, tempValue);
	}
		
	public boolean contains(AbsModel child) {
		return children.contains(child);
	}
	
	
	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class) {
			// Created on first request and reused, so the Properties view keeps working with one
			// source object per model.
			if(propertySource==null){
				propertySource = new ModelPropertySource(this);
			}
			return propertySource;
		}
		return null;
	}

	

	public List<IObjectModel> getChildrenArray() {
		return children;
	}

	public Color getColor() {
		return color;
	}

	/**
	 * Example: ("x", "10") gives <x>10</x>. The value's &, < and > are written as entities, so a
	 * name or comment holding them still saves as well-formed XML.
	 */
	protected String getElement(String name, String value) {
		return  "<" + name + ">" + String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;") +"</" + name + ">";			
	}

	@Override
	public Rectangle getLayout() {
		return layout;
	}

	public PropertyChangeSupport getListeners() {
		return suppListner;
	}

	public AbsNewCommand getNewCommand() {
		return new NewCommand();
	}

	@Override
	public IObjectModel getParent() {
		return parent;
	}



	protected String openParentElement(String name) {
		return "<" + name + ">";
	}

	/**
	 * Attributes are written in list order and their values as given, with no escaping; for
	 * example ID "S" value "out" adds S="out".
	 */
	protected String openParentElement(String name, List<Attributes> attr) {
		String xml = "<" + name;
		for (Attributes attribute : attr) {
			xml += " " + attribute.getID() + "=\"" + attribute.getValue() + "\""; 
		}
		xml += ">";
		return xml;
	}

	@Override
	public boolean removeChild(IObjectModel child)
	{
		// The child's own validateRemoveChildItem decides; a child that refuses stays in both the
		// list and the ID map.
		if(!((AbsModel)child).validateRemoveChildItem()){
			return false;
		}
		boolean result = children.remove(child);
		// The map entry is dropped by the child's ID even when the child was not in the list.
		mapChildren.remove(child.getId());
		if (result)
		{
			getListeners().firePropertyChange("AbsModelRemoveChild", child, null);
		}
		return result;

	}
	
	public void removePropertyChangeListner(PropertyChangeListener listner) {
		suppListner.removePropertyChangeListener(listner);
	}
	
	protected String serializeLocation() {
		// Writes only x and y, each as a name/value pair; a layout at (10, 20) gives
		// <Element><name>x</name><value>10</value></Element> followed by the same shape for y.
		String xml = openParentElement("Element");
		xml += getElement("name", "x");
		xml += getElement("value", String.valueOf(layout.x));
		xml += closeParentElement("Element");
		xml += openParentElement("Element");
		xml += getElement("name", "y");
		xml += getElement("value", String.valueOf(layout.y));
		xml += closeParentElement("Element");
		return xml;
	}
	
	protected String serializeComment() {
		// A null comment is stored back as "", and an empty comment writes no element, so a
		// restored model keeps its comment unset.
		if(comment==null)
			comment="";
		if (comment.isEmpty())
			return "";
		return getElement("Comment", comment);
	}
	
	public void setColor(Color color) {
		Color oldColor = this.color;
		this.color = color;
		getListeners().firePropertyChange("AbsColorChange", oldColor, color);
	}

	@Override
	public void setLayout(Rectangle newLayout) {
		Rectangle oldLayout = this.layout;
		// An existing AbsModelLayout property keeps its value; only a missing one is created, from
		// the new rectangle's text.
		IModelProperties prop = mapProperties.get("AbsModelLayout");
		if(prop==null){
			prop = createPropertyInstance();
			prop.setValue(newLayout.toString());
		}
		mapProperties.put("AbsModelLayout", prop);
		this.layout = newLayout;
		// Edit parts react to the AbsModelLayout event; the rectangle itself is held in the layout
		// field.
		getListeners().firePropertyChange("AbsModelLayout", oldLayout, newLayout);
	}

	@Override
	public void setParent(AbsModel parent) {
		this.parent = parent;
	}
	
	@Override
	public IObjectModel getSourceNode() {
		return sourceNode;
	}

	@Override
	public IObjectModel getTargetNode() {
		return targetNode;
	}

	@Override
	public boolean addConnections(AbsConnectionModel conn) {
		// Ends are compared by identity and the source side is checked first, so a connection from
		// this node to itself lands only in sourceConnections. A duplicate, or a connection
		// touching neither end, returns false without an event.
		if (conn.getSourceNode() == this)
		{
			if (!sourceConnections.contains(conn))
			{
				if (sourceConnections.add(conn))
				{
					getListeners().firePropertyChange(SOURCE_CONNECTION, null, conn);
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		else if (conn.getTargetNode() == this)
		{
			if (!targetConnections.contains(conn))
			{
				if (targetConnections.add(conn))
				{
					getListeners().firePropertyChange(TARGET_CONNECTION, null, conn);
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public boolean removeConnection(IObjectModel conn) {
		// Removal fires the same event names as adding, so listeners refresh their connection
		// lists on both.
		if (conn.getSourceNode() == this)
		{
			if (sourceConnections.contains(conn))
			{
				if(sourceConnections.remove(conn))
				{
					getListeners().firePropertyChange(SOURCE_CONNECTION, null, conn);
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		else if (conn.getTargetNode() == this)
		{
			if (targetConnections.contains(conn))
			{
				if(targetConnections.remove(conn))
				{
					getListeners().firePropertyChange(TARGET_CONNECTION, null, conn);
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		return false;
	}
	/**
	 * List containing all connection model on source node.
	 */
	@Override
	public List<AbsConnectionModel> getSourceConnectionsArray()
	{
		return sourceConnections;
	}
	
	/**
	 * List containing all connection model on Target node.
	 */
	@Override
	public List<AbsConnectionModel> getTargetConnectionsArray()
	{
		return targetConnections;
	}


	protected String getCodeFromTemp(String templateFile,String xml) throws TransformerException, Exception {
		// An empty or null input returns "" without opening the template.
		if(xml==null ||xml.isEmpty())
			return "";
		TransformerFactory tFactory = TransformerFactory.newInstance();
		// A new factory and a freshly compiled template are created on every call.
		Transformer transformer = tFactory.newTransformer(new StreamSource(templateFile));
		transformer.setOutputProperty(OutputKeys.ENCODING, "iso-8859-1");
		OutputStream op = new ByteArrayOutputStream();
		// getBytes here and toString below use the platform default charset, while the transformer
		// is told to write iso-8859-1.
		InputStream source = new ByteArrayInputStream(xml.getBytes());
		transformer.transform(new StreamSource(source), new StreamResult(op));
		// Drops the declaration the transformer writes for that encoding, then every U+FFFD
		// replacement character left by bytes that did not decode.
		String code = op.toString().replace("<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>", "");
		code = code.replace("\ufffd", "");
		return code;	
	}

	// Returns ordered input finally from operation
	protected List<IObjectModel> arrangeChildren(List<IObjectModel> children) {
		// An empty list gives null rather than an empty list, so callers must check.
		if (children.size() < 1) {
			return null;
		}
		List<IObjectModel> lst = new ArrayList<IObjectModel>();
		IObjectModel source = null;
		// Unconnected children are kept in their original order; the chain start is the last child
		// with outgoing but no incoming connections, since later matches overwrite earlier ones.
		for (IObjectModel child : children) {
			if (child.getSourceConnectionsArray().size() == 0
					&& child.getTargetConnectionsArray().size() == 0) {
				lst.add(child);
				continue;
			} else if ((child.getSourceConnectionsArray().size() > 0)
					&& child.getTargetConnectionsArray().size() == 0) {
				source = child;
			}
		}
		// Appended even when no child qualified, in which case the list holds a null entry.
		lst.add(source);

		// The walk is bounded by the number of children. Example: A→B→C plus unconnected D gives
		// [D, A] after the first pass, then B and C are added and C's lack of outgoing connections
		// stops it, giving [D, A, B, C].
		for (IObjectModel model : children) {
			if (source == null) {
				break;
			} else {
				if (source.getSourceConnectionsArray().size() <= 0) {
					break;
				} else {
					// Only the first outgoing connection is followed, so other branches are left
					// out.
					source = source
							.getSourceConnectionsArray().get(0).getTargetNode();
					if (source == null) {
						break;
					} else {
						lst.add(source);
					}
				}
			}

		}
		return lst;
	}

	protected String serializeDefault() {
		// Elements come in this order: ID, desc, Comment, layout, then conn and V.
		String xml = "";
		xml += serializeID();
		xml += serializeDesc();
		xml += serializeComment();
		xml += serializeLayout();
		xml += serializeConn();
		return xml;
	}

	private String serializeDesc() {
		// Reads the "desc" property, not the desc field filled from the definition, so a missing
		// or empty property writes nothing.
		IModelProperties prop = mapProperties.get("desc");
		if(prop==null)
			return "";
		String desc = prop.getValue();
		if(desc==null || desc.isEmpty())
			return "";
		return getElement("desc",desc);
	}

	protected String serializeConn() {
		// Only incoming connections are written under conn; a model with none writes neither conn
		// nor V, even when it has outgoing connections.
		if (getTargetConnectionsArray().size() < 1) {
			return "";
		}

		String xml = openParentElement("conn");

		for (AbsConnectionModel conn : getTargetConnectionsArray()) {
			IObjectModel source = conn.getSourceNode();
			IModelProperties sourceAnchor = conn.getSourceAnchorPoint();
			IModelProperties targetAnchor = conn.getTargetAnchorPoint();
			List<Attributes> lst = new ArrayList<Attributes>();
			// An incoming connection from model 5's anchor "out" into anchor "in" gives <ID
			// S="out" T="in">5</ID>, the form getTargetIds reads back.
			lst.add(new Attributes("S", sourceAnchor.getId()));
			lst.add(new Attributes("T", targetAnchor.getId()));
			xml += getElement("ID", String.valueOf(source.getId()), lst);
		}
		xml += closeParentElement("conn");

		xml += openParentElement("V");
		xml += openParentElement("I");
		List<AbsConnectionModel> lst = getTargetConnectionsArray();
		for (AbsConnectionModel conn : lst) {
			IModelProperties sourceAnchor = conn.getSourceAnchorPoint();
			IModelProperties targetAnchor = conn.getTargetAnchorPoint();
			xml += addVeneer(conn.getSourceNode(), sourceAnchor, targetAnchor);
		}

		xml += closeParentElement("I");
		xml += openParentElement("O");
		lst = getSourceConnectionsArray();
		for (AbsConnectionModel conn : lst) {
			IModelProperties targetAnchor = conn.getTargetAnchorPoint();
			IModelProperties sourceAnchor = conn.getSourceAnchorPoint();
			xml += addOpVeneer(conn.getSourceNode(), sourceAnchor,
					targetAnchor);
		}

		xml += closeParentElement("O");
		xml += closeParentElement("V");
		return xml;
	}

	protected String addOpVeneer(IObjectModel source,
			IModelProperties sourceAnchor, IModelProperties targetAnchor) {
		String xml = "";
		IVeneer sourceVeneer = sourceAnchor.getVeneer();
		// An anchor without a veneer, or whose veneer has no type, produces nothing.
		if (sourceVeneer == null || sourceVeneer.getType() == null) {
			return xml;
		}
		IVeneerNature nature = sourceVeneer.getNature();
		// For a buffer nature the element is named after the source anchor instead of the target
		// anchor.
		if (nature.getType() == IVeneerNature.NATURE_TYPE.BUFFER) {
			targetAnchor = sourceAnchor;
		}
		String value = "";
		// With source name "Add" and anchor "out", STATIC gives "Add/out"; with Name "sum" and ID
		// 7, DYNAMIC_NAME_TAG gives "sum_7"; any other type falls back to the STATIC form.
		switch (sourceVeneer.getType()) {
		case STATIC:
			value = source.getName() + "/" + sourceAnchor.getId();
			break;
		case NAME_TAG:
			value = source.getProperty("Name").getValue();
			break;
		case DYNAMIC_NAME_TAG:
			value = source.getProperty("Name").getValue() + "_"
					+ source.getId();
			break;
		case PROPERTY_TAG:
			value = sourceAnchor.getId();
			break;
		case DYNAMIC_PROPERTY_TAG:
			value = sourceAnchor.getId() + "_" + source.getId();
			break;
		default:
			value = source.getName() + "/" + sourceAnchor.getId();
			break;
		}
		xml = getElement(targetAnchor.getId(), value);
		return xml;
	}

	/**
	 * The value rules match addOpVeneer, but the element is always named after the target anchor.
	 * A source anchor without a veneer, or whose veneer has no type, produces nothing.
	 */
	private String addVeneer(IObjectModel source,
			IModelProperties sourceAnchor, IModelProperties targetAnchor) {
		String xml = "";
		IVeneer veneer = sourceAnchor.getVeneer();
		// An anchor without a veneer, or whose veneer has no type, produces nothing.
		if (veneer == null || veneer.getType() == null) {
			return xml;
		}
		String value = "";
		switch (veneer.getType()) {
		case STATIC:
			value = source.getName() + "/" + sourceAnchor.getId();
			break;
		case NAME_TAG:
			value = source.getProperty("Name").getValue();
			break;
		case DYNAMIC_NAME_TAG:
			value = source.getProperty("Name").getValue() + "_"
					+ source.getId();
			break;
		case PROPERTY_TAG:
			value = sourceAnchor.getId();
			break;
		case DYNAMIC_PROPERTY_TAG:
			value = sourceAnchor.getId() + "_" + source.getId();
			break;
		default:
			value = source.getName() + "/" + sourceAnchor.getId();
			break;
		}
		xml = getElement(targetAnchor.getId(), value);
		return xml;
	}

	private String getElement(String elementId, String value,
			List<Attributes> attr) {
		// Unlike the two-argument getElement, the value and the attribute values are inserted
		// without escaping.
		String xml = "<" + elementId;
		for (Attributes attribute : attr) {
			xml += " " + attribute.getID() + "=\"" + attribute.getValue() + "\"";
		}
		xml += ">" + value + "</" + elementId + ">";
		return xml;
	}

	private String serializeID() {
		// Writes the raw field, so an unset ID is saved as 0 although getId reports -1.
		return getElement("ID", String.valueOf(id));
	}

	private String serializeLayout() {
		// Written back by getLayout(Node); the default Rectangle(10, 10, 100, 100) gives
		// <layout><x>10</x><y>10</y><w>100</w><h>100</h></layout>.
		String xml = "";
		xml += openParentElement("layout");
		xml += getElement("x", String.valueOf(layout.x));
		xml += getElement("y", String.valueOf(layout.y));
		xml += getElement("w", String.valueOf(layout.width));
		xml += getElement("h", String.valueOf(layout.height));
		xml += closeParentElement("layout");
		return xml;
	}
	
	protected String genNestedCode(String code) throws TransformerException, Exception
	{
		List<IObjectModel> lst = getChildrenArray();
		// Only the code passed in is refactored, before the children's code is appended, so the
		// children's output is not changed here.
		code=refactorCode(code);
		for (IObjectModel model : lst) {
			if (model != null) {
				code += model.genCode();
			}
		}
		return code;
	}

	/**
	 * return resultant code after replacing the "&amp;lt;" entity in the generated code with "&lt;".
	 */
	protected String refactorCode(String code) {		
		return code.replace("&lt;", "<");
	}
	
	protected String genNestedXML() throws TransformerException, Exception
	{
		String xml = this.serializeDefault();
		// The children element is always written, even when empty, and restorePropFromXML then
		// finds an empty node.
		xml += openParentElement("children");
		List<IObjectModel> lst = getChildrenArray();
		if(lst != null && lst.size() > 0) {
			for (IObjectModel model : lst) {
				xml += model.serializeModel();
			}
		}
		xml += closeParentElement("children");
		return xml;
	}

	@Override
	public List<IModelProperties> getPropertiesList() {
		return lstProperty;
	}
	/**
	 * property {@link #selectedAnchorPoint} is used to set anchor point of connection
	 * @return
	 */
	public IModelProperties getCurrentAnchorPoint() {
		return selectedAnchorPoint;
	}
	/**
	 * property {@link #selectedAnchorPoint} is used to set anchor point of connection
	 */
	public void setCurrentAnchorPoint(IModelProperties selectedAnchorPoint) {
		this.selectedAnchorPoint = selectedAnchorPoint;
	}
	
	@Override
	public AbsXMLInterface loadPropertiesFromModel(String xmlModelFileName)
			throws ParserConfigurationException, SAXException, IOException, Exception
	{
		// getModelDetails gives the parsed definition or null; on null the model is left unchanged
		// and null returned.
		ReadModelXML obj = new ReadModelXML();
		ReadModelXML xmlModel = obj.getModelDetails(xmlModelFileName);
		if (xmlModel == null){
			return null;
		}
		// Resetting "Name" to the definition's name discards any saved name, so callers restoring
		// a model set the name afterwards, as clone and restorePropFromXML do.
		name = obj.getName();
		desc = obj.getDesc();
		blockStart = obj.getBlock_start();
		blockEnd = obj.getBlock_end();
		IModelProperties prop = mapProperties.get("Name");
		if(prop == null){
			prop = createPropertyInstance();
			prop.setID("Name");
			prop.setValue(name);
			mapProperties.put("Name", prop);
		}
		prop.setValue(name);

		TagID = xmlModel.getId();
		// Any other init value leaves the state as it was.
		if (xmlModel.getInit().equals("B")) {
			initState = INIT.REQUIRED;
		}
		modelDefinedSize = new Rectangle(0, 0, xmlModel.getW(), xmlModel.getH());
		List<IXMLModel> lst = xmlModel.getModelList();
		// Inputs and outputs stack on separate counters in definition order: with an offset of k,
		// the first input sits at (0, k) and the second at (0, 2k), and outputs count from k
		// independently.
		int startOffset = 0;
		int endOffset = 0;
		for (IXMLModel property : lst) {
			IModelProperties temp =  (IModelProperties) property;
			lstProperty.add(temp);
			// addProperty first enters a generic copy with the default value; a typed property is
			// then replaced by the definition's own object below, while a property without a type
			// keeps only the generic copy in the map. Each call appends to lstProperty, so loading
			// twice duplicates entries unless clearDynamicProp resets first.
			addProperty(temp.getId(), temp.getName(), temp.getDefaultValue());
			IModelProperties.TYPE type = temp.getType();
			if(type==null)
				continue;
			switch (type) {
			case INPUT:
				startOffset += def.ANCHOR_OFFSET;
				temp.setAnchorPoint(new Point(0, startOffset));
				break;
			case OUTPUT:
				endOffset += def.ANCHOR_OFFSET;
				temp.setAnchorPoint(new Point(0, endOffset));
				break;
			default:
				break;
			}
			mapProperties.put(temp.getId(),temp);
			// Feature properties cannot be connected; every other typed property starts with a
			// null partner.
			if(type!=IModelProperties.TYPE.FEATURE){
				mapNodeConnections.put(temp, null);
			}
		}
		// Runs after the loop so a listener can refer to any property, whatever its place in the
		// definition.
		mapPropNature();
		List<IXMLModel> list = xmlModel.getChildModels();
		if(list != null) {
			createChildModel(this,list);
		}
		lstValidHost = xmlModel.getListValidHost();
		// Replaces the list, discarding what createImportsList or addImports added earlier.
		lstImports = xmlModel.getImports();
		MapModel mapModel = MapModel.getInstance();
		// add imports irrespective, whether the model is passed on only when it lie on canvas.
		mapModel.addLibs(lstImports);
		return xmlModel;
	}
	
	@Override
	public String getTagID() {
		return TagID;
	}
	
	/**
	 * validate each model's property perspective to properties map values:
	 * i.e replacing values:properties in attached listeners.
	 */
	private void mapPropNature() {	
		for (IModelProperties prop : lstProperty) {
			List<IPropNature> lst = prop.getListner();
			for (IPropNature listner : lst) {
				// A listener whose property ID is not in the map is bound to null.
				listner.setProp(mapProperties.get(listner.getPropID()));
			}
		}
	}

	public void setID(int id) {
		this.id = id;	
		// A restored ID moves the shared counter past it, so a model made later gets a new ID.
		if (id > refID) {
			refID = id;
		}
	}

	protected void getTargetIds(Node node) {
		NodeList lst = node.getChildNodes();
		int len = lst.getLength();
		for (int index = 0; index < len; index++) {
			Node item = lst.item(index);
			// Each child of conn must hold a text value and S and T attributes; <ID S="out"
			// T="in">5</ID> gives id 5, source anchor "out" and target anchor "in".
			String value = item.getChildNodes().item(0).getNodeValue();
			if(value != null) {
				ConnectionProperties prop = new ConnectionProperties();
				prop.id = Integer.valueOf(value);
				NamedNodeMap attribs=item.getAttributes();
				prop.sourceAnchor=attribs.getNamedItem("S").getNodeValue();
				prop.targetAnchor=attribs.getNamedItem("T").getNodeValue();
				lstTargetID.add(prop);
			}
		}
	}

	protected void getLayout(Node node)
	{
		NodeList lst = node.getChildNodes();
		int len = lst.getLength();
		// Missing fields stay 0 and unknown element names are ignored; x 20, y 30 and w 100
		// without h give Rectangle(20, 30, 100, 0).
		int x = 0, y = 0,height = 0,width = 0;
		for (int index = 0; index < len; index++) {
			Node item = lst.item(index);
			NodeList nodes = item.getChildNodes();
			if(nodes != null) {
				Node nodeItem = nodes.item(0);
				if(nodeItem != null) {
					String value = nodeItem.getNodeValue();
					if(value != null) {
						String name = item.getNodeName();
						if(name != null) {
							if(name.compareTo("x") == 0){
								x = Integer.parseInt(value);
							} else if(name.compareTo("y") == 0) {								
								y = Integer.parseInt(value);
							} else if(name.compareTo("h") == 0) {
								height = Integer.parseInt(value);
							} else if(name.compareTo("w") == 0) {
								width = Integer.parseInt(value);
							}
						}
					}
				}
			}
		}
		layout = new Rectangle(x, y, width, height);
	}

	protected void restoreChildModel(Node children,NodeList lst,int len) throws InstantiationException, IllegalAccessException
	{ 
		
		if(children==null) return; 
		// The incoming lst and len are replaced here, so the values passed in are not used.
		lst = children.getChildNodes();
		len = lst.getLength();
		List<AbsModel> lstModel = new ArrayList<AbsModel>();

		// All children are created and registered first and connected only in the second loop, so
		// a source saved after its target is still found.
		for (int index = 0; index < len; index++) {
			IObjectModel model = createModelFromXML(lst.item(index));
			if(model!=null){
				lstModel.add((AbsModel)model);
				addChild(model);
				mapChildElements.put(model.getId(), model);
			}
		}
		//set connections on imported child node
		for (AbsModel child : lstModel) {
			for (ConnectionProperties connProp : child.lstTargetID) {
				createConnection(child, connProp);
			}
		}
	}

	protected IObjectModel createModelFromXML(Node childNode) throws InstantiationException, IllegalAccessException {
		Class<?> obj = null;
		IObjectModel model = null;
		Node item;
		NamedNodeMap lstAtt = childNode.getAttributes();
		if(lstAtt ==null) return null;
		item = lstAtt.getNamedItem("id");
		if(item == null) return null;
		NodeList nodes = childNode.getChildNodes();
		int i = 0;
		int len = nodes.getLength();
		String strModel = item.getNodeValue();
		item = lstAtt.getNamedItem("model");
		String strModelName = "";
		if(item != null) {
			strModelName = item.getNodeValue();
		}
		item = lstAtt.getNamedItem("palette");
		String strPaletteName ="";
		if(item != null) {
			strPaletteName = item.getNodeValue();
		}
		try {
			// The class name comes from the id attribute and is loaded without running its static
			// initializers; a class that is not an AbsModel subclass, or cannot be found, falls
			// back to GenModel.
			obj = Class.forName(strModel, false, AbsModel.class.getClassLoader());
			if (!AbsModel.class.isAssignableFrom(obj)) {
				obj = null;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (obj!=null) {
			// Class.newInstance needs an accessible no-argument constructor.
			model =  (IObjectModel) obj.newInstance();
		}else
		{
			model = new GenModel();
		}
		try {

			model.setParent(this);
			// The first ID element sets the ID through setId, which leaves the shared counter
			// alone; restorePropFromXML later reads the same element through setID, which raises
			// it.
			while (i < len) {
				Node node = nodes.item(i);
				String value = null;
				if (!node.getNodeName().equals("ID")) {
					i++;
					continue;
				}
				value = node.getFirstChild().getNodeValue();
				if (node != null) {
					((AbsModel) model).setId(Integer.valueOf(value));
				}
				break;
			}

			String xmlModelFileName = ((AbsModel)model).getXMLFileName(strModelName,strPaletteName);
			// Load failures are printed and restoration goes on; the saved values are applied
			// after the definition so they override its defaults.
			model.loadPropertiesFromModel(xmlModelFileName);
		} catch (ParserConfigurationException e){
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		((AbsModel)model).restorePropFromXML(childNode);
		((AbsModel)model).restoreDefaultPropFromXML(childNode);
		return model;
	}


	public String getXMLFileName(String modelName,String paletteName){
		// Records the model and palette names even when returning "" for an empty model name, in
		// which case the earlier paths stay.
		this.modelName=modelName;
		this.paletteName=paletteName;

		if(modelName==null || modelName.isEmpty())
			return "";
		// Both paths share one pattern, folder + palette + FOLDER_SEPERATOR + model + "." +
		// extension, e.g. palette "P" and model "M" give the folder followed by "P", the separator
		// and "M."; clearDynamicProp and getCodeFromXml reuse the stored paths.
		xmlModelFileName = def.DEFAULT_TEMPLATE_FOLDER+ paletteName+FOLDER_SEPERATOR + modelName + "."+ MODEL_EXTENSION;

		template = def.DEFAULT_TEMPLATE_FOLDER + paletteName+FOLDER_SEPERATOR + modelName +"."+ XSL_EXTENSION;
		return xmlModelFileName ;
	}
	
	/**
	 * The source is looked up by ID among this model's restored children, and an unknown ID, or an
	 * anchor that an end does not have (such as a process's dynamic one), creates no connection.
	 * Both ends record each other's anchor in mapNodeConnections before the connection object is
	 * built.
	 */
	protected void createConnection(AbsModel targetModel, ConnectionProperties connProp) {
		AbsModel sourceModel = (AbsModel) mapChildElements.get(connProp.id);
		if(sourceModel == null) {
			return;
		}

		IModelProperties targetAnchor = targetModel.mapProperties.get(connProp.targetAnchor);
		IModelProperties sourceAnchor = sourceModel.mapProperties.get(connProp.sourceAnchor);
		if(targetAnchor == null || sourceAnchor == null) {
			return;
		}
		
		targetModel.selectedAnchorPoint = targetAnchor;
		targetModel.setConnectionNode(targetAnchor, sourceAnchor);
		sourceModel.setConnectionNode(sourceAnchor, targetAnchor);
		sourceModel.setCurrentAnchorPoint(sourceAnchor);
		targetModel.setCurrentAnchorPoint(targetAnchor);
		
		ConnectionModel conn = new ConnectionModel(sourceModel, targetModel,1);
		conn.setSourceAnchorPoint(sourceAnchor);
		conn.setTargetAnchorPoint(targetAnchor);
		conn.connect();
	}
	
	protected void restorePropFromXML(Node node) throws InstantiationException, IllegalAccessException {
		Node children = null;
		NodeList lst = node.getChildNodes();
		int index = 0;
		int len = lst.getLength(); 
		// Elements are matched by name in any order; names not listed are left for
		// restoreDefaultPropFromXML.
		while (index < len) {
			Node child = lst.item(index);
			String name = child.getNodeName();
			String value ="";
			if(child.getChildNodes().item(0) != null)
			{	
				value=child.getChildNodes().item(0).getNodeValue();
			}
			if (name.equals("Name")) {			
				// A Name element must hold a text value, unlike the others here, whose value falls
				// back to "".
				String functionName = child.getChildNodes().item(0).getNodeValue();
				setProperty("Name", functionName);				
			}else if (name.equals("Comment"))
			{
				setComment(value);
			} else if (name.equals("children")) {	
				children = child;			
			} else if (name.equals("layout")) {
				getLayout(child);
			} else if (name.equals("conn")) {
				getTargetIds(child);
			} else if (name.equals("ID")) {
				// setID also raises the shared counter past this ID.
				this.setID(Integer.valueOf(value));
			}
			index++;
		}		
		// Children are restored only after every element of this node has been read, wherever the
		// children element appears.
		restoreChildModel(children, lst, len);
	}

	@Override
	public String getName() {
		// A missing name is stored as "untitled"; this field is separate from the "Name" property.
		if(name==null)
		{
			name="untitled";
		}
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		if(desc == null){
			desc ="";
		}
		return desc;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * returns the property connected to the given node property.
	 * @param node hash key
	 * @return
	 */
	public IModelProperties getConnectionNode(IModelProperties node) {
		// Null both for an anchor that is unconnected and for one that was never entered.
		return mapNodeConnections.get(node);
	}
	/**
	 * maps node property with connected node property.
	 * @param source
	 * @param target
	 */
	@Override
	public void setConnectionNode(IModelProperties source,IModelProperties target) {
		// A null source is ignored, while a null target is stored and marks the anchor as
		// unconnected.
		if(source == null) {
			return;
		}
		mapNodeConnections.put(source, target);
	}

	protected void createChildModel(IObjectModel modelParent,List<IXMLModel> children)throws CloneNotSupportedException {
		ChildModel model; 	
		for(IXMLModel child : children){
			// Each definition child must be a ChildModel or the cast throws.
			model = (ChildModel)child;
			addNativeChild(model.getModel());
		}
	}
	
	/**
	 * Add new native child node in this node
	 * @param child
	 */
	private boolean addNativeChild(IObjectModel child)
	{
		if (child == null)
		{
			return false;
		}
		// Native children live in lstNativeChildModel, not children, so genNestedXML and
		// genNestedCode skip them and serializeNativeChildren writes them instead.
		boolean result  = lstNativeChildModel.add(child);
		MapModel mapModel = MapModel.getInstance();
		// add imports irrespective, whether the model is passed on only when it lie on canvas.
		mapModel.addLibs(child.getImports());
		mapChildren.put(child.getId(), child);
		if (result)
		{
			child.setParent(this);
			this.getListeners().firePropertyChange("AbsModelAddChild", child, null);
		}
		
		return result;
	}
	
	// serializes the name, all non-feature properties, and each feature's value in an element
	// named after the feature, from which restoreDefaultPropFromXML restores it
	protected String serializeDynaProp() {
		String xml="";
		IModelProperties nameProp = mapProperties.get("Name");
		xml += getElement("Name", nameProp.getValue() );
		
		Collection<IModelProperties> prop = mapProperties.values();
		// HashMap iteration order is unspecified, so the order of properties in the output can
		// differ between saves.
		for(IModelProperties item:prop){
			IModelProperties.TYPE type= item.getType();
			if(type==null)
				continue;
			if(type != IModelProperties.TYPE.FEATURE){
				xml+=item.serialize();
			} else {
				xml+=getElement(item.getId(), item.getValue());
			}
		}
		return xml;
	}
    
    public Rectangle getModelDefinedSize() {
		return modelDefinedSize;
	}

    @Override
    public INIT getState() {
		return initState;
	}
    
    public void addDynamicIO(IModelProperties prop) {
		addProperty(prop);
		// Listeners get the new property as the old value of PROPERTY_NEW_PROP, with null as the
		// new value.
		this.getListeners().firePropertyChange(PROPERTY_NEW_PROP, prop, null);
	}

	protected void addProperty(IModelProperties prop) {
		if(prop==null)
			return;
		// An existing ID replaces the map entry, but the list appends, so it can hold both
		// objects.
		lstProperty.add(prop);
		mapProperties.put(prop.getId(),prop);		
	}
	
	protected void removeProperty(IModelProperties prop) {
		if(prop==null)
			return;
		// Removes the first equal entry from the list and the map entry under its ID.
		lstProperty.remove(prop);
		mapProperties.remove(prop.getId());		
	}
	
	/**
	 * Return normalized package name on importing
	 * @param temp
	 * @return
	 */
	protected String getCanonicalName(String temp)
	{
		return temp.replace(def.MODEL_PACKAGE, "");
	}

	/**
	 * Returns "" when there is no template file, for a model without one, or the transformation
	 * fails. The template path comes from getXMLFileName.
	 */
	protected String getCodeFromXml(String xml) 
	{
		String code="";
		try {
			if(template == null || !new File(template).exists())
			{
				return code;
			}
	
			code = getCodeFromTemp(template,xml);
		} catch (TransformerException e) {
			// The template path is printed so the failing template can be identified.
			System.out.println(template);
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		return code;
	}

	protected String serializeNativeChildren(){
		String xml="";
		for(IObjectModel child : lstNativeChildModel){
			try {
				// A child that fails is printed and skipped; the remaining children are still
				// written.
				xml+=child.serializeModel();
			} catch (TransformerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return xml;
	}
	
	/**
	 * compare between two object Id sequence.
	 */
	@Override
	public int compareTo(IObjectModel input) {		
		// Positive when this ID is larger, e.g. 5 against 3 gives 2; this side uses the raw field
		// while the other uses getId, which turns 0 into -1.
		return (this.id-input.getId());
	}


	@Override
	public int getSequenceID() {
		return sequenceID;
	}

	@Override
	public void setSequenceID(int sequenceID) {
		this.sequenceID = sequenceID;
	}

	@Override
	public IObjectModel getChildModelById(Integer modelID) {
		// Direct lookup first, then a depth-first search through each child; the first match in
		// HashMap order wins and null means none was found.
		IObjectModel model = mapChildren.get(modelID);
		if(model!=null)
		{
			return model;
		}
		Collection<IObjectModel> items = mapChildren.values(); 
		for (IObjectModel item : items) {
			model = item.getChildModelById(modelID);
			if(model!=null)
				break;
		}		
		return model;
	}
	
	@Override
	public void restoreGlobals() {
		List<IObjectModel> lstChild = getChildrenArray();
		// Names are re-applied to every operation child at this level before any subtree restores.
		// Re-setting the same value sends no suppListner event, since old and new are equal, so
		// the effect comes from prop.updateListner.
		for(IObjectModel child:lstChild)
		{
			// re-apply the name of operation children so their listeners are updated
			if(!(child instanceof OperationModel)) continue;
			String newName = child.getProperty("Name").getValue();
			((AbsModel)child).setProperty("Name", newName);
		}
		for(IObjectModel child:lstChild)
		{
			child.restoreGlobals();	
		}
	}

	// reloads the properties from the model definition file
	protected void clearDynamicProp() throws ParserConfigurationException, SAXException, IOException, Exception
	{
		// Fresh collections keep the reload from appending duplicates; it relies on
		// xmlModelFileName from an earlier getXMLFileName, and loadPropertiesFromModel recreates
		// "Name" with the definition's name.
		lstProperty = new ArrayList<IModelProperties>();
		mapProperties = new HashMap<String, IModelProperties>();
		lstNativeChildModel = new ArrayList<IObjectModel>();
		loadPropertiesFromModel(xmlModelFileName);
	}

	
}
