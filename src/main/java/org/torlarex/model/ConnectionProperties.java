package org.torlarex.model;

/**
 * One outgoing connection restored from XML, which is later passed to createConnection. id may be
 * null.
 */
public class ConnectionProperties {
	/**
	 * Target anchor of the connection.
	 */
	public String targetAnchor;
	/**
	 * Source anchor of the connection.
	 */
	public String sourceAnchor;
	/**
	 * current outgoing connection id
	 */
	public Integer id;
}
