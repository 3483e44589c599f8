/*
 * A base table view that builds a multi-select, sortable JFace table from column titles and
 * providers that subclasses supply, and adds an Edit/Delete context menu. Subclasses must fill
 * titles and set the label and content providers before createViewer, because it reads them once;
 * they must set modelProvider, shell and the edit dialog before the menu actions run. A selection
 * listener caches the latest selection in selectedItem, and both actions read it, call the model
 * provider, then refresh the viewer. The filter is only stored here, so subclasses attach it to
 * the viewer themselves.
 */
package org.torlarex.views;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;
import org.torlarex.bizLogic.model.AbsBizModel;
import org.torlarex.bizLogic.model.AbsModelProvider;
import org.torlarex.dlg.AbsDlg;
import org.torlarex.dlg.ConfirmDlg;

public abstract class AbsView extends ViewPart {
	protected TableViewer viewer;
	protected IContentProvider contentProvider;
	protected IBaseLabelProvider labelProvider;
	protected ViewerFilter filter;
	protected AbsModelProvider modelProvider;
	/**
	 * Null until the first selection change; only the selection listener writes it.
	 */
	protected IStructuredSelection selectedItem;
	/**
	 * One table column per entry, in this order; the list is read only when the viewer is built.
	 */
	protected List<String> titles = new ArrayList<>();
	private AbsDlg editDlg;
	protected Shell shell;
	/**
	 * Package-private so subclasses in this package can fill it through setViewerContentList.
	 */
	List<AbsBizModel> lstViewerDetails;

	/**
	 * Adds a movable, resizable column 100 pixels wide for each title; an empty titles list leaves
	 * the table without columns.
	 */
	private void createColumns(final Composite parent) {

		Table table = viewer.getTable();
		for (String title : titles) {
			TableViewerColumn viewerColumn = new TableViewerColumn(viewer,
					SWT.NONE);
			final TableColumn column = viewerColumn.getColumn();
			column.setText(title);
			column.setWidth(100);
			column.setMoveable(true);
			column.setResizable(true);

			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Clicking the current sort column flips between UP and DOWN, and clicking any
					// other column starts at DOWN. For example, Tag sorted UP and clicked again
					// becomes DOWN, while clicking Alarm makes Alarm DOWN. Refresh reorders the
					// rows only if the viewer has a comparator that reads these settings.
					int dir = viewer.getTable().getSortDirection();
					if (viewer.getTable().getSortColumn() == column) {
						dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
					} else {
						dir = SWT.DOWN;
					}
					// sort new column and direction
					viewer.getTable().setSortDirection(dir);
					viewer.getTable().setSortColumn(column);
					viewer.refresh();
				}
			});

		}

		// Header and grid lines are turned on after all columns exist.
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setVisible(true);

	}

	/**
	 * Edit and Delete act on the first element of the latest cached selection; with several rows
	 * selected, only that element is changed, and with none they do nothing.
	 */
	protected void createTableviewerContextMenu(Composite parent)
			throws Exception {
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		// Items are added once and kept across showings, so no menu listener has to rebuild them.
		menuMgr.setRemoveAllWhenShown(false);

		Menu menu = menuMgr.createContextMenu(viewer.getControl());

		viewer.getControl().setMenu(menu);
		// Registering with the site lets workbench contributions join this menu in its additions
		// group.
		getSite().registerContextMenu(menuMgr, viewer);

		Action actEdit = new Action() {
			public void run() {
				editEvent();
			}
		};
		actEdit.setText("&Edit");

		Action actDelete = new Action() {
			public void run() {
				deleteEvent();
			}

		};
		actDelete.setText("&Delete");

		menuMgr.add(new Separator("additions"));
		menuMgr.add(actEdit);
		menuMgr.add(actDelete);
		menuMgr.add(new Separator("additions"));
	}

	/**
	 * Any exception is printed and not rethrown, so the caller carries on.
	 */
	protected void createViewer(Composite parent) {
		try {
			// MULTI allows several rows to be selected, and FULL_SELECTION highlights a whole row
			// instead of one cell.
			viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
					| SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

			createColumns(parent);

			viewer.setLabelProvider(labelProvider);

			viewer.setContentProvider(contentProvider);

			// Publishing the viewer as the site's selection provider lets other workbench parts
			// see which rows are selected here.
			getSite().setSelectionProvider(viewer);

			// Spans two grid columns and grabs spare space, so in a two-column GridLayout the
			// table fills a full row and grows with the view.
			GridData gridData = new GridData();
			gridData.verticalAlignment = GridData.FILL;
			gridData.horizontalSpan = 2;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			viewer.getControl().setLayoutData(gridData);

			viewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {

					// A TableViewer's selection is always structured, so the cast holds; the
					// selection is cached for the menu actions.
					selectedItem = (IStructuredSelection) viewer.getSelection();

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shell must be set first, because the confirmation dialog uses it as parent.
	 */
	private void deleteEvent() {
		// With no row selected there is nothing to delete.
		if (selectedItem == null || selectedItem.isEmpty())
			return;
		// Only a confirmation result of 0 goes on to delete; any other result leaves the model
		// untouched.
		if (ConfirmDlg.createDlg(shell, "Delete",
				"Are you sure you want to delete this ?") != 0)
			return;

		modelProvider.removeItem((AbsBizModel) selectedItem.getFirstElement());
		// Refresh re-reads the rows through the content provider so the removed row disappears.
		viewer.refresh();
	}

	/**
	 * Reuses the single dialog given through setEditDlg, switching it to EDIT mode before each
	 * open, so setEditDlg must be called before the menu is used.
	 */
	private void editEvent() {
		// With no row selected there is nothing to edit.
		if (selectedItem == null || selectedItem.isEmpty())
			return;
		try {
			editDlg.type = AbsDlg.TYPE.EDIT;
			editDlg.create();
			// A non-zero result means the dialog was not confirmed, so nothing changes.
			if (editDlg.open() != 0)
				return;

			// The provider replaces the first selected model with the model the dialog produced.
			this.modelProvider.editItem((AbsBizModel) selectedItem.getFirstElement(),
					editDlg.getModel());
			viewer.refresh();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Only stores the provider; it reaches the viewer inside createViewer, so it must be set
	 * before that call.
	 */
	public void setContentProvider(IContentProvider contentProvider) {
		this.contentProvider = contentProvider;
	}

	public void setEditDlg(AbsDlg editDlg) {
		this.editDlg = editDlg;
	}

	public void setFilter(ViewerFilter filter) {
		this.filter = filter;
	}

	public void setLabelProvider(IBaseLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	public void setShell(Shell shell) {
		this.shell = shell;
	}

}
