/*
 * An alarm table view with a search box above, the table from AbsView, and an Add button below,
 * all backed by the AlarmsModelProvider singleton's list. Each key release in the box sets the
 * filter's search and refreshes the table. Add opens a new-alarm dialog and hands its model to the
 * provider.
 */
package org.torlarex.views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.torlarex.bizLogic.model.AlarmsModelProvider;
import org.torlarex.dlg.AbsDlg;
import org.torlarex.dlg.AddAlarmsdlg;

public class AlarmsView extends AbsView implements ITableViewer {
	public static final String ID = "org.torlarex.views.alarmsview";

	@Override
	public void createColumnTitles() {
		titles.add("Alarm");
		titles.add("Tag");
		titles.add("Higher cutoff");
		titles.add("Lower cutoff");
		titles.add("Description");

	}

	@Override
	public void createPartControl(Composite parent) {
		
		// Two columns: the label and search box share the first row, and the table spans both
		// below them.
		GridLayout layout = new GridLayout(2, false);
		// Kept for the delete confirmation and the Add dialog.
		shell = parent.getShell();
    	
		try {
		
		parent.setLayout(layout);
		Label searchLabel = new Label(parent, SWT.NONE);
		searchLabel.setText("Search: ");

		final Text searchText = new Text(parent, SWT.SEARCH | SWT.BORDER);

		searchText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Every key release re-runs the filter on all rows, so the table narrows as the
				// user types.
				try {
					String name = searchText.getText();
			
						((AlarmsFilter) filter).setSearchString(name);
						viewer.refresh();
						
					
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		});
		searchText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
				| GridData.GRAB_HORIZONTAL));

		setLabelProvider(new AlarmslabelProvider());
		setContentProvider(new AlarmsContentProvider());
		setFilter(new AlarmsFilter());
		// Titles and providers must be ready before createViewer reads them; the filter is
		// attached only after the input is set.
		createColumnTitles();
		createViewer(parent);
		viewer.setInput(AlarmsModelProvider.getInstance().getLst());
		viewer.addFilter(filter);
		setViewerContentList();
		// modelProvider is set before the context menu and Add button exist, so their actions
		// never see it unset.
		setModelProvider();
		setEditDlg(new AddAlarmsdlg(parent.getShell()));
		createTableviewerContextMenu(parent);
		Button add = new Button(parent, SWT.NONE);
		add.setText("Add");
		add.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				
			}

			@Override
			public void mouseDown(MouseEvent e) {
				AddAlarmsdlg dlg = new AddAlarmsdlg(shell);
				dlg.type = AbsDlg.TYPE.NEW;
				dlg.create();
				// Any result other than 0 ends without adding an alarm.
				if (dlg.open() != 0)
					return;
				modelProvider.addItem(dlg.getModel());
				viewer.refresh();
			}
		});
		
		} catch (Exception e) {
		e.printStackTrace();
	}
		
		
	}

	@Override
	public void setFocus() {

	}

	@Override
	public void setModelProvider() {
		modelProvider = AlarmsModelProvider.getInstance();
	}

	@Override
	public void setViewerContentList() {
		lstViewerDetails = AlarmsModelProvider.getInstance().getLst();

	}
}
