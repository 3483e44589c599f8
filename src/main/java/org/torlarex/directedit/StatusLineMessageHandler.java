/*
 * Reports validation messages as the error message on the editor site's status line. reset clears
 * the message by setting null, so the line's normal message shows again.
 */
package org.torlarex.directedit;

import org.eclipse.ui.IEditorSite;

public class StatusLineMessageHandler implements ValidationMessageHandler {

	private IEditorSite editorSite;

	public StatusLineMessageHandler(IEditorSite editorSite) {
		this.editorSite = editorSite;
	}

	public void setMessageText(String text) {
		editorSite.getActionBars().getStatusLineManager().setErrorMessage(text);
	}

	public void reset() {
		editorSite.getActionBars().getStatusLineManager().setErrorMessage(null);
	}

}
