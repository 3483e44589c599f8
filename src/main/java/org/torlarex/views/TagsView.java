/*
 * Builds an Eclipse view that shows tags in a table, with a search box above it and an Add button
 * below it. createPartControl lays the widgets out on a two-column grid, installs the label and
 * content providers and a TagsFilter, and feeds the table the list held by the TagsModelProvider
 * singleton. Each key release in the search box passes its text to the filter and refreshes the
 * table. The Add button opens an AddTagsdlg and, when the dialog returns OK, adds its model to
 * that provider.
 */
package org.torlarex.views;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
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
import org.torlarex.bizLogic.model.TagsModelProvider;
import org.torlarex.dlg.AbsDlg;
import org.torlarex.dlg.AddTagsdlg;

public class TagsView extends AbsView implements ITableViewer {

	public static final String ID = "org.torlarex.views.tagsview";

	public TagsView() {
	}

	@Override
	public void createColumnTitles() {
		titles.add("Name");
		titles.add("Type");
		titles.add("Address");
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(final Composite parent) {
		GridLayout layout = new GridLayout(2, false);

		this.shell = parent.getShell();
		try {
			parent.setLayout(layout);

			Label searchLabel = new Label(parent, SWT.NONE);
			searchLabel.setText("Search: ");
			final Text searchText = new Text(parent, SWT.BORDER | SWT.SEARCH);
			searchText.addKeyListener(new KeyAdapter() {

				@Override
				public void keyReleased(KeyEvent e) {
					try {

						String name = searchText.getText();
						((TagsFilter) filter).setSearchString(name);
						viewer.refresh();
					} catch (Exception e1) {
						e1.printStackTrace();
					}

				}

			});
			searchText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			setLabelProvider(new TagsLabelProvider());
			setContentProvider(new TagsContentProvider());
			setFilter(new TagsFilter());

			createColumnTitles();
			createViewer(parent);
			// The table's input is the singleton's list, and the Add handler adds through the same
			// provider before it refreshes.
			viewer.setInput(TagsModelProvider.getInstance()
					.getLst());
			viewer.addFilter(filter);

			setViewerContentList();

			setEditDlg(new AddTagsdlg(parent.getShell()));
			createTableviewerContextMenu(parent);

			Button add = new Button(parent, SWT.NONE);
			add.setText("Add");
			// modelProvider must be assigned before any click, since mouseDown reads it.
			setModelProvider();
			add.addMouseListener(new MouseAdapter() {

				@Override
				public void mouseDown(final MouseEvent e) {
					AddTagsdlg dlg = new AddTagsdlg(shell);
					dlg.type = AbsDlg.TYPE.NEW;
					dlg.create();
					if (dlg.open() == Window.OK) {

						modelProvider.addItem(dlg.getModel());
						viewer.refresh();

					}

				}

				@Override
				public void mouseUp(final MouseEvent e) {
				}

			});
		} catch (Exception e) {
			
			// A failure during setup is only printed, which can leave the view partly built.
			e.printStackTrace();
		}

	}

	public TableViewer getViewer() {
		return viewer;
	}

	public void setFocus() {
	}

	@Override
	public void setModelProvider() {
		modelProvider = TagsModelProvider.getInstance();

	}



	@Override
	public void setViewerContentList() {
		lstViewerDetails = TagsModelProvider.getInstance().getLst();

	}

}
