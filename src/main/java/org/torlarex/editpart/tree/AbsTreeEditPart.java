/*
 * Base tree edit part for the outline tree. While active it listens to its model; an added or
 * removed child or a Name change refreshes both its label and its children, and the model supplies
 * the child list itself. Subclasses fill the model field in refreshVisuals, and GEF's refresh runs
 * refreshVisuals before refreshChildren. Until that field is set, both refresh methods do nothing.
 * An open request shows the Properties view, and deletion goes through AppDeletePolicy.
 */
package org.torlarex.editpart.tree;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.tools.SelectEditPartTracker;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.torlarex.editpolicies.AppDeletePolicy;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IObjectModel;

public abstract class AbsTreeEditPart extends AbstractTreeEditPart implements
		PropertyChangeListener {
	/**
	 * Stays null until a subclass binds it; both refresh methods are skipped while it is null.
	 */
	protected IObjectModel model = null;
	
	/**
	 * Registration here is undone in deactivate, so a deactivated part stops hearing from its
	 * model.
	 */
	@Override
	public void activate() {
		super.activate();
		((AbsModel)getModel()).addPropertyChangeListner(this);
	}
	
	@Override
	protected void createEditPolicies() {
		installEditPolicy("ComponentEditPolicy", new AppDeletePolicy());
	}
	
	@Override
	public void deactivate() {
		((AbsModel)getModel()).removePropertyChangeListner(this);		
		super.deactivate();
	}
	
	@Override
	public DragTracker getDragTracker(Request req) {
		// Drags in the tree go to a plain selection tracker, so they select parts.
		return new SelectEditPartTracker(this);
	}
	
	@Override
	public List<IObjectModel> getModelChildren() {
		return ((AbsModel)getModel()).getChildrenArray();
	}

	@Override
	public void performRequest(Request req) {
		// Other request types are ignored and not passed to the superclass.
		if (req.getType().equals(RequestConstants.REQ_OPEN)) {  
             //get the active page  
			try {
	            IWorkbenchPage page = PlatformUI.getWorkbench()
	                      .getActiveWorkbenchWindow().getActivePage();
				page.showView("org.eclipse.ui.views.PropertySheet");
			} catch (PartInitException e) {
				e.printStackTrace();
			}
        }
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent prop) {
		if(prop.getPropertyName().equals("AbsModelAddChild")) {
			refreshChildren();
		} else if(prop.getPropertyName().equals("Name")) {
			refreshChildren();
		} else if(prop.getPropertyName().equals("AbsModelRemoveChild")) {
			refreshChildren();
		}
	}

	@Override
	protected void refreshChildren() {
		if(model == null) {
			return;
		}
		setWidgetText(model.getProperty("Name").getValue());
		super.refreshChildren();
	}

	@Override
	public void refreshVisuals() {
		if(model == null) {
			return;
		}		
		setWidgetText(model.getProperty("Name").getValue());
		setWidgetImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT));
	}
}
