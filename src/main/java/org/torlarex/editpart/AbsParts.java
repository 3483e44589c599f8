/*
 * Base edit part for diagram nodes that keeps its figure in step with an AbsModel by listening to
 * the model's property changes from activate until deactivate. Each change name is mapped to a
 * refresh of visuals, children or connections. Subclasses supply the child list, the visual
 * refresh and the handling of unrecognised events. It also installs layout, delete, rename,
 * connection and snap-feedback policies, builds a compound snap helper from the viewer's snap
 * settings, shows the Properties view on an open request, and gives every connection end a fixed
 * anchor on the node's figure.
 */
package org.torlarex.editpart;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.CompoundSnapToHelper;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.SnapToGeometry;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.SnapToHelper;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.SnapFeedbackPolicy;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.torlarex.editpolicies.AppDeletePolicy;
import org.torlarex.editpolicies.AppEditLayoutPolicy;
import org.torlarex.editpolicies.AppRenamePolicy;
import org.torlarex.figures.AbsFigure;
import org.torlarex.figures.FixedAnchorPoint;
import org.torlarex.model.AbsConnectionModel;
import org.torlarex.model.AbsModel;
import org.torlarex.model.BlockModel;
import org.torlarex.model.IObjectModel;

public abstract class AbsParts extends AbstractGraphicalEditPart implements PropertyChangeListener, NodeEditPart 
{
	/**
	 * Set by subclasses when they build their figure; the methods in this class read the model
	 * through getModel() instead.
	 */
	protected AbsModel model;
	protected AbsFigure figfigure;

	@Override
	public void activate()
	{
		// The listener is added after the base activation and removed in deactivate before the
		// base deactivation, so model events reach this part only while it is active.
		super.activate();
		((AbsModel)this.getModel()).addPropertyChangeListner(this);
	}

	@Override
	public Object getAdapter(Class key)
	{
		// Builds a snap helper from whichever of geometry snapping and grid snapping the viewer
		// has enabled, with geometry first when both are on because it is added first; null is
		// returned when neither is on, so no snapping applies.
		if (key == SnapToHelper.class)
		{
			List<SnapToHelper> snaps = new ArrayList<SnapToHelper>();

			Object val = getViewer().getProperty(SnapToGeometry.PROPERTY_SNAP_ENABLED);
			// Boolean.TRUE.equals treats an unset (null) viewer property as disabled.
			if (Boolean.TRUE.equals(val))
				snaps.add(new SnapToGeometry(this));

			val = getViewer().getProperty(SnapToGrid.PROPERTY_GRID_ENABLED);
			if (Boolean.TRUE.equals(val))
				snaps.add(new SnapToGrid(this));

			if (snaps.size() == 0)
				return null;
			// CompoundSnapToHelper takes an array, so the collected helpers are copied over in
			// order.
			SnapToHelper ss[] = new SnapToHelper[snaps.size()];
			for (int i = 0; i < ss.length; i++)
				ss[i] = snaps.get(i);
			return new CompoundSnapToHelper(ss);
		}
		// The Properties view shows the model's own property source.
		if (key == IPropertySource.class)
			return ((AbsModel)getModel()).getAdapter(key);
		return super.getAdapter(key);
	}

	protected void createEditPolicies() 
	{
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new AppEditLayoutPolicy());  
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new AppDeletePolicy());
		installEditPolicy(EditPolicy.NODE_ROLE, new AppRenamePolicy());
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new AppConnectionPolicy());
		// Draws the feedback shown while snapping; it is installed under a role key of its own.
		SnapFeedbackPolicy policy = new SnapFeedbackPolicy();
		this.installEditPolicy("Snap Feedback", policy);
	}

	/**
	 * Subclasses build the real figure by overriding this.
	 */
	protected IFigure createFigure() 
	{
		return null;
	}

	@Override
	public void deactivate() 
	{
		((AbsModel)this.getModel()).removePropertyChangeListner(this);
		super.deactivate();
	}

	@SuppressWarnings("unchecked")
	public abstract List<IObjectModel> getModelChildren();

	/**
	 * Only open requests are handled: the Properties view is shown in the active page, where the
	 * model's property source from getAdapter can be edited. Other request types are ignored, and
	 * a failure to open the view is only printed.
	 */
	public void performRequest(Request req) 
	{
		if(req.getType().equals(RequestConstants.REQ_OPEN)) 
		{
			IWorkbenchPage page;
			try 
			{
				page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				page.showView("org.eclipse.ui.views.PropertySheet");
			} 
			catch (PartInitException e) 
			{			
				e.printStackTrace();
			}		
		}
	}

	/**
	 * Dispatches on the event's property name: layout, refresh and Name changes redraw the figure,
	 * child additions or removals rebuild child parts, and source or target connection additions
	 * rebuild those connection parts. Any other name goes to the subclass's handleEvent before a
	 * redraw.
	 */
	public void propertyChange(PropertyChangeEvent evt) 
	{
		if (evt.getPropertyName().equals("AbsModelLayout")) 
		{
			refreshVisuals();
		} 
		else if(evt.getPropertyName().equals("AbsModelAddChild"))
		{
			refreshChildren();
		}
		else if(evt.getPropertyName().equals("AbsModelRemoveChild"))
		{
			refreshChildren();
		}
		else if(evt.getPropertyName().equals("SourceConnectionAdded"))
		{
			refreshSourceConnections();
		}
		else if(evt.getPropertyName().equals("TargetConnectionAdded"))
		{
			refreshTargetConnections();
		}		
		else if(evt.getPropertyName().equals("refresh"))
		{
			refreshVisuals();
		}
		else if(evt.getPropertyName().equals("Name"))
		{
			IObjectModel temp = (IObjectModel)this.getModel();
			if(temp instanceof BlockModel)
				refreshVisuals();
			refreshVisuals();
		}
		else 
		{
			this.handleEvent(evt);
			refreshVisuals();
		}
		// Runs for every event, so target connection parts are reconciled with the model even
		// after a change that only touched visuals.
		refreshTargetConnections();
	}

	protected abstract void handleEvent(PropertyChangeEvent evt) ;

	/**
	 * GEF uses these lists to decide which connection edit parts this node owns as source or
	 * target.
	 */
	public List<AbsConnectionModel> getModelSourceConnections() 
	{
		return ((AbsModel)this.getModel()).getSourceConnectionsArray();
	}

	public List<AbsConnectionModel> getModelTargetConnections() 
	{
		return ((AbsModel)this.getModel()).getTargetConnectionsArray();
	}

	protected abstract void refreshVisuals();

	/**
	 * Each call returns a new fixed anchor on this node's figure, tagged with the figure's name;
	 * the request variant serves the feedback while a connection is being drawn.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) 
	{
		AbsFigure fig = (AbsFigure) getFigure();
		FixedAnchorPoint anchor = new FixedAnchorPoint(fig);
		anchor.setName(fig.getName());
		return anchor;
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) 
	{
		AbsFigure fig = (AbsFigure) getFigure();
		FixedAnchorPoint anchor = new FixedAnchorPoint(fig);
		anchor.setName(fig.getName());
			return anchor;
	}

	/**
	 * Target anchors are built on the same figure but carry no name.
	 */
	public ConnectionAnchor getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart connection) 
	{
		return new FixedAnchorPoint(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) 
	{
		return new FixedAnchorPoint(getFigure());
	}
}
