/*
 * Base GEF command that swaps a model's layout rectangle: execute applies rect and undo restores
 * oldLayout, so subclasses must fill both through setConstraint and setModel before either runs.
 */
package org.torlarex.commands;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.torlarex.model.AbsModel;

public abstract class AbsCommand extends Command {
	protected AbsModel model;

	protected Rectangle oldLayout;

	protected Rectangle rect;

	public abstract void setConstraint(Rectangle rect);

	public abstract void setModel(Object model);

	public void undo() {
		model.setLayout(oldLayout);
	}

	public void execute() {
		model.setLayout(rect);
	}

}
