/*
 * Holds a window and a perspective id, and run asks that window's workbench to show the
 * perspective there. A failure is only printed, so the caller sees no error.
 */
package org.torlarex.commands.menu;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.WorkbenchException;

/**
 * Shows the perspective with the given id in the given window.
 */
public class OpenPerspective {

	private IWorkbenchWindow window;
	private String perspectiveId;

	public OpenPerspective(IWorkbenchWindow window, String perspectiveId) {
		this.window = window;
		this.perspectiveId = perspectiveId;
	}

	public void run() {
		try {
			window.getWorkbench().showPerspective(perspectiveId, window);
		} catch (WorkbenchException e) {
			e.printStackTrace();
		}
	}
}
