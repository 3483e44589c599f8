package org.torlarex.figures.fileio;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.figures.AbsFigure;
import org.torlarex.model.AbsModel;

public class GetFileInfoFigure extends AbsFigure {
	
	public GetFileInfoFigure(AbsModel model)
	{
		super(model);
		layout = new XYLayout();
		setLayoutManager(layout);
		 
		lblName = new Label();

		add(lblName);
		// Width and height of -1 let XYLayout give the label its preferred size, 5 pixels in from
		// the top-left corner.
		setConstraint(lblName, new Rectangle(5, 5, -1, -1));

		this.setForegroundColor(ColorConstants.blue);
		this.setBorder(new LineBorder(3));
	}
	
	/**
	 * Sets the location and size of the shape. The location is relative to the
	 * parents figure's coordinate system.
	 * 
	 * @param rect
	 *            dimensions for the shape
	 */
	@Override
	public void setLayout(Rectangle rect)
	{
		// Needs a parent already; rect becomes this figure's constraint in the parent's layout.
		getParent().setConstraint(this, rect);
	}
}
