/*
 * Opens a cell editor over a GEF part and fills it from the label's current text. On commit, the
 * edited value is stored in the request's extended data before the base class asks the part for
 * its command. A part that handles the rename request reads the new text from there.
 */
package org.torlarex.editpart;

import org.eclipse.draw2d.Label;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;

/**
 * Edits a label's text in place. The edited text reaches the part as a "rename" request whose
 * "newName" entry holds the new text.
 */
public class ExtendedDirectEditManager extends DirectEditManager 
{
	private Label label;

	public ExtendedDirectEditManager(GraphicalEditPart source, Class<?> editorType, CellEditorLocator locator, Label label)
	{
		super(source, editorType, locator);
		this.label = label;
	}

	@Override
	protected void initCellEditor()
	{
		getCellEditor().setValue(label.getText());
	}

	@Override
	protected DirectEditRequest createDirectEditRequest()
	{
		DirectEditRequest request = new DirectEditRequest("rename");
		request.setCellEditor(getCellEditor());
		return request;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void commit()
	{
		// The cell editor is gone once the edit has been committed.
		if (getCellEditor() != null)
			getDirectEditRequest().getExtendedData().put("newName", getCellEditor().getValue());
		// The base commit gets and runs the part's command for the request, which now carries the
		// value, and then takes the editor down.
		super.commit();
	}
}
