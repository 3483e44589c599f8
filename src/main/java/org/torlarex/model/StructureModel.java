/*
 * A GenModel subtype that adds only a serial version of its own.
 */
package org.torlarex.model;

public class StructureModel extends GenModel {

	private static final long serialVersionUID = 8007109973587210143L;

}
