/*
 * Turns connection drawing and endpoint dragging on a node into commands. Creating a connection
 * takes two steps: on the source node a ConnectionCreateCommand is built with the source and the
 * connection type and stored in the request as its start command, and on the target node that same
 * command is taken back and given the target. Dragging either end of an existing connection wraps
 * it in a ConnectionReconnectCommand naming this host's model as the new source or target.
 */
package org.torlarex.editpart;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.torlarex.commands.ConnectionCreateCommand;
import org.torlarex.model.AbsModel;
import org.torlarex.model.ConnectionModel;

public class AppConnectionPolicy extends GraphicalNodeEditPolicy 
{

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) 
	{
		// Depends on the start command stored by getConnectionCreateCommand; the cast requires the
		// connection to have been started through this policy.
		ConnectionCreateCommand cmd = (ConnectionCreateCommand) request.getStartCommand();
		AbsModel targetNode = (AbsModel)this.getHost().getModel();
		cmd.setTargetNode(targetNode);
		return cmd;
	}

	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) 
	{
		ConnectionCreateCommand cmd = new ConnectionCreateCommand();
		AbsModel sourceNode = (AbsModel)this.getHost().getModel();
		// The new-object type must be the text of an integer, so "2" gives connection type 2; any
		// other text makes parseInt throw.
		cmd.setConnectionType(Integer.parseInt(request.getNewObjectType().toString()));
		cmd.setSourceNode(sourceNode);
		request.setStartCommand(cmd);
		return cmd;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) 
	{
		ConnectionModel conn = (ConnectionModel)request.getConnectionEditPart().getModel();
		AbsModel sourceNode = (AbsModel)this.getHost().getModel();
		
		ConnectionReconnectCommand cmd = new ConnectionReconnectCommand(conn);
		cmd.setNewSourceNode(sourceNode);			
		
		return cmd;
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) 
	{
		ConnectionModel conn = (ConnectionModel)request.getConnectionEditPart().getModel();
		AbsModel targetNode = (AbsModel)this.getHost().getModel();
		
		ConnectionReconnectCommand cmd = new ConnectionReconnectCommand(conn);
		cmd.setNewTargetNode(targetNode);			
		
		return cmd;
	}

	
}
