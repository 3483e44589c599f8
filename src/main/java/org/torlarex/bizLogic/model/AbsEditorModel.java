/*
 * Empty base class with only a no-argument constructor.
 */
package org.torlarex.bizLogic.model;

public class AbsEditorModel {

	public AbsEditorModel() {
	}

}
