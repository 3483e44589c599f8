/*
 * Editor input identified only by its name: equality compares names, exists holds whenever a name
 * is set, and the name also serves as the tooltip. It offers no adapters and no persistable form,
 * and its image is the missing-image placeholder. A home folder is set from outside, and the
 * private file field is never assigned, so getFile returns null.
 */
package org.torlarex.model.editor;

import java.io.File;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class LogicEditorInput implements IEditorInput {
	String name = null;
	private File file = null;
	private String homeFolder;

	public LogicEditorInput(String name) {
		super();
		this.name = name;
	}
	
	public boolean equals(Object o){
		LogicEditorInput input = null;
		if (!(o instanceof LogicEditorInput)) return false;
		input = (LogicEditorInput)o;
		// Throws NullPointerException when the other input's name is null.
		return input.getName().equals(getName());
	}

	public boolean exists() {
		if (this.name != null) {
			return true;
		} else
			return false;
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	public File getFile() {
		return this.file;
	}

	/**
	 * @return the homeFolder
	 */
	public String getHomeFolder() {
		return homeFolder;
	}

	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName() {
		return this.name;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return this.name;
	}

	/**
	 * @param homeFolder
	 *            the homeFolder to set
	 */
	public void setHomeFolder(final String homeFolder) {
		this.homeFolder = homeFolder;
	}

}
