/*
 * Behaves exactly as a draw2d Label, and only its separate class sets it apart.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.Label;

/**
 * Label whose text the user edits in place.
 */
public class EditableLabel extends Label
{
    public EditableLabel(String text)
    {
        super(text);
    }
}
