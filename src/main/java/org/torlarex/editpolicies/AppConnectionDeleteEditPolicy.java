/*
 * Answers a delete request on a connection part with a ConnectionDeleteCommand aimed at that
 * part's model, so deleting a connection goes through the command stack.
 */
package org.torlarex.editpolicies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.torlarex.commands.ConnectionDeleteCommand;

public class AppConnectionDeleteEditPolicy extends ConnectionEditPolicy {

	@Override
	protected Command getDeleteCommand(GroupRequest request) {
		ConnectionDeleteCommand cmd = new ConnectionDeleteCommand();
		cmd.setLink(getHost().getModel());
		return cmd;
	}
}
