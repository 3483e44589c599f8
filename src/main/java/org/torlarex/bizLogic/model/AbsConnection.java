/*
 * Base for connection rules that link a source model's anchor to a target model's anchor.
 * setConnect records the anchor pairing on both models and creates a ConnectionModel and connects
 * it. insertConversion places a copy of the registered "typecast" model between source and target
 * and joins it to both ends. The subclass must set source, target and connectionType before
 * calling these methods.
 */
package org.torlarex.bizLogic.model;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.bizLogic.MapModel;
import org.torlarex.model.AbsModel;
import org.torlarex.model.ConnectionModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IObjectModel;

public abstract class AbsConnection implements IConnection {

	protected ConnectionModel conn;
	protected static final int HEIGHT = 20;
	protected static final int WIDTH = 20;
	protected static final int OFFSET = 20;
	protected AbsModel source;
	protected AbsModel target;
	protected int connectionType;

	/**
	 * The target comes first in the argument list. Each model stores its own anchor together with
	 * the opposite anchor.
	 */
	protected void setConnect(IObjectModel targetModel, IObjectModel sourceModel,
							IModelProperties targetAnchor, IModelProperties sourceAnchor) {

		targetModel.setConnectionNode(targetAnchor, sourceAnchor);
		sourceModel.setConnectionNode(sourceAnchor, targetAnchor);

		// The connectionType field must already hold the rule's type, because it goes into the new
		// connection.
		conn = new ConnectionModel(sourceModel, targetModel, connectionType);
    	conn.setSourceAnchorPoint(sourceAnchor);
        conn.setTargetAnchorPoint(targetAnchor);
    	conn.connect();

	}

	protected void insertConversion(IModelProperties sourceAnchor, IModelProperties targetAnchor)
		throws CloneNotSupportedException {
		// The typecast copy is added to the source's parent, so it appears in the same container
		// as the source.
		AbsModel parent = (AbsModel)source.getParent();
		MapModel mapModel = MapModel.getInstance();
		IObjectModel obj = mapModel.getMapModelDetails("typecast");
		// Layout is set on the registered typecast object before it is cloned, so the clone takes
		// that position.
		obj = setLayout(obj);
		IObjectModel item = (IObjectModel)obj.clone();
		parent.addChild(item);
    	IModelProperties tempTargetAnchor = getTargetAnchorPoint(item);
    	IModelProperties tempSourceAnchor = getSourceAnchorPoint(item);
    	// Source output leads to the typecast input, and the typecast output leads to the original
    	// target anchor.
    	setConnect(item, source, tempTargetAnchor, sourceAnchor);
    	setConnect(target, item, targetAnchor, tempSourceAnchor);
	}

	protected IObjectModel setLayout(IObjectModel item) {
		Rectangle targetLayout = target.getLayout();
		Rectangle sourceLayout = source.getLayout();
    	// For example, a source at x=100 with width 50 and a target at x=160 give x=150 and
    	// wSpace=10. That is less than 60, so the target moves to x=210. The typecast goes at
    	// x=170, width 20, which leaves a gap of 20 on each side.
    	int x = sourceLayout.x + sourceLayout.width;
    	int y = sourceLayout.y;
    	int wSpace = targetLayout.x - x;
    	int xPosition = 0;
    	if(wSpace < (WIDTH + 2 * OFFSET)) { // not sufficient space, shift target the needful
    		targetLayout.x = x + (2 * OFFSET) + WIDTH;
    		target.setLayout(targetLayout);
    	}
    	xPosition = x + OFFSET;
    	item.setLayout(new Rectangle(xPosition, y, WIDTH, HEIGHT));
		return item;
	}

	/**
	 * Returns the first OUTPUT property in list order, or null if the model has none.
	 */
	protected IModelProperties getSourceAnchorPoint(IObjectModel item) {
		List<IModelProperties> lst = item.getPropertiesList();
		for(IModelProperties prop:lst) {
			if(prop.getType() == IModelProperties.TYPE.OUTPUT) { return prop; }
		}
		return null;
	}


	/**
	 * Returns the first INPUT property in list order, or null if the model has none.
	 */
	protected IModelProperties getTargetAnchorPoint(IObjectModel item) {
		List<IModelProperties> lst = item.getPropertiesList();
		for(IModelProperties prop:lst) {
			if(prop.getType() == IModelProperties.TYPE.INPUT) { return prop; }
		}
		return null;
	}

}
