/*
 * Holds a property ID, an attached model property and a map of clone items from input string to
 * output string. addCloneItems replaces the output for a repeated input, and getCloneItems returns
 * the live map, so changes made by callers persist.
 */
package org.torlarex.model;

import java.util.HashMap;

public class PropNature implements IPropNature {

	private String propID; 
	private HashMap<String, String> mapCloneItems=new HashMap<String, String>();
	private IModelProperties prop;
 
	@Override
	public String getPropID() {
		return propID;
	}
 
	@Override
	public void setPropID(String propID) {
		this.propID = propID;
	}

	@Override
	public IModelProperties getProp() {
		return prop;
	}

	@Override
	public void setProp(IModelProperties prop) {
		this.prop = prop;
	}

	@Override
	public HashMap<String, String> getCloneItems() {
		return mapCloneItems;
	}

	@Override
	public void addCloneItems(String input, String output) {
		mapCloneItems.put(input, output);
	}

	@Override
	public String serialize() {

		return null;
	}

}
