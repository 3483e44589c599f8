/*
 * Collects distinct models through addElement and, on execute, puts the list itself on the GEF
 * clipboard, where PasteCommand reads it back as a List. Copying cannot be undone.
 */
package org.torlarex.commands;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.Clipboard;
import org.torlarex.model.AbsModel;

public class CopyCommand extends Command {

	private List<AbsModel> lst;

	public CopyCommand() {
		lst = new ArrayList<AbsModel>();

	}

	@Override
	public boolean canExecute() {
		// An empty list disables the command, and each element must also pass isValidModel, which
		// accepts every model.
		if (lst == null || lst.isEmpty())
			return false;

		// Check if model is valid
		for (AbsModel model : lst) {
			if (!isValidModel(model))
				return false;

		}

		return true;
	}

	public boolean isValidModel(AbsModel model) {
		return true;
	}

	@Override
	public boolean canUndo() {
		return false;
	}

	@Override
	public void execute() {
		if (canExecute()) {
			Clipboard.getDefault().setContents(lst);
		}

	}

	public boolean addElement(AbsModel model) {
		// A model already in the list is skipped and the method reports false.
		if (!lst.contains(model)) {
			return lst.add(model);
		}

		return false;
	}

}
