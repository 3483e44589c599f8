/*
 * Draws a container block that, each time its layout is set, takes as its own children the sibling
 * models lying wholly inside its rectangle. Properties are added one at a time through the
 * inherited addProperty, which reads the inherited input and output offsets that are reset to 12
 * here.
 */
package org.torlarex.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IObjectModel;

public class BoundingBlFigure extends AbsFigure
{
    public BoundingBlFigure(final AbsModel model)
    {
        super(model);

        layout = new XYLayout();
        setLayoutManager(layout);

        lblName = new Label();
        add(lblName);
        lblName.setText("Untitled");
        if(model.getName() != null)
        {
            lblName.setText(model.getName());
        }
        setConstraint(lblName, new Rectangle(10, 10, -1, -1));

        createBoundingRect();

        List<IModelProperties> properties = model.getPropertiesList();
        inputOffset = 12;
        outputOffset = 12;
        for (IModelProperties property: properties)
        {
            addProperty(property);
        }
    }

    public void setLayout(final Rectangle rect)
    {
        getParent().setConstraint(this, rect);
        blockSelectEvent();
    }

    /**
     * Siblings are collected first and moved only after the scan, so the parent's children are not
     * changed while they are walked; a model without a parent is left alone.
     */
    protected synchronized void blockSelectEvent()
    {

        AbsModel parent = (AbsModel) model.getParent();

        if(parent == null ) {
            return;
        }
        List<IObjectModel> children =
                parent.getChildrenArray();
        List<IObjectModel> lstboundingChild = new ArrayList<IObjectModel>();

        for (IObjectModel child : children)
        {
            // Skips the block itself, whose rectangle would otherwise contain itself.
            if (child.equals(model))
            {
                continue;
            }
            if (withinBound((AbsModel) child))
            {
                lstboundingChild.add(child);
            }
        }

        // Each adopted child's rectangle is shifted into the block's coordinates, so a block at
        // (100, 50) turns a child at (130, 80) into (30, 30).
        Rectangle pos = model.getLayout();
        int offX = pos.x;
        int offY = pos.y;

        for (IObjectModel child : lstboundingChild)
        {
            parent.removeChild(child);
            pos = child.getLayout();
            pos.x -= offX;
            pos.y -= offY;
        }
        for (IObjectModel child : lstboundingChild)
        {
            model.addChild(child);
        }
        for (IObjectModel child : lstboundingChild)
        {
            pos = child.getLayout();
        }

    }
    /**
     * True only when the child's rectangle lies fully inside the block's rectangle, edges
     * included.
     */
    private boolean withinBound(IObjectModel child)
    {
        Rectangle childLayout = child.getLayout();
        Rectangle blockLayout = model.getLayout();
        return blockLayout.contains(childLayout);
    }

}
