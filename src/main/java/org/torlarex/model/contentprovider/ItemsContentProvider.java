/*
 * Supplies a JFace tree viewer with Palette nodes. Roots and each node's children both come from
 * Palette.getChildren, and parents come from Palette.getParent. Any element that is not a Palette
 * is a leaf with no parent.
 */
package org.torlarex.model.contentprovider;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.torlarex.bizLogic.Palette;

public class ItemsContentProvider extends ArrayContentProvider implements
	ITreeContentProvider {

    public Object[] getElements(Object inputElement) {
	// Roots are the input palette's children, so the input palette itself is never shown as a row;
	// a non-Palette input yields null.
	return getChildren(inputElement);
    }

    public Object[] getChildren(Object parent) {
	if (!(parent instanceof Palette)) {
	    return null;
	}
	Palette palette = (Palette) parent;
	return palette.getChildren().toArray();
    }

    public Object getParent(Object element) {
	if (!(element instanceof Palette)) {
	    return null;
	}
	return ((Palette) element).getParent();
    }

    public boolean hasChildren(Object element) {
	if (element instanceof Palette && getChildren(element).length > 0)
	    return true;
	return false;
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	// The casts assume each non-null input is a Palette; any other type throws ClassCastException.
	if (oldInput != null)
	    removeListenerFrom((Palette) oldInput);
	if (newInput != null)
	    addListenerTo((Palette) newInput);
    }

    private void addListenerTo(Palette newInput) {

    }

    private void removeListenerFrom(Palette oldInput) {

    }

}
