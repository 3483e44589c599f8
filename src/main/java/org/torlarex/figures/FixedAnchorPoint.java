/*
 * Places a connection end at the owner figure's location plus a fixed offset.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;

public class FixedAnchorPoint extends ChopboxAnchor
{
    public void setName(String name){

    }
    public FixedAnchorPoint(IFigure owner)
    {
        super(owner);
    }
    @Override
    public Point getLocation(Point offset)
    {
        // The owner must be an AbsFigure. With the figure at (40, 60), an offset of (0, 12) gives
        // (40, 72), and a null offset gives the figure's own location.
        AbsFigure figure = (AbsFigure)getOwner();
        Point figLocation = figure.getLocation();
        if(offset != null)
        {
            int x = offset.x + figLocation.x;
            int y = offset.y + figLocation.y;
            return new Point(x,y);
        }
        return figLocation;
    }


}
