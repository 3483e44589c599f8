/*
 * Dialog that gathers a tag's name, data type, address and read/write direction, and on OK builds
 * a Tags object into the inherited model field. Its title and message follow the type flag set
 * before create.
 */
package org.torlarex.dlg;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.torlarex.bizLogic.model.Tags;

public class AddTagsdlg extends AbsDlg {

	private Text txtName;
	private Text txtAddress;

	private Combo cmbType;
	private Combo cmbDir;

	public AddTagsdlg(Shell parentShell) {
		super(parentShell);
	}

	@Override
	public void create() {
		super.create();

		// A null type throws NullPointerException here, so callers must set it first.
		switch (type) {
		case EDIT:
			setTitle("Edit tag");
			setMessage("Edit or delete tags for your project");
			break;
		case NEW:
			setTitle("Create new tag");
			setMessage("Add a new tag to your project");
			break;
		default:
			break;
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		parent.setLayout(new GridLayout(2, false));

		// tag name
		Label lbl = new Label(parent, SWT.NONE);
		lbl.setText("Name:");

		txtName = new Text(parent, SWT.BORDER);

		// data type
		lbl = new Label(parent, SWT.NONE);
		lbl.setText("Type:");

		cmbType = new Combo(parent, SWT.READ_ONLY);

		// The combo is read-only and preselected, so the tag type is always one of these five
		// labels.
		cmbType.add("String");
		cmbType.add("Integer");
		cmbType.add("Decimal");
		cmbType.add("Boolean");
		cmbType.add("Date");

		cmbType.select(0);

		// address
		lbl = new Label(parent, SWT.NONE);
		lbl.setText("Address");

		txtAddress = new Text(parent, SWT.BORDER);

		// direction
		lbl = new Label(parent, SWT.NONE);
		lbl.setText("Direction");

		cmbDir = new Combo(parent, SWT.READ_ONLY);

		cmbDir.add("Read");
		cmbDir.add("Write");
		cmbDir.add("Read-write");

		cmbDir.select(0);

		return parent;
	}

	@Override
	protected void okPressed() {
		try {
			// The fourth and fifth constructor arguments are fixed values, not read from the form.
			model = new Tags(txtName.getText(), cmbType.getText(),
					txtAddress.getText(), "4", "", cmbDir.getText());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Because this runs in finally, the dialog closes with OK even when the Tags
			// constructor throws; model then keeps its earlier value, which is null unless
			// setModel was called.
			super.okPressed();
		}
	}
}
