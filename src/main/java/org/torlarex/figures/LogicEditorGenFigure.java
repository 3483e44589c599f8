/*
 * Draws a general editor block with its name, a bounding rectangle and one inherited addProperty
 * call per model property; those calls advance the inherited input and output offsets, which are
 * reset to 12 here. The layout keeps a size fixed by the model in place of the size asked for.
 */
package org.torlarex.figures;

import java.util.List;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IModelProperties;

public class LogicEditorGenFigure extends AbsFigure {
    public LogicEditorGenFigure(final AbsModel model) {
        super(model);

        layout = new XYLayout();
        setLayoutManager(layout);

        lblName = new Label();
        lblName.setText("Untitled");
        if (model.getName() != null) {
            lblName.setText(model.getName());
        }
        add(lblName);

        setConstraint(lblName, new Rectangle(10, 10, -1, -1));

        createBoundingRect();

        List<IModelProperties> properties = model.getPropertiesList();
        inputOffset = 12;
        outputOffset = 12;
        for (IModelProperties property : properties) {
            addProperty(property);
        }
    }

    public void setLayout(final Rectangle rect) {
        Rectangle temp = model.getModelDefinedSize();

        // Without a model-defined size the figure takes rect as it is.
        if (temp != null && temp.width > 0) {
            // Only the position comes from rect, so a defined size of 120 by 80 with rect (40, 30,
            // 300, 200) places the figure at (40, 30, 120, 80).
            temp.x = rect.x;
            temp.y = rect.y;
            this.getParent().setConstraint(this, temp);
            return;
        }

        if (getParent() == null) {
            return;
        }
        getParent().setConstraint(this, rect);
    }

}
