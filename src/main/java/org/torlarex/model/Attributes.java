/*
 * An immutable pair of an attribute id and its value, both set once in the constructor.
 */
package org.torlarex.model;

/**
 * One XML attribute, written as ID="value".
 */
public class Attributes {

	private String id;
	private String value;

	public Attributes(String id, String value) {
		this.id = id;
		this.value = value;
	}

	public String getID() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
