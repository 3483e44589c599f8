/*
 * Base for commands that add a child model to a parent: execute adds the child and undo removes
 * it. Undo is offered only while the parent still contains the child. canExecute needs both model
 * and parent set, with the parent supplied by a subclass through setParent.
 */
package org.torlarex.commands;

import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.model.AbsModel;

public abstract class AbsNewCommand extends AbsCommand {
	/**
	 * A separate field from the inherited AbsCommand.model; every method in this class reads and
	 * writes only this one.
	 */
	AbsModel model;

	AbsModel parent;


	public boolean canExecute() {
		if (model == null || parent == null)
			return false;

		return true;
	}

	public boolean canUndo() {
		if ( (parent == null) || (model == null) ) {
				return false;
		}
	
		return (parent.contains(model));
	 }

	
	public void execute() {
		parent.addChild(model);
	}

	public void setConstraint(Rectangle rect) {
		if (model != null)
			model.setLayout(rect);

	}

	public void setModel(Object model) {
	}


	public abstract void setParent(Object parent);


	public void undo() {
		parent.removeChild(model);
	}

}
