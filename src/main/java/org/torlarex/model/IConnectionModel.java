package org.torlarex.model;

/**
 * Interface which represents the connection with source end, target end and "anchor points"
 */
public interface IConnectionModel {
	/**
	 * Gets the ending of the connection.
	 * @return Returns the target node.
	 */
	public IObjectModel getTargetNode();
	/**
	 * Gets the start point of the connection.
	 * @return Returns the source node.
	 */
	public IObjectModel getSourceNode();
	/**
	 * Gets the source anchor point.
	 * @return Returns anchor point.
	 */
	public IModelProperties getSourceAnchorPoint();
	/**
	 * Gets the target anchor point.
	 * @return Returns anchor point.
	 */
	public IModelProperties getTargetAnchorPoint();
	/**
	 * Allow reconnection of moved objects from their parents.
	 * @param sourceNode The node from which the outgoing connection begins.
	 * @param targetNode The node at which the connection ends.
	 */
	void reconnect(IObjectModel sourceNode,IObjectModel targetNode);
}
