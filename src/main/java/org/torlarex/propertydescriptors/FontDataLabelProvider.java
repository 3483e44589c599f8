/*
 * Renders a FontData through the JFace StringConverter. Any other element falls back to
 * LabelProvider, which gives its toString, or an empty string for null.
 */
package org.torlarex.propertydescriptors;

import org.eclipse.jface.resource.StringConverter;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.FontData;

/**
 * Shows a FontData as its name, style and height.
 */
public class FontDataLabelProvider extends LabelProvider {

    @Override
    public String getText(Object element) {
        if (element instanceof FontData)
            return StringConverter.asString((FontData) element);
        return super.getText(element);
    }
}
