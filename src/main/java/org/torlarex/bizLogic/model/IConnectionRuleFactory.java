/*
 * Contract for choosing a connection rule from a pair of anchors.
 */
package org.torlarex.bizLogic.model;

import org.torlarex.model.IModelProperties;

public interface IConnectionRuleFactory {

	IConnection getConnectionType(IModelProperties sourceAnchor, IModelProperties targetAnchor);

}
