/*
 * Reads a veneer nature from an element's type attribute. B gives BUFFER, while any other value,
 * or the no-argument constructor, leaves the type null.
 */
package org.torlarex.model;

import org.w3c.dom.Element;

public class VeneerNature implements IVeneerNature {

	private static final String PROP_TYPE="type";
	
	private NATURE_TYPE type;

	public VeneerNature(Element element){
		String nature = element.getAttribute(PROP_TYPE);
		setType(nature);		
	}
	
	public VeneerNature(){}
	
	private void setType(String nature) {
		if(nature.equals("B")==true)
			type= NATURE_TYPE.BUFFER; 		
	}

	@Override
	public NATURE_TYPE getType() {
		return type;
	}

}
