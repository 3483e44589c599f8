/*
 * GEF creation factory that reports the connection type given at construction as its object type
 * and returns null as the new object.
 */
package org.torlarex.model;

import org.eclipse.gef.requests.CreationFactory;

public class ConnectionCreationFactory implements CreationFactory {

	private int connectionType;

	public ConnectionCreationFactory(int connectionType) {
		this.connectionType = connectionType;
	}

	public Object getNewObject() {
		return null;
	}

	public Object getObjectType() {
		return this.connectionType;
	}
}
