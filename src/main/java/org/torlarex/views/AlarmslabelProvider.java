/*
 * Gives each alarm table cell its text by column index, in the same order as AlarmsView's titles:
 * name, tag, high cutoff, low cutoff and description; no column shows an image.
 */
package org.torlarex.views;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.torlarex.bizLogic.model.Alarms;

class AlarmslabelProvider extends StyledCellLabelProvider implements
		ITableLabelProvider {
	@Override
	public Image getColumnImage(Object element, int columnIndex) {

		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		Alarms alarm = (Alarms) element;

		switch (columnIndex) {
		case 0:
			return alarm.getName();
		case 1:
			return alarm.getTagName();
		case 2:
			return alarm.getHighCutOff();
		case 3:
			return alarm.getLowCutOff();
		case 4:
			return alarm.getDescription();

		}
		// Column indexes outside 0 to 4 get null text.
		return null;
	}

}
