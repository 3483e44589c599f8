/*
 * Picks the connection rule from the source anchor's type alone; the target anchor is not used.
 * Plain input, output and bidirectional types get DefaultConnection, array types get
 * ArrayConnection and collection types get CollectionConnection. Any other type returns null.
 */
package org.torlarex.bizLogic.model;

import org.torlarex.model.IModelProperties;

public class ConnectionRuleFactory implements IConnectionRuleFactory {

	@Override
	public IConnection getConnectionType(IModelProperties sourceAnchor, IModelProperties targetAnchor) {

		IConnection connType = null;
		IModelProperties.TYPE type = sourceAnchor.getType();
		switch (type) {
			case INPUT:
			case OUTPUT:
			case BI_OUTPUT:
			case BI_INPUT:
				connType = new DefaultConnection();
				break;
			case ARRAY_INPUT:
			case ARRAY_OUTPUT:
				connType = new ArrayConnection();
				break;
			case COLLECTION_INPUT:
			case COLLECTION_OUTPUT:
				connType = new CollectionConnection();
				break;
			default :
				break;
		}

		return connType;
	}

}
