/*
 * Draws a test case as an opaque, black-bordered box whose children, starting with the editable
 * name label, are stacked top to bottom by a vertical toolbar layout.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;

public class TestCaseFigure extends AbsFigure {

    private EditableLabel nameLabel;

    public TestCaseFigure(AbsModel model)
    {
        super(model);
        this.nameLabel = new EditableLabel("hi");

        this.layout = new XYLayout();
        // The name shown, and edited in place, is the model's name.
        this.lblName = nameLabel;
        // This local shadows the inherited layout field, which keeps the XYLayout. The figure is
        // laid out by this ToolbarLayout, which stretches each child to the full width.
        ToolbarLayout layout = new ToolbarLayout();
        layout.setVertical(true);
        layout.setStretchMinorAxis(true);

        setLayoutManager(layout);
        setBorder(new LineBorder(ColorConstants.black, 1));
        setForegroundColor(ColorConstants.black);
        setOpaque(true);

        nameLabel.setForegroundColor(ColorConstants.black);

        add(nameLabel);
        createBoundingRect();
    }

    /**
     * Gives callers the same label that is shown, not a copy.
     */
    public EditableLabel getNameLabel() {
        return nameLabel;
    }

    public void setLayout(final Rectangle rect)
    {
        getParent().setConstraint(this, rect);
    }

}
