/*
 * Replaces the inherited perspective-opening execute with one that does nothing and returns null.
 */
package org.torlarex.commands.menu;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class SaveHandler extends AbsActionHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		return null;
	}

}
