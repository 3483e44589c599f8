/*
 * Handler that builds an OpenPerspective action for the event's active workbench window with the
 * name "test" and runs it. It then returns null.
 */
package org.torlarex.commands.menu;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class AbsActionHandler extends AbstractHandler {

	public AbsActionHandler() {
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		OpenPerspective obj = new OpenPerspective(
				HandlerUtil.getActiveWorkbenchWindow(event), "test");
		event.getCommand().getId();

		obj.run();

		return null;
	}

}
