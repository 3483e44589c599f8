/*
 * Base class for saving and restoring one model object. The model is held here through setModel,
 * and subclasses implement both operations.
 */
package org.torlarex.bizLogic;

import org.torlarex.model.AbsModel;

public abstract class AbsSaveModel {
	private AbsModel model;
	
	public AbsModel getModel() {
		return model;
	}
	public abstract void saveModel();
	public abstract void restoreModel();
	
	public void setModel(AbsModel model) {
		this.model = model;
	}
}
