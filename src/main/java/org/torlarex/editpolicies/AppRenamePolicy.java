/*
 * Answers requests of type "rename" with a RenameCommand on the host's model, taking the new name
 * from the request's extended data under "newName". Requests of any other type, and null requests,
 * get no command.
 */
package org.torlarex.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.torlarex.commands.RenameCommand;

public class AppRenamePolicy extends AbstractEditPolicy {
	
	@Override
	public Command getCommand(Request request) {
		
		if(request == null) { 
			return null;
		}
		
		if(request.getType().equals("rename")) {
			return createCommand(request);
		}
		return null;
	}

	private Command createCommand(Request request) {
		RenameCommand command = new RenameCommand();
		command.setModel(getHost().getModel());
		command.setNewname((String)request.getExtendedData().get("newName"));
		return command;
	}
}
