/*
 * A polyline connection that carries public start and end points for callers to set and read.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;

public class FixedAnchorConnection extends PolylineConnection
{
    public Point startPoint;
    public Point endPoint;
}
