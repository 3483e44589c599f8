/*
 * A plain holder for one tag's fields, filled once by the constructor, and only type and address
 * have getters. The name goes into the name field inherited from AbsBizModel.
 */
package org.torlarex.bizLogic.model;

/**
 * A project tag: its data type, address, length, value and direction are kept as strings.
 */
public class Tags extends AbsBizModel {

	private String type;
	private String address;
	private String length;
	private String value;
	private String direction;

	public Tags(String name, String type, String address, String length, String value, String direction) {
		this.name = name;
		this.type = type;
		this.address = address;
		this.length = length;
		this.value = value;
		this.direction = direction;
	}

	public String getType() {
		return type;
	}

	public String getAddress() {
		return address;
	}
}
