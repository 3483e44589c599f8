/*
 * Runs the program under Equinox. ApplicationLaunch prepares first, then the workbench runs on a
 * new display until it closes. The workbench's return code becomes the application's exit code.
 */
package org.torlarex;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.torlarex.launch.ApplicationLaunch;

/**
 * Starts the program: finds the templates folder, then runs the workbench.
 */
public class Application implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		new ApplicationLaunch().init();
		Display display = PlatformUI.createDisplay();
		try {
			int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
			// A restart requested inside the workbench is passed on as EXIT_RESTART, and every
			// other code ends with EXIT_OK.
			if (returnCode == PlatformUI.RETURN_RESTART)
				return IApplication.EXIT_RESTART;
			return IApplication.EXIT_OK;
		} finally {
			display.dispose();
			// Equinox started from its jar keeps running after the application unless told otherwise.
			System.setProperty("osgi.noShutdown", "false");
		}
	}

	public void stop() {
	}
}
