/*
 * Dialog that collects an alarm's name, tag, high and low cutoffs and description, and on OK turns
 * them into an Alarms object in the inherited model field. The tag combo is filled from the shared
 * list held by TagsModelProvider, so tags must exist before an alarm can name one.
 */
package org.torlarex.dlg;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.torlarex.bizLogic.model.AbsBizModel;
import org.torlarex.bizLogic.model.Alarms;
import org.torlarex.bizLogic.model.Tags;
import org.torlarex.bizLogic.model.TagsModelProvider;

public class AddAlarmsdlg extends AbsDlg {

	private Text txtName;
	private Text txtHigh;
	private Text txtLow;
	private Text txtDescription;

	private Combo cmbTag;

	public AddAlarmsdlg(Shell parentShell) {
		super(parentShell);
	}

	@Override
	public void create() {
		super.create();

		// type must be set before create; a null type makes this switch throw
		// NullPointerException.
		switch (type) {
		case EDIT:
			setTitle("Edit Alarm");
			break;
		case NEW:
			setTitle("Create New Alarm");
			break;
		default:
			break;
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		// Two columns, so each label and the field created after it share one row.
		parent.setLayout(new GridLayout(2, false));

		// name
		Label lbl = new Label(parent, SWT.NONE);
		lbl.setText("Name:");

		txtName = new Text(parent, SWT.BORDER);

		// select existing tag
		lbl = new Label(parent, SWT.NONE);
		lbl.setText("Tag:");

		cmbTag = new Combo(parent, SWT.READ_ONLY);

		List<AbsBizModel> lst = TagsModelProvider.getInstance().getLst();

		// Every entry is cast to Tags, so any other model in the provider list throws
		// ClassCastException here.
		for (AbsBizModel model : lst) {
			Tags tag = (Tags) model;
			cmbTag.add(tag.getName());
		}

		// With an empty tag list nothing gets selected, and the combo text stays empty when the
		// alarm is built.
		cmbTag.select(0);

		// upper limit
		lbl = new Label(parent, SWT.NONE);
		lbl.setText("Higher cutoff value");

		txtHigh = new Text(parent, SWT.BORDER);

		// lower limit
		lbl = new Label(parent, SWT.NONE);
		lbl.setText("Lower cutoff value");

		txtLow = new Text(parent, SWT.BORDER);

		// description
		lbl = new Label(parent, SWT.NONE);
		lbl.setText("Description");

		txtDescription = new Text(parent, SWT.BORDER);

		return parent;
	}

	@Override
	protected void okPressed() {
		// The inputs are passed as raw strings, and model is assigned before super.okPressed
		// closes the dialog, so callers can read it afterwards.
		model = new Alarms(txtName.getText(), cmbTag.getText(),
				txtHigh.getText(), txtLow.getText(), txtDescription.getText());
		super.okPressed();
	}
}
