package org.torlarex.editor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;

/**
 * Graphical editor of a .wow diagram.
 */
public class LogicEditor extends GraphicalEditorWithFlyoutPalette {

	public LogicEditor() {
		setEditDomain(new DefaultEditDomain(this));
	}

	/**
	 * The name of the edited file, for example main.wow.
	 */
	public String getFileName() {
		return getEditorInput().getName();
	}

	@Override
	protected PaletteRoot getPaletteRoot() {
		return new PaletteRoot();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}
}
