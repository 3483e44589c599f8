/*
 * Shows a title-area dialog with a given title and message and returns the result code from open.
 * createDlg stores the texts in static fields that create then reads, so calls that overlap share
 * them.
 */
package org.torlarex.dlg;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.widgets.Shell;

public class ConfirmDlg extends TitleAreaDialog {

	private static String Title;
	private static String Message;

	public static int createDlg(Shell shell, String Title, String Message) {

		ConfirmDlg.Title = Title;
		ConfirmDlg.Message = Message;

		ConfirmDlg dlg = new ConfirmDlg(shell);

		dlg.create();

		return dlg.open();
	}

	public ConfirmDlg(Shell parentShell) {
		super(parentShell);

	}

	@Override
	public void create() {
		super.create();
		setTitle(Title);
		setMessage(Message);
	}

}
