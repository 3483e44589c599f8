package org.torlarex.editpolicies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.torlarex.model.AbsModel;

public class AppDeletePolicy extends ComponentEditPolicy {

	/**
	 * Delete takes the model out of its parent and undo puts it back. The diagram's root has no
	 * parent and is not deleted.
	 */
	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		final AbsModel model = (AbsModel) getHost().getModel();
		final AbsModel parent = (AbsModel) model.getParent();
		if (parent == null) {
			return null;
		}
		return new Command() {
			@Override
			public void execute() {
				parent.removeChild(model);
			}

			@Override
			public void undo() {
				parent.addChild(model);
			}
		};
	}
}
