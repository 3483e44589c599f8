/*
 * Callback run with the editor part that has become selected.
 */
package org.torlarex.events;

import org.eclipse.ui.IEditorPart;

public interface IEditorSelectionChanged {
	void handleEvent(IEditorPart part);
}
