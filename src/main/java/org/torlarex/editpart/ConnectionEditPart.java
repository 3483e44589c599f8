/*
 * Edit part for a connection between nodes, drawn as a dashed one-pixel line. Its start and end
 * points are taken from the anchor points stored on the model's source and target properties. The
 * connection can be deleted, its ends can be dragged to reconnect, and the connection policy is
 * installed under the layout role.
 */
package org.torlarex.editpart;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.swt.SWT;
import org.torlarex.editpolicies.AppConnectionDeleteEditPolicy;
import org.torlarex.figures.FixedAnchorConnection;
import org.torlarex.model.ConnectionModel;
import org.torlarex.model.IModelProperties;

public class ConnectionEditPart extends AppAbstractConnectionEditPart 
{
	protected IFigure createFigure() 
	{
		FixedAnchorConnection connection = new FixedAnchorConnection();
		connection.setLineWidth(1);
		ConnectionModel connModel = (ConnectionModel)getModel();
		IModelProperties source = connModel.getSourceAnchorPoint();
		IModelProperties target = connModel.getTargetAnchorPoint();
		// The points are assigned only here, when the figure is created.
		connection.startPoint = source.getAnchorPoint();
		connection.endPoint = target.getAnchorPoint();
		
	    connection.setLineStyle(SWT.LINE_DASH);
	    return connection;
	}
	
	@Override
	protected void createEditPolicies() 
	{
		installEditPolicy(EditPolicy.CONNECTION_ROLE, new AppConnectionDeleteEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new AppConnectionPolicy());
	}

}
