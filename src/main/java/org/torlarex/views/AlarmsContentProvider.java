/*
 * Turns the viewer input, which is expected to be a list of Alarms, into the array of table rows.
 */
package org.torlarex.views;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.torlarex.bizLogic.model.Alarms;

class AlarmsContentProvider implements IStructuredContentProvider {
	public void dispose() {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// A null input yields null rather than an empty array.
		if (inputElement == null)
			return null;
		// Unchecked cast: any input that is not a List throws ClassCastException here.
		List<Alarms> lst = (List<Alarms>) inputElement;
		return lst.toArray();
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}
}
