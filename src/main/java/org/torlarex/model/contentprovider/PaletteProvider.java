/*
 * Gives tree elements a display name, which ItemsLabelProvider shows as folders.
 */
package org.torlarex.model.contentprovider;

public interface PaletteProvider {

    public String getName();

}
