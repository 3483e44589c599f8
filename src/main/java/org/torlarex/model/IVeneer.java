/*
 * Describes how a property is labelled: a VENEER_TYPE, a tag and a nature; the string constants
 * share the enum value names and setType takes either form.
 */
package org.torlarex.model;

public interface IVeneer {

    public enum VENEER_TYPE {
		STATIC,
		NAME_TAG, DYNAMIC_NAME_TAG, 
		PROPERTY_TAG, DYNAMIC_PROPERTY_TAG 
	}

	public static final String STATIC = "S";
	public static final String NAME_TAG = "NT";
	public static final String DYNAMIC_NAME_TAG = "DNT";
	public static final String PROPERTY_TAG = "PT";
	public static final String DYNAMIC_PROPERTY_TAG = "DPT";
	public VENEER_TYPE getType();
	public String getTag();
	public IVeneerNature getNature();
	public void setType(VENEER_TYPE type);
	public void setTag(String tag);
	public void setType(String type);
	public String serialize();

}
