/*
 * Labels tree elements: a PaletteProvider shows its name with the workbench's shared folder image,
 * while any other element gets empty text and the shared file image.
 */
package org.torlarex.model.contentprovider;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class ItemsLabelProvider extends LabelProvider {

    public String getText(Object element) {
	if (element instanceof PaletteProvider) {
	    PaletteProvider paletteProvider = (PaletteProvider) element;
	    return paletteProvider.getName();
	} else {
	    return "";
	}
    }

    public Image getImage(Object element) {
	if (element instanceof PaletteProvider) {
	    return PlatformUI.getWorkbench().getSharedImages()
		    .getImage("IMG_OBJ_FOLDER");
	} else {
	    return PlatformUI.getWorkbench().getSharedImages()
		    .getImage("IMG_OBJ_FILE");
	}
    }

}
