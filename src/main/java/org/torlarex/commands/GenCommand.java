/*
 * Generic layout-change command: setModel casts through the given class and records the old
 * layout, and setConstraint stores the new one for AbsCommand's execute and undo.
 */
package org.torlarex.commands;

import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;

public class GenCommand<T> extends AbsCommand {

	final private Class<?> template;

	public GenCommand(Class<?> model) {
		this.template = model;
	}

	public void setConstraint(Rectangle rect) {
		this.rect = rect;
	}

	public void setModel(Object model) {
		// Class.cast throws ClassCastException when the object is not an instance of the template
		// class.
		this.model = (AbsModel) template.cast(model);
		oldLayout = this.model.getLayout();
	}

}
