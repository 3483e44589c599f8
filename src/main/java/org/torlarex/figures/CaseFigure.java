/*
 * Draws a container block with "<" and ">" buttons that step the CaseModel backward and forward.
 * Taking in enclosed siblings is turned off for this block.
 */
package org.torlarex.figures;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Button;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;
import org.torlarex.model.CaseModel;

public class CaseFigure extends BoundingBlFigure
{

    private Button btnLeft;
    private Button btnRight;

    public CaseFigure(AbsModel model)
    {
        super(model);
        btnLeft = new Button("<");
        add(btnLeft);
        // The name label moves from x 10 to x 30 to leave room for the left button at 10.
        setConstraint(lblName, new Rectangle(30, 10, -1, -1));
        setConstraint(btnLeft, new Rectangle(10, 10, -1, -1));

        btnRight = new Button(">");
        add(btnRight);
        setConstraint(btnRight, new Rectangle(90, 10, -1, -1));

        btnLeft.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                leftSelectionAction(event);
            }
        });
        btnRight.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                rightSelectionAction(event);
            }
        });

    }

    private void rightSelectionAction(ActionEvent event)
    {
        // The model must be a CaseModel, or a click throws ClassCastException.
        CaseModel caseModel = (CaseModel)model;
        caseModel.incrementModel();
    }

    private void leftSelectionAction(ActionEvent event)
    {
        CaseModel caseModel = (CaseModel)model;
        caseModel.decrementModel();
    }

    @Override
    public void setLayout(final Rectangle rect)
    {
        // Keeps the right button 20 pixels in from the right edge, so a width of 200 puts it at x
        // 180.
        int right = rect.width - 20;
        setConstraint(btnRight, new Rectangle(right, 10, -1, -1));
        super.setLayout(rect);
    }

    /**
     * Empty, so setting a case block's layout never takes in the siblings inside it.
     */
    protected synchronized void blockSelectEvent()
    {

    }
}
