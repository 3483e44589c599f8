/*
 * Sets the initial page layout. A folder on the left holds the Project Explorer and the resource
 * navigator, and a folder below the editor area holds two of this program's views.
 */
package org.torlarex;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {

	public Perspective() {
		super();
	}

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(true);
		IFolderLayout left = layout.createFolder("left",
				IPageLayout.LEFT, 0.3f, editorArea);
		left.addView("org.eclipse.ui.navigator.ProjectExplorer");
		left.addView(IPageLayout.ID_RES_NAV);

		IFolderLayout bottom = layout.createFolder("Bottom",
				IPageLayout.BOTTOM, 0.8f, editorArea);
		bottom.addView("org.torlarex.views.MessagesView");
		bottom.addView("org.torlarex.views.AnchorPointContextHelp");

	}
}
