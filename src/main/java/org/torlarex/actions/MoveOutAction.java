/*
 * A GEF selection action that stays disabled, because calculateEnabled returns false whatever is
 * selected.
 */
package org.torlarex.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

public class MoveOutAction extends SelectionAction {

	public MoveOutAction(IWorkbenchPart part) {
		super(part);
	}

	@Override
	protected boolean calculateEnabled() {
		return false;
	}

}
