package org.torlarex.editpart;

import org.eclipse.gef.editparts.AbstractConnectionEditPart;

/**
 * Base of the connection parts; the model is an AbsConnectionModel.
 */
public abstract class AppAbstractConnectionEditPart extends AbstractConnectionEditPart 
{
}
