/*
 * BoundingBlModel subclass that adds only a serialization version ID.
 */
package org.torlarex.model;

public class HandlerModel extends BoundingBlModel {
	private static final long serialVersionUID = 1127354374012143424L;

}
