/*
 * An editor block whose first two repaints are ordinary and whose later ones redraw the bounding
 * rectangle instead.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;

public class OperationFigure extends LogicEditorGenFigure {

    private int count = 0;

    public OperationFigure(AbsModel model) {
        super(model);

    }

    public void repaint() {
        Rectangle rect = getBounds();
        // The counter never resets.
        count++;
        if (count <= 2) {
            super.repaint();
        } else {
            updateBoundingRect(rect);
        }
    }

}
