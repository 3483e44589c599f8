package org.torlarex.views;

import org.eclipse.jface.viewers.Viewer;
import org.torlarex.bizLogic.model.Alarms;

/**
 * Shows every row for an empty search; otherwise a row passes if any of five fields starts with
 * the search text.
 */
class AlarmsFilter extends AbsViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		Alarms tag = (Alarms) element;
		if (length < 1)
			return true;

		if (matchString(strSearch, tag.getTagName()))
			return true;

		if (matchString(strSearch, tag.getName()))
			return true;
		if (matchString(strSearch, tag.getHighCutOff()))
			return true;
		if (matchString(strSearch, tag.getLowCutOff()))
			return true;
		if (matchString(strSearch, tag.getDescription()))
			return true;

		return false;
	}

}
