/*
 * A GEF editor with a flyout palette that keeps one LibBlockModel per file. init fills that model
 * before any viewer exists, and the graphical viewer and the outline tree then show the same
 * model. The selection synchronizer keeps the selection of the viewer and the outline in step.
 * Edits run on the edit domain's command stack, and each change to the stack fires the dirty
 * property. doSave writes the diagram and its generated code through write, then marks the save
 * point. LogicEditorEventHandler runs when the editor opens and again whenever this editor is
 * selected.
 */
package org.torlarex.editor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.EventObject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.dnd.TemplateTransferDragSourceListener;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.TreeViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.torlarex.actions.CopyAction;
import org.torlarex.actions.MoveOutAction;
import org.torlarex.actions.PasteAction;
import org.torlarex.bizLogic.DoxygenDocGen;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.dlg.InsertItem;
import org.torlarex.editpart.AppEditPartFactory;
import org.torlarex.editpart.tree.AppTreeEditPartFactory;
import org.torlarex.events.LogicEditorEventHandler;
import org.torlarex.model.LibBlockModel;
import org.torlarex.model.globals.ProjectMap;
import org.torlarex.util.def;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Graphical editor of a .wow diagram. Saving writes the diagram and generates its code beside it:
 * the program in a .c file and its definitions in a .h file, both under the diagram's name.
 */
public class LogicEditor extends GraphicalEditorWithFlyoutPalette {

	/**
	 * The id under which the move-out action is registered, and under which the context menu looks
	 * it up again.
	 */
	private static final String MOVE_OUT = "org.torlarex.actions.moveOut";

	/**
	 * The diagram root. It is created in init and shared by the graphical viewer, the outline and
	 * doSave.
	 */
	private LibBlockModel model;
	/**
	 * Built once, on first request, and cached after that.
	 */
	private PaletteRoot paletteRoot;

	public LogicEditor() {
		// The base init hooks the edit domain's command stack, so the domain has to exist before
		// init runs.
		setEditDomain(new DefaultEditDomain(this));
	}

	/**
	 * Registers the file with its project and reads the diagram; an empty file is an empty
	 * diagram, and a file that is not well formed opens no diagram.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		IFile file = ((IFileEditorInput) input).getFile();
		setPartName(file.getName());
		ProjectMap.getInstance().addProjectDetails(file);
		new LogicEditorEventHandler().handleEvent(this);
		model = new LibBlockModel();
		// The root gets a fixed 2000 by 2000 layout before anything is read into it.
		model.setLayout(new Rectangle(0, 0, 2000, 2000));
		try {
			File location = file.getLocation().toFile();
			Document doc = new LogicEditorModelProperty().readXML(location.getPath());
			// A null document from a file with content is refused. A null document from a
			// zero-length file leaves the blank root in place.
			if (doc == null && location.length() > 0)
				throw new PartInitException(file.getName() + " is not a well formed diagram");
			if (doc != null) {
				Node node = doc.getFirstChild();
				// Default properties are restored only when the first node is named lib, while
				// restoreGlobals runs for any document that was read.
				if ("lib".equals(node.getNodeName()))
					model.restoreDefaultPropFromXML(node);
				model.restoreGlobals();
			}
		} catch (PartInitException e) {
			// Rethrown as is, so that the general handler below does not wrap it a second time.
			throw e;
		} catch (Exception e) {
			throw new PartInitException("Could not read " + file.getName(), e);
		}
	}

	/**
	 * The name of the edited file, for example main.wow.
	 */
	public String getFileName() {
		return getEditorInput().getName();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void createActions() {
		// The base registers its own actions, such as undo, redo and delete, which the loop below
		// looks up by id.
		super.createActions();
		ActionRegistry registry = getActionRegistry();
		MoveOutAction moveOut = new MoveOutAction(this);
		// The id is set before registering, because both the registry and the selection-action
		// list are keyed on it.
		moveOut.setId(MOVE_OUT);
		moveOut.setText("Move out");
		for (IAction action : new IAction[] { new CopyAction(this), new PasteAction(this), moveOut }) {
			registry.registerAction(action);
			// Listing an id as a selection action makes the editor update that action on every
			// selection change, which recomputes calculateEnabled.
			getSelectionActions().add(action.getId());
		}
		// The usual keys reach an action through its command.
		for (ActionFactory action : new ActionFactory[] { ActionFactory.UNDO, ActionFactory.REDO,
				ActionFactory.DELETE, ActionFactory.COPY, ActionFactory.PASTE })
			registry.getAction(action.getId()).setActionDefinitionId(action.getCommandId());
	}

	@Override
	protected PaletteRoot getPaletteRoot() {
		// Lazily built on the first call, and the same root is returned afterwards.
		if (paletteRoot == null) {
			paletteRoot = new PaletteRoot();
			LogicEditorPalette palette = new LogicEditorPalette();
			palette.addTimers(paletteRoot);
			palette.addStringFunctions(paletteRoot);
			palette.addCustomPalette(paletteRoot);
			palette.addElements(paletteRoot);
		}
		return paletteRoot;
	}

	/**
	 * Palette entries are dragged as their creation factory, which DropTargetListener hands on.
	 */
	@Override
	protected PaletteViewerProvider createPaletteViewerProvider() {
		return new PaletteViewerProvider(getEditDomain()) {
			@Override
			protected void configurePaletteViewer(PaletteViewer viewer) {
				super.configurePaletteViewer(viewer);
				viewer.addDragSourceListener(new TemplateTransferDragSourceListener(viewer) {
					@Override
					protected Object getTemplate() {
						// Only a single selected entry can be dragged. With none selected, or
						// several, the drag carries null.
						Object entry = getViewer().getSelectedEditParts().size() == 1
								? ((org.eclipse.gef.EditPart) getViewer().getSelectedEditParts().get(0)).getModel() : null;
						// Any other palette entry carries no creation factory, so null is
						// returned.
						if (!(entry instanceof ToolEntry))
							return null;
						return ((ToolEntry) entry).getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY);
					}
				});
			}
		};
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		final GraphicalViewer viewer = getGraphicalViewer();
		// The scalable freeform root lets the diagram extend past the visible area and be zoomed.
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(new AppEditPartFactory());
		viewer.setKeyHandler(new GraphicalViewerKeyHandler(viewer));
		// Created once per viewer and reused every time the menu is rebuilt.
		final IAction insertItem = new Action("Insert item...") {
			@Override
			public void run() {
				new InsertItem(getSite().getShell()).open();
			}
		};
		ContextMenuProvider menu = new ContextMenuProvider(viewer) {
			@Override
			public void buildContextMenu(IMenuManager menu) {
				// The standard groups are added first, because appendToGroup fails for a group
				// that does not exist.
				GEFActionConstants.addStandardActionGroups(menu);
				ActionRegistry registry = getActionRegistry();
				menu.appendToGroup(GEFActionConstants.GROUP_UNDO, registry.getAction(ActionFactory.UNDO.getId()));
				menu.appendToGroup(GEFActionConstants.GROUP_UNDO, registry.getAction(ActionFactory.REDO.getId()));
				menu.appendToGroup(GEFActionConstants.GROUP_COPY, registry.getAction(ActionFactory.COPY.getId()));
				menu.appendToGroup(GEFActionConstants.GROUP_COPY, registry.getAction(ActionFactory.PASTE.getId()));
				menu.appendToGroup(GEFActionConstants.GROUP_EDIT, registry.getAction(ActionFactory.DELETE.getId()));
				// The move-out action is found under the id given to it in createActions.
				menu.appendToGroup(GEFActionConstants.GROUP_EDIT, registry.getAction(MOVE_OUT));
				menu.appendToGroup(GEFActionConstants.GROUP_REST, insertItem);
			}
		};
		viewer.setContextMenu(menu);
		// Registering the menu with the site lets other contributions be added to it.
		getSite().registerContextMenu(menu, viewer);
	}

	@Override
	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		GraphicalViewer viewer = getGraphicalViewer();
		// Contents are set here, after init has filled the model, so the part factory builds parts
		// for what was read.
		viewer.setContents(model);
		viewer.addDropTargetListener(new DropTargetListener(viewer));
	}

	/**
	 * Each change tells the workbench whether the diagram is unsaved. A dialog that a new
	 * connection opens takes the mouse release that would end the connection tool, so the tool is
	 * ended here once its command has run.
	 */
	@Override
	public void commandStackChanged(EventObject event) {
		super.commandStackChanged(event);
		// The property fires on every stack change, undo back to the save point included, so the
		// dirty marker both appears and clears.
		firePropertyChange(PROP_DIRTY);
		if (getEditDomain().getActiveTool() instanceof ConnectionCreationTool)
			getSite().getShell().getDisplay().asyncExec(new Runnable() {
				public void run() {
					getEditDomain().loadDefaultTool();
				}
			});
	}

	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		super.selectionChanged(part, selection);
		// The current library follows the diagram in use.
		if (part == this)
			new LogicEditorEventHandler().handleEvent(this);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class type) {
		if (type == EditDomain.class)
			return getEditDomain();
		// Each request builds a new tree viewer and outline page. Adding the tree to the selection
		// synchronizer makes a selection in either viewer select the same model in the other.
		if (type == IContentOutlinePage.class) {
			TreeViewer tree = new TreeViewer();
			tree.setEditDomain(getEditDomain());
			tree.setEditPartFactory(new AppTreeEditPartFactory());
			getSelectionSynchronizer().addViewer(tree);
			return new ContentOutlinePage(tree) {
				@Override
				public void createControl(Composite parent) {
					super.createControl(parent);
					// Contents are set only once the tree's control exists, and they are the same
					// model the graphical viewer shows.
					getViewer().setContents(model);
				}
			};
		}
		return super.getAdapter(type);
	}

	/**
	 * Writes the diagram, then generates its code beside it and hands the code to the document
	 * generator. The definitions are generated from the diagram as just written.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
		IFile file = ((IFileEditorInput) getEditorInput()).getFile();
		// The base name drops the extension, and the .c and .h files take that base name in the
		// same folder as the diagram.
		String name = file.getName().replace(def.WOW_FILE_EXTENSION, "");
		try {
			// The diagram is written first, and the generators run on the model only after it.
			write(file, model.serializeModel(), monitor);
			IFile code = file.getParent().getFile(new Path(name + ".c"));
			write(code, model.genCode(), monitor);
			write(file.getParent().getFile(new Path(name + ".h")), model.genDefinitionsCode(), monitor);
			// The save point is marked only after all three files are written. If any write fails,
			// the editor stays dirty.
			getCommandStack().markSaveLocation();
			new DoxygenDocGen().createDoc(code.getLocation().toOSString());
		} catch (Exception e) {
			e.printStackTrace();
			// Cancelling the monitor tells the caller that the save did not complete.
			monitor.setCanceled(true);
		}
	}

	private void write(IFile file, String text, IProgressMonitor monitor) throws CoreException {
		// getBytes encodes the text in the platform's default charset.
		ByteArrayInputStream contents = new ByteArrayInputStream(text.getBytes());
		// force set to true writes even when the resource is out of sync with the file system.
		// keepHistory set to false stores no local history entry.
		if (file.exists())
			file.setContents(contents, true, false, monitor);
		else
			file.create(contents, true, monitor);
	}
}
