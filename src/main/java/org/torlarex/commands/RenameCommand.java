/*
 * Sets a model's Name property to a new name. The previous value is read in execute so that undo
 * can restore it. setModel and setNewname must be called before execute.
 */
package org.torlarex.commands;

import org.eclipse.gef.commands.Command;
import org.torlarex.model.AbsModel;

public class RenameCommand extends Command {

	private AbsModel model;
	private String oldName;
	private String newName;

	public void execute() {
		oldName = model.getModelPropertyFromMap("Name").getValue();
		model.setProperty("Name", newName);

	}

	public void setModel(Object model) {
		this.model = (AbsModel) model;

	}

	public void setNewname(String name) {
		newName = name;
	}

	public void undo() {
		model.setProperty("Name", oldName);
	}

}
