/*
 * Every call replaces the connection's points with exactly two, a start and an end, so the line
 * never bends.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Lays a FixedAnchorConnection as a straight line from the source figure's start offset to the
 * target figure's end offset. Other connections, such as the line shown while a connection is
 * drawn, run between their anchors' reference points.
 */
public class FixedAnchorConnectionRouter extends AbstractRouter
{
    public void route(Connection conn)
    {
        // The anchors' reference points are the default, and they are kept for any connection that
        // is not a FixedAnchorConnection.
        Point start = conn.getSourceAnchor().getReferencePoint().getCopy();
        Point end = conn.getTargetAnchor().getReferencePoint().getCopy();
        if (conn instanceof FixedAnchorConnection)
        {
            // A FixedAnchorConnection is cast to FixedAnchorPoint anchors on AbsFigure owners, and
            // each owner gives the offset it uses for this connection.
            FixedAnchorPoint sourceAnchor = (FixedAnchorPoint) conn.getSourceAnchor();
            FixedAnchorPoint targetAnchor = (FixedAnchorPoint) conn.getTargetAnchor();
            AbsFigure source = (AbsFigure) sourceAnchor.getOwner();
            AbsFigure target = (AbsFigure) targetAnchor.getOwner();
            // The anchors answer in their owners' coordinates.
            start = sourceAnchor.getLocation(source.getStartOffset(conn)).getCopy();
            end = targetAnchor.getLocation(target.getEndOffset(conn)).getCopy();
            // Each end is translated up to absolute coordinates from its owner, then back down to
            // the connection's own coordinates below. This way both ends meet in the layer where
            // the line is drawn.
            source.translateToAbsolute(start);
            target.translateToAbsolute(end);
        }
        conn.translateToRelative(start);
        conn.translateToRelative(end);

        PointList points = conn.getPoints();
        // The connection's own list is emptied and refilled, then set back so the figure takes the
        // new points.
        points.removeAllPoints();
        points.addPoint(start);
        points.addPoint(end);
        conn.setPoints(points);
    }
}
