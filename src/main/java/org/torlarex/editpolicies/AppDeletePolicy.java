/*
 * Answers a delete request for a block with an anonymous command. The command works on the model,
 * its parent and its connections as they stand when the request is made.
 */
package org.torlarex.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.torlarex.commands.ConnUtil;
import org.torlarex.model.AbsConnectionModel;
import org.torlarex.model.AbsModel;

public class AppDeletePolicy extends ComponentEditPolicy {

	/**
	 * Delete takes the model and its connections out of its parent and undo puts them back. The
	 * diagram's root has no parent and is not deleted.
	 */
	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		final AbsModel model = (AbsModel) getHost().getModel();
		final AbsModel parent = (AbsModel) model.getParent();
		if (parent == null) {
			return null;
		}
		// Both lists are copied into one list now, so execute and undo work on the same
		// connections even after deleteConn has taken them out of the model's own lists.
		final List<AbsConnectionModel> connections = new ArrayList<AbsConnectionModel>(model.getSourceConnectionsArray());
		connections.addAll(model.getTargetConnectionsArray());
		return new Command() {
			@Override
			public void execute() {
				// The connections go first, before the block leaves its parent.
				for (AbsConnectionModel conn : connections)
					ConnUtil.getInstance().deleteConn(conn);
				parent.removeChild(model);
			}

			@Override
			public void undo() {
				// Undo reverses the order: the block returns to its parent first, then each
				// connection is filed again with both of its ends.
				parent.addChild(model);
				for (AbsConnectionModel conn : connections)
					conn.connect();
			}
		};
	}
}
