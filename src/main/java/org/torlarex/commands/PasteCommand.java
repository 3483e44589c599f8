/*
 * Pastes by cloning each model on the GEF clipboard and adding each clone to the original's
 * parent. canExecute fills the map with clipboard models as keys. execute sets each key's value to
 * its clone, and redo and undo then add or remove those clones through the key's getParent(). The
 * map is the state shared between calls, so execute must run before redo or undo.
 */
package org.torlarex.commands;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.Clipboard;
import org.torlarex.model.AbsModel;

public class PasteCommand extends Command {

	/**
	 * Maps each copied original to its clone; a value stays null until execute clones the key, or
	 * if cloning fails.
	 */
	HashMap<AbsModel, AbsModel> mapModel;

	public PasteCommand() {
		mapModel = new HashMap<AbsModel, AbsModel>();

	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean canExecute() {
		// Read as a List to match what CopyCommand places on the clipboard.
		List lst = (List) Clipboard.getDefault().getContents();

		if ((lst == null) || (lst.isEmpty()))
			return false;

		for (Object obj : lst) {
			AbsModel model = (AbsModel) obj;
			if (isValidModel(model)) {
				// Keys stay unique, so a model listed twice yields one clone. Calling canExecute
				// again resets existing values to null, which execute does just before cloning.
				mapModel.put(model, null);
			}

		}

		return true;
	}

	public boolean isValidModel(AbsModel model) {
		return true;
	}

	@Override
	public boolean canUndo() {
		return (!mapModel.isEmpty());

	}

	@Override
	public void execute() {
		if (canExecute() == false)
			return;

		Iterator<AbsModel> lst = mapModel.keySet().iterator();
		while (lst.hasNext()) {
			AbsModel model = lst.next();

			try {
				AbsModel clone = (AbsModel) model.clone();
				// Replacing the value of an existing key is not a structural change, so the keySet
				// iterator stays valid.
				mapModel.put(model, clone);
			}

			catch (CloneNotSupportedException e) {
				// A failed clone is only printed and leaves that key's value null.
				e.printStackTrace();
			}
		}
		// The adding is left to redo, so a later redo re-adds the same clones rather than making
		// new ones.
		redo();

	}

	public void redo() {
		Iterator<AbsModel> lst = mapModel.keySet().iterator();
		while (lst.hasNext()) {
			AbsModel model = lst.next();
			// Redo and undo act on each key's clone through the key's own parent.
			model.getParent().addChild(mapModel.get(model));
		}
	}

	public void undo() {
		Iterator<AbsModel> lst = mapModel.keySet().iterator();
		while (lst.hasNext()) {
			AbsModel model = lst.next();
			model.getParent().removeChild(mapModel.get(model));
		}

	}

}
