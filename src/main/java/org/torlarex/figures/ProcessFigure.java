/*
 * A container block that takes in enclosed siblings and then tells its ProcessModel each time it
 * is laid out. Its connection offsets keep only their vertical part.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.torlarex.model.AbsModel;
import org.torlarex.model.ProcessModel;

public class ProcessFigure extends BoundingBlFigure {

    private int count = 0;

    public ProcessFigure(AbsModel model) {
        super(model);
    }

    protected synchronized void blockSelectEvent() {
        // Siblings are adopted first, so the model is told after its children have changed.
        super.blockSelectEvent();
        ((ProcessModel) model).blockSelected();
    }

    public void repaint() {
        super.repaint();

    }

    public Point getLimit() {
        if (limit != null) {
            return limit;
        }
        return limit;
    }

    public Point getEndOffset(Connection conn) {
        Point endOffset = super.getEndOffset(conn);
        // A null end offset is passed through unchanged, as the start offset is.
        if (endOffset == null) {
            return null;
        }
        // Only the vertical offset is kept, so (150, 30) becomes (0, 30); this changes the point
        // the superclass returned.
        endOffset.x = 0;
        return endOffset;
    }

    public Point getStartOffset(Connection conn) {
        Point startOffset = super.getStartOffset(conn);
        if (startOffset == null) {
            return null;
        }
        startOffset.x = 0;
        return startOffset;
    }

}
