/*
 * Connection rule for array anchors; execute does nothing and returns null.
 */
package org.torlarex.bizLogic.model;

import org.torlarex.model.IObjectModel;

/**
 *
 * Source is multi item type
 *
 */
public class ArrayConnection extends AbsConnection {

	@Override
	public MESSAGE execute(IObjectModel source, IObjectModel target, int connectionType) {


		return null;
	}

}
