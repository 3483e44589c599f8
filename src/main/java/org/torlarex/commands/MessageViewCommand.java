/*
 * Workbench handler that shows the messages view on the active page. A PartInitException is
 * rethrown as an ExecutionException that keeps the original cause. Otherwise it returns null.
 */
package org.torlarex.commands;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class MessageViewCommand extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// getActiveWorkbenchWindow() gives null when no workbench window is active, so this needs
		// an open window.
		IWorkbenchPage page = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		// showView opens the view when it is closed and brings it to the front.
		try {
			page.showView("org.torlarex.views.MessagesView");
		} catch (PartInitException e) {
			throw new ExecutionException("The messages view could not be shown", e);
		}

		return null;
	}

}
