/*
 * Draws a library block as a blue figure with a 3-pixel line border and a single name label at (5,
 * 5), sized to its preferred size. The label gets no text here.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;

public class LibBlockFigure extends AbsFigure
{

    public LibBlockFigure(final AbsModel model)
    {
        super(model);

        layout = new XYLayout();
        setLayoutManager(layout);
        lblName = new Label();
        add(lblName);
        setConstraint(lblName, new Rectangle(5, 5, -1, -1));
        setForegroundColor(ColorConstants.blue);
        setBorder(new LineBorder(3));
    }
}
