/*
 * Keeps a tag row when no search is set, or when the search is a case-insensitive prefix of its
 * name, type or address.
 */
package org.torlarex.views;

import org.eclipse.jface.viewers.Viewer;
import org.torlarex.bizLogic.model.Tags;

class TagsFilter extends AbsViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		Tags tag = (Tags) element;
		// A zero length means no search is set, so all rows pass.
		if (length < 1)
			return true;

		if (matchString(strSearch, tag.getName()))
			return true;

		if (matchString(strSearch, tag.getType()))
			return true;
		if (matchString(strSearch, tag.getAddress()))
			return true;

		return false;
	}

}
