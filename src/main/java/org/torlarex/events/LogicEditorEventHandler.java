/*
 * When the given editor is a LogicEditor with a file name, strips the file extension and makes the
 * rest the current library of the shared MapModel. Other editors are ignored.
 */
package org.torlarex.events;

import org.eclipse.ui.IEditorPart;
import org.torlarex.bizLogic.MapModel;
import org.torlarex.editor.LogicEditor;
import org.torlarex.util.def;

public class LogicEditorEventHandler implements IEditorSelectionChanged {

	public LogicEditorEventHandler() {

	}

	@Override
	public void handleEvent(IEditorPart part) {

		if (!(part instanceof LogicEditor)) {
			return;
		}

		LogicEditor editor = (LogicEditor) part;
		String fileName = editor.getFileName();

		if (fileName == null) {
			return;
		}

		// replace drops the extension wherever it occurs in the name, not only at the end.
		fileName = fileName.replace(def.WOW_FILE_EXTENSION, "");

		// Get Map Model instance and set the current library
		MapModel mapModel = MapModel.getInstance();
		mapModel.setCurrentLib(fileName);
	}
}
