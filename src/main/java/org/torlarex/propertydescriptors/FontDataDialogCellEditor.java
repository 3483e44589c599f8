/*
 * A cell editor whose button opens the SWT font dialog, preset with the current FontData, and
 * gives back either the chosen font or the old value.
 */
package org.torlarex.propertydescriptors;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FontDialog;

public class FontDataDialogCellEditor extends DialogCellEditor {
    
    public FontDataDialogCellEditor (Composite parent) {
        super(parent);
    }

    @Override
    protected Object openDialogBox(Control cellEditorWindow) {
        FontDialog ftDialog = new FontDialog(cellEditorWindow.getShell());
        // The dialog is preset only when a value exists, and that value is expected to be a
        // FontData.
        if (getValue() != null)
            ftDialog.setFontList(new FontData[] {(FontData)getValue()});
        final FontData fData =ftDialog.open();
        if (fData != null) {
            return fData;
        }
        // A cancelled dialog returns null, so the current value is returned and the cell stays as
        // it was.
        return getValue(); 
    }
}
