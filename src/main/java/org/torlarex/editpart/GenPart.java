/*
 * Generic node edit part whose figure class is given at construction and instantiated by
 * reflection with the model as the only argument. Creating a figure also sets the shared
 * connection layer to antialiased drawing with the fixed-anchor router. Visual refreshes and
 * new-property handling are posted to the SWT display thread with asyncExec, so they run later on
 * that thread even when model events arrive from elsewhere. A NewProp event adds an anchor image
 * for the property to the figure and records its location on the property.
 */
package org.torlarex.editpart;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.Constructor;
import java.util.List;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.LayerConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.torlarex.figures.AbsFigure;
import org.torlarex.figures.FixedAnchorConnectionRouter;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IObjectModel;

public class GenPart<F> extends AbsParts 
{
		
	private Class<?> figureClass;
	public GenPart(Class<?> figure)
	{
		figureClass = figure;
	}
	
	protected IFigure createFigure() 
	{
		IFigure figure =  null;
		model = (AbsModel)this.getModel();
		try 
		{
			// the figure class is expected to have a constructor taking the model
			Constructor<?> ctor = figureClass.getConstructor(AbsModel.class);
			figure = (IFigure)ctor.newInstance(this.model);
			// The same layer settings are applied again each time a node figure is created.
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
		Display display = Display.getDefault();
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				// The type check happens when the task runs, not when it is queued.
				if(!(getFigure() instanceof AbsFigure))
					return;
				figure = (AbsFigure)getFigure();
				model = (AbsModel)getModel();
				((AbsFigure)figure).updateModel(model);
				((AbsFigure)figure).setLayout(model.getLayout());
			}
		});
	}
	
	protected void handleEvent(final PropertyChangeEvent evt) 
	{
		Display display = Display.getDefault();
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				// Only NewProp events change the figure; the new property arrives as the event's
				// old value.
				if(!evt.getPropertyName().equals("NewProp"))
					return;
				
				IModelProperties prop = ((IModelProperties)evt.getOldValue());
				AbsFigure fig = (AbsFigure) getFigure();
				ImageFigure anchorPoint = fig.addProperty(prop);
				// The location stored here is what a connection's createFigure later reads back
				// through getAnchorPoint.
				prop.setAnchorPoint(anchorPoint.getLocation());
				Rectangle rect = anchorPoint.getBounds().getCopy();
				// A width and height of -1 keep the image's position while letting an XY layout
				// use its preferred size.
				rect.height = -1;
				rect.width = -1;
				fig.setConstraint(anchorPoint, rect);
				fig.repaint();
			}
		});
	}

}
