/*
 * Passes every comparison to the default ViewerComparator and adds no ordering of its own.
 */
package org.torlarex.views;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

class TagsComparator extends ViewerComparator {
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return super.compare(viewer, e1, e2);
	}

}
