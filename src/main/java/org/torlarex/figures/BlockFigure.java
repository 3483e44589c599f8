/*
 * Draws a block with its name label and one anchor image per input or output property. Inputs sit
 * at the left edge and outputs at a fixed horizontal offset. The constructor fills the inherited
 * anchor lists and the offset-keyed maps in property order, so a property can be found by the
 * vertical offset of its anchor.
 */
package org.torlarex.figures;

import java.util.List;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.util.def;

public class BlockFigure extends AbsFigure
{
	public BlockFigure(final AbsModel model)
	{
		super(model);

		layout = new XYLayout();
		setLayoutManager(layout);

		lblName = new Label();
		lblName.setText("Untitled");
		if(model.getName() != null)
		{
			lblName.setText(model.getName());
		}
		add(lblName);
		// Width and height of -1 let XYLayout give the label its preferred size.
		setConstraint(lblName, new Rectangle(10, 10, -1, -1));

        createBoundingRect();

		List<IModelProperties> properties = model.getPropertiesList();
		// Inputs and outputs keep separate vertical counters that start at 12 and step by 9, so
		// three inputs sit at 12, 21 and 30 whatever outputs come between them.
		int inputOffset = 12;
		int outputOffset = 12;

		for (IModelProperties logicProperty: properties)
        {
            ImageFigure anchorPoint = null;
			switch (logicProperty.getType())
            {
                case INPUT:

					anchorPoint = createAnchorpoint(0, inputOffset, IModelProperties.TYPE.INPUT);
                    lstInputAnchorPoint.add(anchorPoint);
                    mapIPAnchorPoints.put(inputOffset, logicProperty);
                    inputOffset += 9;
                    break;
                case OUTPUT:
                    anchorPoint = createAnchorpoint(def.ANCHOR_OP_OFFSET, outputOffset, IModelProperties.TYPE.OUTPUT);
                    lstOutputAnchorPoint.add(anchorPoint);
                    mapOPAnchorPoints.put(outputOffset, logicProperty);
                    outputOffset += 9;
            }

		}
	}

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
