/*
 * Turns the viewer input, which is expected to be a list of Tags, into the array of table rows.
 */
package org.torlarex.views;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.torlarex.bizLogic.model.Tags;

class TagsContentProvider implements IStructuredContentProvider {
	public void dispose() {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// There is no null check here, so the input must be a non-null List or this line throws.
		List<Tags> lst = (List<Tags>) inputElement;

		return lst.toArray();
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}
}
