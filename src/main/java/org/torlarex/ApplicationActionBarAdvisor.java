/*
 * Builds the workbench window's action bar. The workbench calls makeActions before fillMenuBar, so
 * the save, copy and quit actions exist by the time the File menu is filled with save and quit.
 */
package org.torlarex;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ActionFactory.IWorkbenchAction;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

public class ApplicationActionBarAdvisor extends ActionBarAdvisor {
	private IWorkbenchAction save;
	private IWorkbenchAction exitAction;
	private IWorkbenchAction copyAction;

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		MenuManager fileMenu = new MenuManager("&File",
				IWorkbenchActionConstants.M_FILE);
		menuBar.add(fileMenu);
		fileMenu.add(save);
		fileMenu.add(exitAction);
	}

	@Override
	protected void makeActions(IWorkbenchWindow window) {
		save = ActionFactory.SAVE.create(window);
		// Registering hands each action to the advisor, so it is disposed with the window and its
		// key binding becomes active.
		register(save);
		copyAction = ActionFactory.COPY.create(window);
		// Copy is registered but added to no menu, so it is reachable only through its key
		// binding.
		register(copyAction);
		exitAction = ActionFactory.QUIT.create(window);
		register(exitAction);
	}

}
