/*
 * Registers retarget actions for undo, redo, delete, copy and paste. Each one follows the action
 * with the same id in the active editor's action registry. No other global action keys are
 * declared.
 */
package org.torlarex.editor;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.CopyRetargetAction;
import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gef.ui.actions.PasteRetargetAction;
import org.eclipse.gef.ui.actions.RedoRetargetAction;
import org.eclipse.gef.ui.actions.UndoRetargetAction;
import org.eclipse.ui.IEditorPart;

/**
 * Hands the usual keys for undo, redo, delete, copy and paste on to the active LogicEditor's
 * actions.
 */
public class LogicEditorActionBarContributor extends ActionBarContributor {

	@Override
	protected void buildActions() {
		addRetargetAction(new UndoRetargetAction());
		addRetargetAction(new RedoRetargetAction());
		addRetargetAction(new DeleteRetargetAction());
		addRetargetAction(new CopyRetargetAction());
		addRetargetAction(new PasteRetargetAction());
	}

	@Override
	protected void declareGlobalActionKeys() {
	}

	/**
	 * An editor whose diagram could not be read stands in for the LogicEditor with no actions.
	 */
	@Override
	public void setActiveEditor(IEditorPart editor) {
		// Only an editor that adapts to an ActionRegistry is passed to the base class. For any
		// other editor, the global handlers set for the previous editor are left as they were.
		if (editor.getAdapter(ActionRegistry.class) != null)
			super.setActiveEditor(editor);
	}
}
