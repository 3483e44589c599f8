/*
 * Stand-in for the workbench's internal DragCursors, which GEF 3.2's palette calls while the
 * palette is dragged to a side of the editor, and which the workbench no longer holds. It answers
 * the platform's own cursors: 1 for the left side, 2 for the right side. Shipped as a fragment of
 * the org.eclipse.ui.workbench bundle.
 */
package org.eclipse.ui.internal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;

public final class DragCursors {

	public static final int LEFT = 1;
	public static final int RIGHT = 2;

	private DragCursors() {
	}

	public static Cursor getCursor(int side) {
		// In this stub, any side other than LEFT or RIGHT gets the no-entry cursor, while the
		// workbench's class defines cursors for further sides.
		int cursor = SWT.CURSOR_NO;
		if (side == LEFT) {
			cursor = SWT.CURSOR_SIZEW;
		} else if (side == RIGHT) {
			cursor = SWT.CURSOR_SIZEE;
		}
		return Display.getCurrent().getSystemCursor(cursor);
	}
}
