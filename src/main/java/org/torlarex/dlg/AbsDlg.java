/*
 * Base for the model dialogs: callers set type before create, and the subclasses' okPressed leaves
 * the built business object in model for getModel.
 */
package org.torlarex.dlg;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;
import org.torlarex.bizLogic.model.AbsBizModel;

public abstract class AbsDlg extends TitleAreaDialog {

	protected AbsBizModel model;

	public enum TYPE{
		EDIT,
		NEW
	};
	
	public TYPE type;
	
	public AbsDlg(Shell parentShell) {
		super(parentShell);
	}

	public AbsBizModel getModel() {
		return model;
	}
	
	public void setModel(AbsBizModel model){
		this.model = model;
	}
}
