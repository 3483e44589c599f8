/*
 * Undoable command that links two nodes. The source, target and connection type are set first,
 * then execute hands them to ConnUtil.createConn. The returned connection is kept so that undo can
 * disconnect it. canExecute rejects a missing end and a node joined to itself, judged by equals.
 */
package org.torlarex.commands;

import org.eclipse.gef.commands.Command;
import org.torlarex.model.AbsModel;
import org.torlarex.model.ConnectionModel;

public class ConnectionCreateCommand extends Command {

	private AbsModel source;
	private AbsModel target;
	/**
	 * Stays 0 unless setConnectionType is called before execute.
	 */
	private int connectionType;
	private ConnectionModel conn;

	public ConnectionCreateCommand() {
	}

	public void setSourceNode(AbsModel sourceNode) {
		source = sourceNode;
	}

	public void setTargetNode(AbsModel targetNode) {
		target = targetNode;
	}

	@Override
	public boolean canExecute() {

		if ((source == null) || (target == null))
			return false;

		if (source.equals(target))
			return false;

		return true;
	}

	@Override
	public void execute() {
		ConnUtil connUtil = ConnUtil.getInstance();

		conn = connUtil.createConn(source, target,connectionType);

	}

	@Override
	public boolean canUndo() {
		// conn is set only by execute, so undo is offered only after the command has run.
		if (source == null || target == null || conn == null)
			return false;

		return true;

	}

	@Override
	public void undo() {
		conn.disconnect();
		return;
	}
	
	
	 public void setConnectionType(int connectionType) {
		
		this.connectionType = connectionType;
	}

	 public int getConnectionType() {
		return (connectionType);
	}
}
