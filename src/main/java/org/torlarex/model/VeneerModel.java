/*
 * Holds a veneer's type, tag content and nature, and builds the nature from a DOM node list. The
 * constructor looks at the second child node of the first list item and reads a VeneerNature from
 * it when it is an element. In every other case the default nature stays, and type and tag remain
 * null.
 */
package org.torlarex.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VeneerModel implements IVeneer {

	protected VENEER_TYPE type;
	protected String tag;// Content of Tag
	public IVeneerNature nature = new VeneerNature(); 

	public VeneerModel(NodeList nodeList) {
		int len = nodeList.getLength();
		if (len < 1)
			return;
		Node childNode = nodeList.item(0).getFirstChild();
		if (childNode == null)
			return;
		Node child = childNode.getNextSibling();
		if (child == null)
			return;
		if (child.getNodeType() == Node.ELEMENT_NODE) {
			Element eElement = (Element) child;
			nature = new VeneerNature(eElement);
		}
	}

	@Override
	public IVeneerNature getNature() {
		return nature;
	}
	
	public void setNature(IVeneerNature nature){
		this.nature = nature;  
	}

	@Override
	public VENEER_TYPE getType() {
		return type;
	}

	@Override
	public void setType(VENEER_TYPE type) {
		this.type = type;
	}

	@Override
	public void setType(String value) {
		// Recognises the codes S, NT, DNT, PT and DPT, and any other string leaves the type as it
		// was.
		if(value.equals("S"))
			type = VENEER_TYPE.STATIC;
		else if(value.equals("NT"))
			type=VENEER_TYPE.NAME_TAG;
		else if (value.equals("DNT"))
			type=VENEER_TYPE.DYNAMIC_NAME_TAG;
		else if (value.equals("PT"))
			type= VENEER_TYPE.PROPERTY_TAG;
		else if(value.equals("DPT"))
			type=VENEER_TYPE.DYNAMIC_PROPERTY_TAG;		
		
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	} 

 
	@Override
	public String serialize() { 
		return "";
	}

}
