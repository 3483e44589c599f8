package org.torlarex.figures;

import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Point;

/**
 * Lays a FixedAnchorConnection as a straight line from the source figure's start offset to the
 * target figure's end offset. Other connections, such as the feedback line while a connection is
 * drawn, are laid between their anchors.
 */
public class FixedAnchorConnectionRouter extends AbstractRouter
{
    public void route(Connection conn)
    {
        if (!(conn instanceof FixedAnchorConnection))
        {
            ConnectionRouter.NULL.route(conn);
            return;
        }
        FixedAnchorPoint sourceAnchor = (FixedAnchorPoint) conn.getSourceAnchor();
        FixedAnchorPoint targetAnchor = (FixedAnchorPoint) conn.getTargetAnchor();
        AbsFigure source = (AbsFigure) sourceAnchor.getOwner();
        AbsFigure target = (AbsFigure) targetAnchor.getOwner();

        Point start = sourceAnchor.getLocation(source.getStartOffset(conn)).getCopy();
        Point end = targetAnchor.getLocation(target.getEndOffset(conn)).getCopy();
        // The anchors answer in their owners' coordinates.
        source.translateToAbsolute(start);
        target.translateToAbsolute(end);
        conn.translateToRelative(start);
        conn.translateToRelative(end);

        PointList points = conn.getPoints();
        points.removeAllPoints();
        points.addPoint(start);
        points.addPoint(end);
        conn.setPoints(points);
    }
}
