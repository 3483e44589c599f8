/*
 * Gives each tag table cell its text by column: 0 is name, 1 is type and 2 is address; no column
 * shows an image.
 */
package org.torlarex.views;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.torlarex.bizLogic.model.Tags;

class TagsLabelProvider extends StyledCellLabelProvider implements
		ITableLabelProvider {
	@Override
	public Image getColumnImage(Object element, int columnIndex) {

		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		Tags tag = (Tags) element;

		switch (columnIndex) {
		case 0:
			return tag.getName();
		case 1:
			return tag.getType();
		case 2:
			return tag.getAddress();

		}
		// Any other column index gets null text.
		return null;
	}

}
