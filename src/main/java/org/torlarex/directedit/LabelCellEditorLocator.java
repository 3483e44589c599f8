/*
 * Maps the label's text bounds to absolute coordinates, then sizes the text widget to the larger
 * of those bounds and its preferred size in each dimension.
 */
package org.torlarex.directedit;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

/**
 * Places the cell editor's text field over the label's text, at least as large as its content.
 */
public class LabelCellEditorLocator implements CellEditorLocator {

	private Label label;

	public LabelCellEditorLocator(Label label) {
		this.label = label;
	}

	public void relocate(CellEditor celleditor) {
		Text text = (Text) celleditor.getControl();
		// A copy is taken so that the translation below leaves the label's own bounds untouched.
		Rectangle rect = label.getTextBounds().getCopy();
		label.translateToAbsolute(rect);
		Point size = text.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// Example: a text area of 40 by 15 and a widget wanting 52 by 19 give bounds of 52 by 19
		// at the label's position.
		text.setBounds(rect.x, rect.y, Math.max(size.x, rect.width), Math.max(size.y, rect.height));
	}
}
