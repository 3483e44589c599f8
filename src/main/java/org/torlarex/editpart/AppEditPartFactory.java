/*
 * Creates edit parts by asking each model object for its own edit part and attaching the model to
 * it; a null model yields a null part, and a model that is not an AbsModel fails the cast.
 */
package org.torlarex.editpart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.torlarex.model.AbsModel;

public class AppEditPartFactory implements EditPartFactory 
{
	public EditPart createEditPart(EditPart context, Object model) 
	{
		AbstractGraphicalEditPart part = null;
		AbsModel editModel = (AbsModel)model;
		if (model != null) 
		{
			part = editModel.getEditPart();
		}
		if (part != null) 
			part.setModel(model);
		return part;
	}
}
