/*
 * Dialog that lets the user pick an item from a filterable tree of Palette nodes and shows the
 * chosen item's name and description beside it. createDialogArea builds three child panels in a
 * two-column grid, and the tree panel's selection listener writes into the labels made by the
 * preview panel. The tree input is a fixed Palette hierarchy built in getTreeInput.
 */
package org.torlarex.dlg;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;
import org.torlarex.bizLogic.Palette;
import org.torlarex.model.contentprovider.ItemsContentProvider;
import org.torlarex.model.contentprovider.ItemsLabelProvider;

public class InsertItem extends TitleAreaDialog {

	private TreeViewer treeView;
	private Label lblName;
	private Label lblDesc;

	public InsertItem(Shell parentShell) {
		super(parentShell);
	}

	@Override
	public void create() {
		super.create();

		setTitle("Insert item");
		setMessage("Select item from the following table to insert into the "
				+ "program. Use filter to search the items in the following menu.");
	}

	/**
	 * The listener added in addTreeView uses lblName and lblDesc, which addPreview creates
	 * afterwards; this works because selection events arrive only after the dialog area is built.
	 */
	protected Control createDialogArea(Composite parent) {
		parent.setLayout(new GridLayout(2, false));

		Composite tree = new Composite(parent, SWT.NONE);
		Composite preview = new Composite(parent, SWT.NONE);
		// With two columns, this third panel wraps to a second row.
		Composite cache = new Composite(parent, SWT.NONE);

		// Tree view
		addTreeView(tree);

		// Item preview
		addPreview(preview);
		addCacheView(cache);

		return parent;
	}

	private void addCacheView(Composite cache) {

	}

	private void addPreview(Composite preview) {
		preview.setLayout(new GridLayout(1, false));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// The 1000-pixel width hint sets the preferred width of each label and so of the preview
		// column.
		data.widthHint = 1000;

		lblName = new Label(preview, SWT.NONE);
		lblName.setLayoutData(data);

		lblDesc = new Label(preview, SWT.NONE);
		// A copy is used because SWT layout data objects must not be shared between controls.
		lblDesc.setLayoutData(GridDataFactory.copyData(data));
	}

	private void addTreeView(Composite tree) {

		tree.setLayout(new GridLayout(1, false));

		PatternFilter patternFilter = new PatternFilter();

		// FilteredTree puts a filter text box above the viewer, and PatternFilter matches the
		// typed pattern against each node's label text.
		FilteredTree filter = new FilteredTree(tree, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL, patternFilter);

		treeView = filter.getViewer();

		treeView.setContentProvider(new ItemsContentProvider());
		treeView.setLabelProvider(new ItemsLabelProvider());

		treeView.setInput(getTreeInput());

		treeView.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {

				// These guards leave the labels unchanged for non-tree selections, for non-Palette
				// elements and for an empty selection, where getFirstElement returns null.
				if (!(event.getSelection() instanceof TreeSelection))
					return;

				TreeSelection select = (TreeSelection) event.getSelection();
				// SWT.MULTI allows several nodes to be selected, but only the first one is
				// previewed.
				Object element = select.getFirstElement();

				if (!(element instanceof Palette))
					return;

				// its a model
				Palette model = (Palette) element;

				lblName.setText(model.getItemName());
				lblDesc.setText(model.getItemDesc());
			}
		});

	}

	private Object getTreeInput() {

		// The root "Hello" gets four children, and "Test" gets one more, so the tree reaches two
		// levels below the root.
		Palette model = new Palette("Hello", "This is desc");
		Palette test = new Palette("Test", "This is test desc");

		model.addItem(test);
		test.addItem(new Palette("this is new", "This is test desc"));

		model.addItem(new Palette("hello", "This is test desc"));
		model.addItem(new Palette("hi", "This is test desc"));
		model.addItem(new Palette("there", "This is test desc"));

		return model;
	}
}
