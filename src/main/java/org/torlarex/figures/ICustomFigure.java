/*
 * Contract for figures that redraw their nodes from a given model property.
 */
package org.torlarex.figures;

import org.torlarex.model.IModelProperties;

public interface ICustomFigure
{
    public void refreshNodes(IModelProperties modelProperties);
}
