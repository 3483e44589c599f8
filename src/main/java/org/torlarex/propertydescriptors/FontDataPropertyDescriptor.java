/*
 * A property descriptor for font values that shows them through FontDataLabelProvider and edits
 * them with the font dialog cell editor.
 */
package org.torlarex.propertydescriptors;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class FontDataPropertyDescriptor extends PropertyDescriptor {

    public FontDataPropertyDescriptor(Object id, String displayName) {
        super(id, displayName);       
    
        setLabelProvider(new FontDataLabelProvider());       
    }

    @Override
    public CellEditor createPropertyEditor(Composite parent) {
        CellEditor editor = new FontDataDialogCellEditor(parent);
        // A validator set on the descriptor is copied onto each new editor; with none set, the
        // editor gets no validator.
        if (getValidator() != null)
            editor.setValidator(getValidator());
        return editor;
    }
}
