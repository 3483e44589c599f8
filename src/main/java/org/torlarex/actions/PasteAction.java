/*
 * Every enablement check builds a fresh PasteCommand and asks whether it can execute. Run passes a
 * new one to execute, so it lands on the editor's command stack.
 */
package org.torlarex.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.torlarex.commands.PasteCommand;

/**
 * Pastes the copied blocks through a PasteCommand, which the command stack can undo.
 */
public class PasteAction extends SelectionAction {

	public PasteAction(IWorkbenchPart part) {
		super(part);
		setId(ActionFactory.PASTE.getId());
		setText("Paste");
	}

	@Override
	protected boolean calculateEnabled() {
		return new PasteCommand().canExecute();
	}

	@Override
	public void run() {
		execute(new PasteCommand());
	}
}
