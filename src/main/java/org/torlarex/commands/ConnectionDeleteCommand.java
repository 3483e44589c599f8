/*
 * Deletes one connection through ConnUtil.deleteConn, which clears both ends' anchors and
 * disconnects it. Undo calls connect() on the same object. setLink must be called first.
 */
package org.torlarex.commands;

import org.eclipse.gef.commands.Command;
import org.torlarex.model.AbsConnectionModel;

public class ConnectionDeleteCommand extends Command {

	 private AbsConnectionModel conn;
	 
	public void setLink(Object model) {
		// The cast throws ClassCastException for anything that is not an AbsConnectionModel.
		conn = (AbsConnectionModel) model;
	}

	
	@Override
	public boolean canExecute() {
		if (conn == null)
			return false;

		return true;
	}

	@Override
	public boolean canUndo() {
		if (conn == null)
			return false;

		return true;

	}

	@Override
	public void execute() {
		ConnUtil connUtil = ConnUtil.getInstance();
		connUtil.deleteConn(conn);
	}

	@Override
	public void undo() {
		conn.connect();
	}
}
