/*
 * Checks where block figures place their output anchors and how they take a new layout, using real
 * draw2d figures. canvas() wraps a figure in a 1000 by 1000 parent with an XYLayout and the system
 * font, so that sizes and places can be worked out without an editor.
 */
package org.torlarex.figures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;
import org.torlarex.Diagram;
import org.torlarex.model.AbsModel;
import org.torlarex.model.GenModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.LibBlockModel;

public class FigureLayoutTest {

	private static Figure canvas(Figure block) {
		Figure canvas = new Figure();
		canvas.setLayoutManager(new XYLayout());
		canvas.setBounds(new Rectangle(0, 0, 1000, 1000));
		// A font is set because figures measure their text with it, and Display.getDefault()
		// creates a display if none exists yet.
		canvas.setFont(Display.getDefault().getSystemFont());
		canvas.add(block);
		return canvas;
	}

	@Test
	public void eachOutputAnchorIsFoundWhereItIsDrawn() throws Exception {
		AbsModel add = Diagram.place(Diagram.open("anchors"), "add", 10, 10);
		LogicEditorGenFigure figure = new LogicEditorGenFigure(add);
		figure.setBounds(new Rectangle(10, 10, 90, 60));
		// A clone of the sum output with a new ID adds a second output anchor, so the figure has
		// more than one anchor to place.
		IModelProperties carry = (IModelProperties) add.getProperty("sum").clone();
		carry.setID("carry");
		figure.addProperty(carry);
		figure.repaint();
		// Each drawn anchor's y, taken relative to the figure's top, must be a key in
		// mapOPAnchorPoints.
		for (ImageFigure anchor : figure.lstOutputAnchorPoint)
			assertNotNull(figure.mapOPAnchorPoints.get(anchor.getLocation().y - figure.getLocation().y));
	}

	@Test
	public void blocksTakeTheirNewPlaceAndSize() throws Exception {
		LibBlockModel root = Diagram.open("layout");
		CaseFigure cases = new CaseFigure(Diagram.place(root, "case", 10, 10));
		Figure canvas = canvas(cases);
		cases.setLayout(new Rectangle(10, 10, 300, 150));
		canvas.validate();
		Button right = (Button) cases.getChildren().stream().filter(child -> child instanceof Button).skip(1).findFirst().get();
		// The case figure's second button must sit 20 pixels in from its right edge: 10 + 300 - 20
		// = 290.
		assertEquals(10 + 300 - 20, right.getBounds().x);

		GenModel unsized = new GenModel();
		LogicEditorGenFigure block = new LogicEditorGenFigure(unsized);
		canvas = canvas(block);
		block.setLayout(new Rectangle(40, 50, 120, 70));
		// An unsized block still hands its new rectangle to the parent's layout as its constraint.
		assertEquals(new Rectangle(40, 50, 120, 70), canvas.getLayoutManager().getConstraint(block));
	}
}
