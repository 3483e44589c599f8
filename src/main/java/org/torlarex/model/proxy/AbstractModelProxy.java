/*
 * Holds a model given through setModel and leaves cloning to subclasses, which build their copies
 * from that model.
 */
package org.torlarex.model.proxy;

import org.torlarex.model.AbsModel;

public abstract class AbstractModelProxy implements IModelProxy {

	protected AbsModel model;
	
	
	public void setModel(AbsModel model){
		this.model = model;
	}

	@Override
	protected abstract Object clone() throws CloneNotSupportedException;
	
}
