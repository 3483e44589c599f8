/*
 * Records both ends of the connection when the command is built. Each setter replaces one of the
 * new ends, and an end that is never set stays where it was. execute and undo both go through
 * reconnect, so moving one end or both is a single step on the command stack.
 */
package org.torlarex.editpart;

import org.eclipse.gef.commands.Command;
import org.torlarex.model.AbsModel;
import org.torlarex.model.ConnectionModel;
import org.torlarex.model.IObjectModel;

/**
 * Moves one end of a connection to another node; undo moves it back.
 */
public class ConnectionReconnectCommand extends Command 
{
	private ConnectionModel conn;
	private IObjectModel oldSourceNode;
	private IObjectModel oldTargetNode;
	private IObjectModel newSourceNode;
	private IObjectModel newTargetNode;

	public ConnectionReconnectCommand(ConnectionModel conn)
	{
		this.conn = conn;
		oldSourceNode = conn.getSourceNode();
		oldTargetNode = conn.getTargetNode();
		newSourceNode = oldSourceNode;
		newTargetNode = oldTargetNode;
	}

	public void setNewSourceNode(AbsModel sourceNode)
	{
		newSourceNode = sourceNode;
	}

	public void setNewTargetNode(AbsModel targetNode)
	{
		newTargetNode = targetNode;
	}

	@Override
	public void execute()
	{
		conn.reconnect(newSourceNode, newTargetNode);
	}

	@Override
	public void undo()
	{
		conn.reconnect(oldSourceNode, oldTargetNode);
	}
}
