/*
 * XY layout policy for the diagram. Moving or resizing reuses the command each model supplies.
 * Creation asks the new model for its create command, but only when the model accepts the host as
 * parent.
 */
package org.torlarex.editpolicies;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.torlarex.commands.AbsCommand;
import org.torlarex.commands.AbsNewCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.model.AbsModel;

public class AppEditLayoutPolicy extends XYLayoutEditPolicy {
	@Override
	protected Command createChangeConstraintCommand (EditPart part, Object constraint) {
		if(part == null) { 
			return null;
		}			
		AbsModel model = (AbsModel)part.getModel();
		// A model that returns null here leaves GEF with no command, so the part cannot be moved
		// or resized.
		AbsCommand command = model.getCommand();
		if(command != null) {
			command.setModel(part.getModel());
			command.setConstraint((Rectangle)constraint);
		}
		return command;
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		AbsModel model = (AbsModel)request.getNewObject();
		AbsParts part  = (AbsParts)getHost();
		
		if (request.getType() == RequestConstants.REQ_CREATE &&
				model.isValidHost(part)) {
			AbsNewCommand cmd = model.getNewCommand();
			cmd.setModel(request.getNewObject());
			cmd.setParent(getHost().getModel());
			Rectangle constraint = (Rectangle)getConstraintFor(request);
			// Drops above or left of the host's origin are pulled to 0, e.g. (-15, 40) becomes (0,
			// 40); the size is kept.
			constraint.x = constraint.x < 0 ? 0 : constraint.x;
			constraint.y = constraint.y < 0 ? 0 : constraint.y;
			// A click gives no size, and the block then takes the size its model defines.
			if (constraint.width < 0 && model.getModelDefinedSize() != null)
				constraint.setSize(model.getModelDefinedSize().getSize());
			cmd.setConstraint(constraint);
			return cmd;
		}
		// A request of another type, or a host the model rejects, gets no command, so the drop
		// does nothing.
		return null;
	}
}
