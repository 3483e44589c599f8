/*
 * Asks each model for its own tree edit part and binds the model to it. A null model, or a model
 * that offers no part, yields null.
 */
package org.torlarex.editpart.tree;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.torlarex.model.AbsModel;

public class AppTreeEditPartFactory implements EditPartFactory {
	public AppTreeEditPartFactory() {
	}

	@Override
	public EditPart createEditPart(EditPart context, Object model) {
		EditPart part = null;
		
		if(model == null) {
			return null;
		}
		
		AbsModel temp = (AbsModel)model; 
		part = temp.getTreeEditPart();
		
		if (part != null) {
			part.setModel(model);
		}
		
		return part;
	}
}
