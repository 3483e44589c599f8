/*
 * Stand-in for draw2d's PolylineShape, which the served draw2d 3.2 lacks. Written from this
 * project's callers (AbsFigure): a straight line from a start point to an end point, both relative
 * to the figure's bounds. Only the points on the line, or within two pixels of it, are inside the
 * shape. Shipped as a fragment of the draw2d bundle.
 */
package org.eclipse.draw2d;

import java.awt.geom.Line2D;

import org.eclipse.draw2d.geometry.Point;

public class PolylineShape extends Shape {

	/**
	 * Only a start point and an end point are kept here, whereas draw2d's own PolylineShape holds
	 * a whole list of points.
	 */
	private Point start = new Point();
	private Point end = new Point();

	public Point getStart() {
		return start.getCopy();
	}

	public Point getEnd() {
		return end.getCopy();
	}

	public void setStart(Point start) {
		this.start = start.getCopy();
		repaint();
	}

	public void setEnd(Point end) {
		this.end = end.getCopy();
		repaint();
	}

	public boolean containsPoint(int x, int y) {
		Point origin = getBounds().getLocation();
		Point from = start.getTranslated(origin);
		Point to = end.getTranslated(origin);
		return Line2D.ptSegDist(from.x, from.y, to.x, to.y, x, y) <= getLineWidth() / 2.0 + 2;
	}

	protected void fillShape(Graphics graphics) {
	}

	protected void outlineShape(Graphics graphics) {
		Point origin = getBounds().getLocation();
		graphics.drawLine(start.getTranslated(origin), end.getTranslated(origin));
	}
}
