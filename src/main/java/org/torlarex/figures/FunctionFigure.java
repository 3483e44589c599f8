/*
 * Draws a function block as a blue figure with a 5-pixel line border, with its name label above a
 * return-type label; neither label gets text here.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;

public class FunctionFigure extends AbsFigure
{

    private Label lblReturnType;
    public FunctionFigure(final AbsModel model)
    {
        super(model);
        layout = new XYLayout();
        setLayoutManager(layout);

        lblName = new Label();
        add(lblName);

        lblReturnType = new Label();
        add(lblReturnType);

        // Both labels take their preferred size, with the return type 10 pixels below the name.
        setConstraint(lblName, new Rectangle(5, 5, -1, -1));
        setConstraint(lblReturnType, new Rectangle(5, 15, -1, -1));

        setForegroundColor(ColorConstants.blue);
        setBorder(new LineBorder(5));
    }

    /**
     * The figure must already have a parent, whose layout receives rect as this figure's
     * constraint.
     */
    public void setLayout(final Rectangle rect)
    {
        getParent().setConstraint(this, rect);
    }

    @Override
    public void updateModel(AbsModel model)
    {
        super.updateModel(model);
    }



}
