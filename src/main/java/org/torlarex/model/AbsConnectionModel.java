/*
 * Holds the type and the anchor properties of one connection, while the source and target node
 * fields come from AbsModel. Building a connection does not file it with its nodes; connect has to
 * be called for that. reconnect unfiles the connection from the old pair and files it with the new
 * pair.
 */
package org.torlarex.model;

/**
 * A connection between an anchor of a source model and an anchor of a target model. It is filed
 * with both ends only while connected.
 */
public abstract class AbsConnectionModel extends AbsModel implements IConnectionModel {

	private static final long serialVersionUID = 1L;

	/**
	 * The type number given at creation. The tests pass 1.
	 */
	protected int connectionType;
	/**
	 * Both anchor properties stay null until their setters are called, because the constructor
	 * does not set them.
	 */
	protected IModelProperties sourceAnchorPoint;
	protected IModelProperties targetAnchorPoint;

	public AbsConnectionModel(IObjectModel source, IObjectModel target, int connectionType) {
		this.sourceNode = source;
		this.targetNode = target;
		this.connectionType = connectionType;
	}

	@Override
	public IModelProperties getSourceAnchorPoint() {
		return sourceAnchorPoint;
	}

	public void setSourceAnchorPoint(IModelProperties sourceAnchorPoint) {
		this.sourceAnchorPoint = sourceAnchorPoint;
	}

	@Override
	public IModelProperties getTargetAnchorPoint() {
		return targetAnchorPoint;
	}

	public void setTargetAnchorPoint(IModelProperties targetAnchorPoint) {
		this.targetAnchorPoint = targetAnchorPoint;
	}

	/**
	 * Files this connection with its source and its target.
	 */
	public void connect() {
		sourceNode.addConnections(this);
		targetNode.addConnections(this);
	}

	/**
	 * Takes this connection out of its source and its target.
	 */
	public void disconnect() {
		sourceNode.removeConnection(this);
		targetNode.removeConnection(this);
	}

	@Override
	public void reconnect(IObjectModel sourceNode, IObjectModel targetNode) {
		// disconnect must run while the fields still name the old ends. Otherwise the connection
		// would stay filed with them and be filed a second time with the new ends.
		disconnect();
		this.sourceNode = sourceNode;
		this.targetNode = targetNode;
		connect();
	}
}
