/*
 * Holds a block of named cases, each with its own list of child models, and shows only one case's
 * children at a time. Cases come from CASE-type properties in loadPropertiesFromModel or from case
 * elements in restorePropFromXML, and addCase gives each new ID the next count. incrementModel and
 * decrementModel first save the shown children into currentCase, then wrap currentCount and load
 * the case with that count. genCode sorts cases by count and, for each one, emits code built from
 * the condition and the case XML, then the case start, the case's init and child code, and the
 * case end.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.AbsXMLInterface;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.editpart.GenPart;
import org.torlarex.figures.CaseFigure;
import org.xml.sax.SAXException;

public class CaseModel extends BoundingBlModel {

	private static final String CONDITION = "condition";
	private static final long serialVersionUID = 4389095269450409794L;
	/**
	 * One branch of the block: its ID, name, the code text placed before and after its children,
	 * and its own child list; count is its position, and cases sort by ascending count.
	 */
	public class Case implements Comparable<Case> {
		private static final String CASE = "case";
		private String name;
		private List<IObjectModel> model;
		private String ID;
		private int count;
		private String caseStart;
		private String caseEnd;
		/**
		 * IDs of REQUIRED children whose init code getChildInitCode emits before this case's child
		 * code; addChild adds to it and removeChild removes from it.
		 */
		public List<Integer> lstInitElements = new ArrayList<Integer>();
		public String getCaseStart() {
			return caseStart;
		}
		public void setCaseStart(String caseStart) {
			this.caseStart = caseStart;
		}
		
		public String getCaseEnd() {
			return caseEnd;
		}
		public void setCaseEnd(String caseEnd) {
			this.caseEnd = caseEnd;
		}
		
		public int getCount(){
			return count;
		}
		/**
		 * Builds the per-case XML that genCode wraps with the condition and passes to
		 * getCodeFromXml.
		 */
		public String serialize(){
			String xml = "";
			xml += openParentElement(CASE);
			xml += getElement("case-start", caseStart);
			xml += getElement("id", ID);
			xml += getElement("name", name);
			xml += getElement("case-end", caseEnd);
			xml += closeParentElement(CASE);	
			return xml;
		}
		public void setCount(int count){
			this.count = count;
		}
		public String getID() {
			return ID;
		}
		public void setID(String iD) {
			// A null or empty ID is ignored and any earlier ID is kept; a case left without an ID
			// is rejected by addCase.
			if(iD == null || iD.isEmpty()){
				return;
			}
			ID = iD;
		}
		
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public List<IObjectModel> getModel() {
			return model;
		}
		public void setModel(List<IObjectModel> model) {
			this.model = model;
		}
		@Override
		public int compareTo(Case item) {
			return this.count - item.count;
		}
	}
	public static final String ID = "org.torlarex.model.CaseModel";
	private static final String PROP_CASE = "case";
	/**
	 * Keyed by case ID; HashMap order is not count order, so genCode sorts the values and
	 * loadCaseItems searches them by count.
	 */
	private Map<String, Case> mapCase = new HashMap<String, Case>();
	/**
	 * Count of the shown case; it wraps in incrementModel and decrementModel.
	 */
	private int currentCount;
	private Case currentCase;
	private Case previousCase;
	/**
	 * Next count to hand to a newly added ID.
	 */
	private int caseCount = 0;
	/**
	 * Returns the live map, so changes made by a caller apply to this block.
	 */
	public Map<String, Case> getCases(){
		return mapCase;
	}
	@Override
	public AbsXMLInterface loadPropertiesFromModel(String xmlModelFileName)
	throws ParserConfigurationException, SAXException, IOException, Exception {
		AbsXMLInterface property = super.loadPropertiesFromModel(xmlModelFileName);
		List<IModelProperties> properties = getPropertiesList();
		for(IModelProperties prop:properties){
			Case item = new Case();
			// Only CASE-type properties become cases; each starts with an empty child list, and
			// the cast expects a LogicEditorModelProperty.
			if(prop.getType() != IModelProperties.TYPE.CASE){
				continue;
			}
			item.setID(prop.getId());
			item.setName(prop.getName());
			item.setCaseStart(((LogicEditorModelProperty)prop).getCaseStart());
			item.setCaseEnd(((LogicEditorModelProperty)prop).getCaseEnd());
			List<IObjectModel> model = new ArrayList<IObjectModel>();
			item.setModel(model);
			addCase(item);
			
		}
		// A new block shows its first case.
		loadCaseItems();
		
		return property;
	}
	@Override
	public AbstractGraphicalEditPart getEditPart(){
		return new GenPart<CaseFigure>(CaseFigure.class);
	}

	
	protected void addCase(Case item){
		if(item == null){
			return;
		}
		String caseID = item.getID();
		if(caseID == null || caseID.isEmpty()){
			return;
		}
		// An existing ID is replaced and keeps that case's count, so caseCount grows only for new
		// IDs.
		if(mapCase.containsKey(item.getID())){
			item.setCount(mapCase.get(item.getID()).getCount());
			mapCase.put(item.getID(), item);
			return;
		}
		// The first new ID gets count 0, the second gets 1, and so on, which matches the wrap
		// range of currentCount.
		item.setCount(caseCount);
		caseCount++;
			
		mapCase.put(item.getID(), item);

	}
	@Override
	public String serializeModel() throws TransformerException,
			Exception {
		String xml = "";
		List<Attributes> lst = new ArrayList<Attributes>();
		lst.add(new Attributes("id", CaseModel.ID));
		lst.add(new Attributes("model", modelName));
		lst.add(new Attributes("palette", paletteName));
		xml = openParentElement("CASE_BLOCK",lst);
		xml += serializeDynaProp();
		xml += serializeDefault();
		Set<String> lstCase = mapCase.keySet();
		// Stores the shown children into currentCase first, so edits to the visible case are
		// written; this changes no keys, so the key set loop is unaffected.
		updateCase();
		for(String id:lstCase){
			lst = new ArrayList<Attributes>();
			Case item = mapCase.get(id);
			lst.add(new Attributes("id", id));
			xml += openParentElement(PROP_CASE,lst);
			List<IObjectModel> items = item.getModel();
			for(IObjectModel childModel:items){
				xml += childModel.serializeModel();
			}
			xml += closeParentElement(PROP_CASE);
		}
		xml += closeParentElement("CASE_BLOCK");
		
		
		return xml;
	}
	/**
	 * Returns an empty string for a null condition; a non-String value is written as an empty
	 * element named by the property's id, followed by the connection XML.
	 */
	private String serialiseCondition(IModelProperties condition){
		String xml = "";
		xml += openParentElement(CaseModel.CONDITION);
		if(condition == null){
			return "";
		}
		Object value = condition.getValue();
		String strValue = "";
		if(value instanceof String){
			strValue = (String) value;
			
		}
		xml += getElement(condition.getId(), strValue);
		xml +=serializeConn();
		xml += closeParentElement(CaseModel.CONDITION);
		return xml;
	}
	@Override
	public String genCode() throws TransformerException, IOException,
			Exception {
		// The result is overwritten below, but the call runs updateCase so the shown children are
		// stored in their case before any code is built.
		String xml = serializeModel();
		Map<String, Case> lstCase = getCases();
		Collection<Case> cases = lstCase.values();
		String code = "";
		List<Case> lstItems = new ArrayList<CaseModel.Case>(cases);
		// For example, cases A (count 0) and B (count 1) yield A's code, A's start, A's nested
		// code and A's end, and then the same for B.
		Collections.sort(lstItems);
		List<IModelProperties> lst = getPropertiesList();
		IModelProperties condition = null;
		// The first INPUT property is used as the switch condition; if none exists, the condition
		// XML is empty.
		for(IModelProperties prop:lst){
			if(prop.getType() == IModelProperties.TYPE.INPUT){
				condition = prop;
				break;
			}
		}
		String condXML = serialiseCondition(condition);
		// getCaseNestedCode points currentCase at each case in turn, so the shown case is restored
		// afterwards.
		Case temp = currentCase;
		lstCase.put(currentCase.getID(), currentCase);
		for(Case item:lstItems){
			String itemXML = item.serialize();
			xml = openParentElement("root") + condXML + itemXML + closeParentElement("root");
			String nestedCode = getCaseNestedCode(item); 
			code+=getCodeFromXml(xml);
			code+=item.getCaseStart();
			
			code+=nestedCode;
			code+=item.getCaseEnd();
		}
		currentCase = temp;
		return code;
	}
	/**
	 * Sets currentCase so that getChildInitCode reads this case's init list, then appends each
	 * child's genCode.
	 */
	private String getCaseNestedCode(Case item) throws TransformerException, IOException, Exception {
		List<IObjectModel> lst = item.getModel();
		String code = "";
		currentCase = item;
		code += getChildInitCode();
		for(IObjectModel model:lst){
			code+=model.genCode();
		}
		return code;
	}	
	@Override
	protected String getChildInitCode() throws TransformerException, Exception {
		String code = "";
		for(Integer id:currentCase.lstInitElements){
			// IDs with no entry in mapChildren are skipped.
			IObjectModel item = mapChildren.get(id);
			if(item == null){
				continue;
			}
			code+=item.getInitCode();
		}
		return code;
	}
	/**
	 * Any child element with an id attribute selects the current case, reusing the mapped one or
	 * creating a new Case, and a Name attribute renames it. case elements fill that case through
	 * restoreChildModel. Afterwards the case with count 0 becomes current and supplies the
	 * children and the Name property.
	 */
	@Override
	protected void restorePropFromXML(Node node) throws InstantiationException,
			IllegalAccessException {
		NodeList lst = node.getChildNodes();
		Node children = null;
		int len = lst.getLength();
		for(int index = 0; index < len; index++){
			 // Reset on each pass so that restoreChildModel runs only for a case element found in
			 // this iteration.
			 children = null;
			Node child = lst.item(index);
			String id = "";
			String name = child.getNodeName();
			String value = "";
			NamedNodeMap lstAtt = child.getAttributes();
			if(lstAtt != null){
				Node item = lstAtt.getNamedItem("id");
				if(item != null){
					id = item.getNodeValue();
					if(!mapCase.containsKey(id)){
						currentCase = new Case();
						currentCase.setID(id);
					}else{
						currentCase = mapCase.get(id);
					}
					item = lstAtt.getNamedItem("Name");
					if(item != null){
						currentCase.setName(item.getNodeValue());
					}
					
				}
			}
			if(child.getChildNodes().item(0)!=null){
				value =child.getChildNodes().item(0).getNodeValue();
			}
			if(name.equals("Name")){
				String functionName = child.getChildNodes().item(0).getNodeValue();
					setProperty("Name", functionName);
			}else if(name.equals("Comment")){
				setComment(value);
			}else if(name.equals(PROP_CASE)){
				children = child;
			}else if(name.equals("layout")){
				getLayout(child);
			}else if(name.equals("conn")){
				getTargetIds(child);
			}else if(name.equals("ID")){
				// A non-numeric value makes Integer.valueOf throw NumberFormatException.
				setID(Integer.valueOf(value));
			}
			if(children != null){
				restoreChildModel(children, lst, len);
			}
		}
		//Show the first case by default.
		Collection<Case> lstCase = mapCase.values();
		// If no case has count 0, the children and Name set during the loop are left as they are.
		for(Case item:lstCase){
			if(item.getCount() == 0){
				currentCase = item;
				this.children = item.getModel();
				setProperty("Name", item.getID());
				break;
			}
		}
	}
	/**
	 * Builds the child list from the case element's own child nodes and replaces the passed list
	 * and length; null results are skipped. Known IDs receive the list, and unknown IDs go through
	 * addCase for a new count. Connections are created only after every child of the case exists,
	 * so each target can be found.
	 */
	@Override
	protected void restoreChildModel(Node children, NodeList lst, int len)
			throws InstantiationException, IllegalAccessException {
		if(children == null){
			return;
		}
		lst = children.getChildNodes();
		len = lst.getLength();
		List<IObjectModel> lstModel = new ArrayList<IObjectModel>();
		for(int index = 0; index < len; index++){
			IObjectModel model = createModelFromXML(lst.item(index));
			if(model != null){
				lstModel.add(model);				
				mapChildElements.put(model.getId(), model);
			}
		}
		currentCase.setModel(lstModel);
		//Add it to main case list.
		if(mapCase.containsKey(currentCase.getID()))
		{
			mapCase.get(currentCase.getID()).setModel(currentCase.getModel());
		}else{
			addCase(currentCase);
		}
		
		for(IObjectModel child:lstModel){
			for(ConnectionProperties connProp:((AbsModel)child).lstTargetID){
				createConnection((AbsModel)child,connProp);
			}
		}

	}
	
	/**
	 * Saves the shown children, then steps back; with 3 cases, count 0 wraps to 2.
	 */
	public void decrementModel(){
		updateCase();
		currentCount--;
		if(currentCount < 0){
			currentCount = mapCase.size()-1;
		}
		loadCaseItems();
	}

	/**
	 * Loads the case whose count equals currentCount, remembering the old one as previousCase; if
	 * none matches, nothing changes.
	 */
	private void loadCaseItems() {
		Collection<Case> lstCase = mapCase.values();
		for(Case item:lstCase){
			if(currentCount != item.getCount()){
				continue;
			}
			previousCase = currentCase;
			currentCase = item;
			List<IObjectModel> child = currentCase.getModel(); 
			String strName = item.getID();
			setProperty("Name", strName);
			loadChildren(child);
			break;
		}
	}
	private void updateCase() {
		// A copy is taken because loadChildren later removes the live children, which would
		// otherwise empty the saved list.
		List<IObjectModel> lstClone = new ArrayList<IObjectModel>();
		lstClone.addAll(getChildrenArray());
		if(currentCase != null){
			currentCase.setModel(lstClone);
		}	
	}
	
	@Override
	public boolean removeChild(IObjectModel item) {
		if(item.getState() == IObjectModel.INIT.REQUIRED)		
			currentCase.lstInitElements.remove(item.getId());
		return super.removeChild(item);
	}
	/**
	 * Both lists are copied first because removeChild and addChild change the child list during
	 * the loops.
	 */
	private void loadChildren(List<IObjectModel> items) {
		List<IObjectModel> cloneItems = new ArrayList<IObjectModel>();
		cloneItems.addAll(items);
		List<IObjectModel> currChildren = getChildrenArray();
		List<IObjectModel> clone = new ArrayList<IObjectModel>();
		clone.addAll(currChildren);
		for(IObjectModel item:clone){
			removeChild(item);
		}
		for(IObjectModel item:cloneItems){
			addChild(item);
		}
		if(previousCase != null && previousCase.getID()!= null){
			mapCase.put(previousCase.getID(), previousCase);
		}
	}
	/**
	 * With 3 cases, count 2 wraps to 0.
	 */
	public void incrementModel() {
		updateCase();
		currentCount++;
		if(currentCount >= mapCase.size()){
			currentCount = 0;
		}
		loadCaseItems();
		
	}
	
	@Override
	public boolean addChild(IObjectModel item) {
		if(item == null){
			return false;
		}
		// A REQUIRED item is recorded in an init list only when no case is current; the case whose
		// count equals currentCount is then chosen, and if several match, the last one wins.
		if(item.getState() == IObjectModel.INIT.REQUIRED && currentCase == null){
			Collection<Case> lstCase = mapCase.values();
			for(Case caseItem:lstCase){
				if(currentCount != caseItem.getCount()){
					continue;
				}
				currentCase = caseItem;
			}
			if(currentCase != null){
				currentCase.lstInitElements.add(item.getId());
			}
		}
		return super.addChild(item);
	}


}
