/*
 * A container block with all its behaviour taken unchanged from BoundingBlFigure.
 */
package org.torlarex.figures;

import org.torlarex.model.AbsModel;

public class HandlerFigure extends BoundingBlFigure
{
    public HandlerFigure(final AbsModel model)
    {
        super(model);
    }
}
