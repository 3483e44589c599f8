package org.torlarex.editor;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;
import org.eclipse.gef.requests.CreationFactory;
import org.torlarex.model.AbsModelCreationFactory;

public class DropTargetListener extends TemplateTransferDropTargetListener {
    /**
     * Constructs an instance of this class with the given viewer.
     * @param viewer the viewer
     */
    public DropTargetListener(EditPartViewer viewer) {
            super(viewer);
    }

    /**
     * Returns the {@link CreationFactory} for this drop.
     */
    protected CreationFactory getFactory(Object template) {
        // A palette entry is dragged as its own creation factory. Any other drag template must be
        // a Class; any other template type throws ClassCastException here.
        if (template instanceof CreationFactory)
            return (CreationFactory) template;
        return new AbsModelCreationFactory((Class) template);

    }
}
