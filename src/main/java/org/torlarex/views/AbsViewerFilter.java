/*
 * Base filter that keeps the search text and its length for subclasses' select methods.
 */
package org.torlarex.views;

import org.eclipse.jface.viewers.ViewerFilter;

public abstract class AbsViewerFilter extends ViewerFilter {
	protected String strSearch;
	protected int length;

	// case-insensitive prefix match of input against data
	protected boolean matchString(String input, String data) {
		String temp;
		// Fields shorter than the search never match; for example, search "ab" matches "ABc"
		// through "AB", but not "a".
		if (data.length() >= length) {
			temp = data.substring(0, length);
			if (input.compareToIgnoreCase(temp) == 0)
				return true;
		}
		return false;
	}

	public void setSearchString (String searchString){
		strSearch=searchString;
		length=strSearch.length();
	}
}
