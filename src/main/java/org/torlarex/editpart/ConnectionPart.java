/*
 * Edit part for a connection drawn as a dashed one-pixel line. It reads its end points through
 * AbsConnectionModel's source and target anchor properties when the figure is created. The
 * policies allow deletion and dragging of either end, and the connection policy is installed under
 * the layout role.
 */
package org.torlarex.editpart;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.swt.SWT;
import org.torlarex.editpolicies.AppConnectionDeleteEditPolicy;
import org.torlarex.figures.FixedAnchorConnection;
import org.torlarex.model.AbsConnectionModel;

public class ConnectionPart extends AppAbstractConnectionEditPart 
{
	protected IFigure createFigure() 
	{
		FixedAnchorConnection connection = new FixedAnchorConnection();
		connection.setLineWidth(1);
		AbsConnectionModel connModel = (AbsConnectionModel)getModel();
		connection.startPoint = connModel.getSourceAnchorPoint().getAnchorPoint();
		connection.endPoint = connModel.getTargetAnchorPoint().getAnchorPoint();
		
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
