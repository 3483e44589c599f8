/*
 * Node edit part that builds its figure by reflection from a class given at construction, but
 * refreshes visuals and handles NewProp events directly on the calling thread. It adds in-place
 * editing of the figure's name label: a direct-edit request, checked against the label when it
 * carries a location, opens a text cell editor placed over the label. The direct edit manager is
 * created on first use and reused afterwards. The editing code casts the figure to TestCaseFigure
 * and NewProp handling casts it to LogicEditorGenFigure, so the figure class must fit each path
 * that is used.
 */
package org.torlarex.editpart;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.Constructor;
import java.util.List;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.torlarex.directedit.LabelCellEditorLocator;
import org.torlarex.figures.AbsFigure;
import org.torlarex.figures.EditableLabel;
import org.torlarex.figures.FixedAnchorConnectionRouter;
import org.torlarex.figures.LogicEditorGenFigure;
import org.torlarex.figures.TestCaseFigure;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IObjectModel;

public class TextPart<F> extends AbsParts 
{		
	private Class<?> figureClass;

	/**
	 * Created lazily by performDirectEdit and kept for later edits.
	 */
	protected DirectEditManager manager;
	
	public TextPart(Class<?> figure)
	{
		figureClass = figure;
	}
	
	@Override
	protected IFigure createFigure() 
	{
		IFigure figure =  null;
		model = (AbsModel)this.getModel();
		try 
		{
			// the figure class is expected to have a constructor taking the model
			Constructor<?> ctor = figureClass.getConstructor(AbsModel.class);
			figure = (IFigure)ctor.newInstance(this.model);
			ConnectionLayer connLayer = (ConnectionLayer)getLayer(LayerConstants.CONNECTION_LAYER);
			connLayer.setAntialias(SWT.ON);
			connLayer.setConnectionRouter(new FixedAnchorConnectionRouter());
		} 
		catch (InstantiationException e) 
		{
			e.printStackTrace();		
		} 
		catch (IllegalAccessException e) 
		{	
			e.printStackTrace();		
		} 
		catch (Exception e) 
		{	
			e.printStackTrace();		
		}
		return figure;
	}
	
	@SuppressWarnings("unchecked")
	public List<IObjectModel> getModelChildren()
	{
		return ((AbsModel)this.getModel()).getChildrenArray();
	}
	
	protected void refreshVisuals()
	{
		// Runs on the caller's thread, with no asyncExec.
		if(!(this.getFigure() instanceof AbsFigure))
			return;
		figure = (AbsFigure)this.getFigure();
		model = (AbsModel)this.getModel();
		((AbsFigure)figure).updateModel(model);
		((AbsFigure)figure).setLayout(model.getLayout());
	}
	
	protected void handleEvent(final PropertyChangeEvent evt) 
	{
		if(evt.getPropertyName().equals("NewProp"))
		{
			// Unlike GenPart, the anchor location is not stored on the property here.
			IModelProperties prop = ((IModelProperties)evt.getOldValue());
			LogicEditorGenFigure fig = (LogicEditorGenFigure)this.getFigure();
			ImageFigure anchorPoint = fig.addProperty(prop);
			Rectangle rect = anchorPoint.getBounds().getCopy();
			rect.height = -1;
			rect.width = -1;
			fig.setConstraint(anchorPoint, rect);
			fig.repaint();
		}
	}
	
	/**
	 * Replaces the open handling of AbsParts, so the Properties view is not shown from here. Only
	 * the direct edit type goes on; a DirectEditRequest must land inside the name label, while
	 * other requests of that type edit without a hit test.
	 */
	public void performRequest(Request request){
		System.out.println(request.getType());
	     if (request.getType()!="direct edit")
	      return;
	     if (request instanceof DirectEditRequest) {
	      DirectEditRequest drequest = (DirectEditRequest)request;
	      Point requestLoc = drequest.getLocation().getCopy();
	      if (!directEditHitTest(requestLoc))
	       return;
	     }
	     performDirectEdit();
	}
	
	private boolean directEditHitTest(Point requestLoc) {
		  TestCaseFigure figure = (TestCaseFigure) getFigure();
		  EditableLabel nameLabel = figure.getNameLabel();
		  // The copied point is converted in place into the label's relative coordinates before
		  // testing containment, leaving the request's own point unchanged.
		  nameLabel.translateToRelative(requestLoc);
		  if (nameLabel.containsPoint(requestLoc))
		   return true;
		  return false;
	}
	
	protected void commitNameChange(PropertyChangeEvent evt) {
	     TestCaseFigure testFigure = (TestCaseFigure)this.getFigure();
	     EditableLabel label = testFigure.getNameLabel();
	     label.setText(model.getName());
	     label.setVisible(true);
	     refreshVisuals();
	     
	}
	
	protected void performDirectEdit() {
		  // The manager is bound to the name label of the figure present at first use; later calls
		  // only show the editor again.
		  if (manager == null) {
		   TestCaseFigure figure = (TestCaseFigure) getFigure();
		   EditableLabel nameLabel = figure.getNameLabel();
		   manager = new ExtendedDirectEditManager(
		     this,
		     TextCellEditor.class,
		     new LabelCellEditorLocator(nameLabel),
		     nameLabel);
		  }
		  manager.show();
	}
	
}
