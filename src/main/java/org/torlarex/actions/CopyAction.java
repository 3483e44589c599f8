/*
 * A selection action that gathers the models of the selected blocks into a CopyCommand. It is
 * enabled only when that command can execute. When run, it executes the command and then refreshes
 * the registered paste action.
 */
package org.torlarex.actions;

import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.torlarex.commands.CopyCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.model.AbsModel;

/**
 * Copies the selected blocks to the clipboard through a CopyCommand. The diagram itself, which has
 * no parent, is not copied.
 */
public class CopyAction extends SelectionAction {

	public CopyAction(IWorkbenchPart part) {
		super(part);
		setId(ActionFactory.COPY.getId());
		setText("Copy");
	}

	private CopyCommand createCopyCommand() {
		CopyCommand cmd = new CopyCommand();
		for (Object part : getSelectedObjects()) {
			// Only edit parts of this program count, and a model whose parent is null is skipped.
			// A selection holding just the diagram therefore adds nothing to the command.
			if (part instanceof AbsParts && ((AbsModel) ((AbsParts) part).getModel()).getParent() != null)
				cmd.addElement((AbsModel) ((AbsParts) part).getModel());
		}
		return cmd;
	}

	@Override
	protected boolean calculateEnabled() {
		return createCopyCommand().canExecute();
	}

	@Override
	public void run() {
		createCopyCommand().execute();
		// Paste is enabled by what was just copied.
		ActionRegistry registry = getWorkbenchPart().getAdapter(ActionRegistry.class);
		((SelectionAction) registry.getAction(ActionFactory.PASTE.getId())).update();
	}
}
