/*
 * Connection rule for collection anchors; execute does nothing and returns null.
 */
package org.torlarex.bizLogic.model;

import org.torlarex.model.IObjectModel;

public class CollectionConnection extends AbsConnection {

	@Override
	public MESSAGE execute(IObjectModel source, IObjectModel target, int connectionType) {

		return null;
	}

}
