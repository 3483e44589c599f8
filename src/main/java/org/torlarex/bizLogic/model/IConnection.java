/*
 * Contract for a connection rule: execute links a source to a target and reports one of the
 * MESSAGE outcomes.
 */
package org.torlarex.bizLogic.model;

import org.torlarex.model.IObjectModel;

public interface IConnection {

	enum MESSAGE { DATA_TYPE_MISMATCH, INVALID_CONNECTION, CONNECTED };

	MESSAGE execute(IObjectModel source, IObjectModel target, int connectionType);

}
