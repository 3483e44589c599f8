/*
 * Keeps an alarm row when no search is set, or when the search is a case-insensitive prefix of its
 * tag name, name, high cutoff, low cutoff or description.
 */
package org.torlarex.views;

import org.eclipse.jface.viewers.Viewer;
import org.torlarex.bizLogic.model.Alarms;

class AlarmsFilter extends AbsViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		Alarms alarm = (Alarms) element;
		// Before any search is set, length is 0, so every row shows and the null search string is
		// never used.
		if (length < 1)
			return true;

		if (matchString(strSearch, alarm.getTagName()))
			return true;

		if (matchString(strSearch, alarm.getName()))
			return true;
		if (matchString(strSearch, alarm.getHighCutOff()))
			return true;
		if (matchString(strSearch, alarm.getLowCutOff()))
			return true;
		if (matchString(strSearch, alarm.getDescription()))
			return true;

		return false;
	}

}
