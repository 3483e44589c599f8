/*
 * Models a process block that, when selected, claims every nested child at any depth and reroutes
 * connections that cross its border through itself. blockSelected collects the children that have
 * connections. For each connection whose far end is outside the process, it clones that end's
 * anchor as a bidirectional property, deletes the connection, adds the property as dynamic IO and
 * reconnects both ends to the block. setProp and editConnection share the prop field, so each
 * clone must be made just before its edit.
 */
package org.torlarex.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.torlarex.commands.ConnUtil;
import org.torlarex.editpart.GenPart;
import org.torlarex.figures.ProcessFigure;

public class ProcessModel extends BoundingBlModel {

	private static final long serialVersionUID = -8811056611515466658L;
	/**
	 * Holds the IDs of all nested children seen by enlistChildren. The map is never cleared, so
	 * IDs from earlier selections still count as inside.
	 */
	private Map<Integer,Boolean> mapBoundingChild = new HashMap<Integer, Boolean>();
	/**
	 * Filled and emptied only through addMapConnChild and removeMapConnChild; removing an unknown
	 * ID returns null.
	 */
	private Map<Integer,IObjectModel> mapConnChild = new HashMap<Integer, IObjectModel>();
    private List<IObjectModel> lstConnItems = new ArrayList<IObjectModel>();
    private IModelProperties prop;
    
    private void addConnItem(IObjectModel model){
    	lstConnItems.add(model);
    }

	public IObjectModel removeMapConnChild(Integer id) {
		return mapConnChild.remove(id);
	} 
	
	public void addMapConnChild(Integer id, IObjectModel model) {
		mapConnChild.put(id, model);
	}

	@Override
	public AbstractGraphicalEditPart getEditPart() {
		return new GenPart<ProcessFigure>(ProcessFigure.class);
	}
	
	private void addBoundingChild(Integer id ) {
		mapBoundingChild.put(id, true);
	} 

	public void blockSelected() {
    	// The items are listed anew on each selection, so each connection is rerouted once.
    	lstConnItems.clear();
    	enlistChildren(this); 
    	for(IObjectModel item : lstConnItems){
    		modifyConnection(item); 
    	}
    	
	}

	private void modifyConnection(IObjectModel item) {
    	List <AbsConnectionModel> connT = item.getTargetConnectionsArray();
    	List <AbsConnectionModel> connS=  item.getSourceConnectionsArray();	
    	// An outgoing connection becomes a BI_OUTPUT built from the target's anchor, and an
    	// incoming one becomes a BI_INPUT built from the source's anchor; if cloning fails, that
    	// connection is left unchanged.
    	for(AbsConnectionModel conn: connS){
    		try {
    			setProp(conn.getTargetAnchorPoint(), IModelProperties.TYPE.BI_OUTPUT);
				editConnection(conn,conn.getTargetNode().getId());
				
			} catch (CloneNotSupportedException e) {
			    
				e.printStackTrace();
			}    		
    	}  
    	for(AbsConnectionModel conn: connT){
    		try {
				setProp(conn.getSourceAnchorPoint(), IModelProperties.TYPE.BI_INPUT);
				editConnection(conn,conn.getSourceNode().getId());
			} catch (CloneNotSupportedException e) { 
				e.printStackTrace();
			}  
    		
    	}
	}

	private void setProp(IModelProperties ancPoint,
			IModelProperties.TYPE type) throws CloneNotSupportedException {
		prop = (IModelProperties) ancPoint.clone();
		prop.setType(type);
	} 
 
	/**
	 * A connection whose other end lies inside the process, or is the process itself, is left alone.
	 * Otherwise it is deleted, prop becomes a new dynamic IO and the current anchor, and both ends
	 * are reconnected to this block.
	 */
	private void editConnection(AbsConnectionModel conn,Integer  id) {
		Boolean val =  mapBoundingChild.get(id);
		if((val != null && val) || id.equals(getId()))// If target is inside process or is the process
			return;
		ConnUtil.getInstance().deleteConn(conn);
		addDynamicIO(prop);
		setCurrentAnchorPoint(prop);
		ConnUtil connUtil= ConnUtil.getInstance();
		connUtil.createConn(this,(AbsModel)conn.getTargetNode() ,2);
		connUtil.createConn((AbsModel)conn.getSourceNode(),this,2);
	}

	/**
	 * Registers all children of one level, setting their bounding process ID and collecting those
	 * with connections, before it recurses. For A holding B, A is registered first, then B.
	 */
	private void enlistChildren(AbsModel child) {
		List<IObjectModel> lst = child.getChildrenArray();
		if (lst.size() < 1)
			return;
		for (IObjectModel obj:lst){
			AbsModel item = (AbsModel)obj;
			addBoundingChild(item.getId());
			item.setBoundingProcID(getId());
			getConnList(item);
		}			
			for (IObjectModel obj:lst){
				enlistChildren((AbsModel)obj);				
			} 
	} 
	
	private void getConnList(IObjectModel item) {
		List<AbsConnectionModel> connT = item.getTargetConnectionsArray();
		List<AbsConnectionModel> connS = item.getSourceConnectionsArray();
		if(connT.size() <1 && connS.size()< 1)
			return;
		addConnItem(item);	
	} 
}
