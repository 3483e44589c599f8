/*
 * Tree edit part that binds its model as an AbsModel before each base visuals refresh, keeping the
 * class given at construction.
 */
package org.torlarex.editpart.tree;

import org.torlarex.model.AbsModel;

public class GenTreeEditPart<T> extends AbsTreeEditPart {
	private Class<?> modelClass;

	public GenTreeEditPart(Class<?> model) {
		modelClass = model;
	}

	@Override
	public void refreshVisuals() {
		model = (AbsModel) getModel();
		super.refreshVisuals();
	}
}
