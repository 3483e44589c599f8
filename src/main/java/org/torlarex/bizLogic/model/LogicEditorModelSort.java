/*
 * Filters a list of object models down to those with at least one source connection and returns
 * them in natural order. sortModel first tags qualifying ids in mapItems, then sorts the caller's
 * list in place and collects the tagged items into a new list.
 */
package org.torlarex.bizLogic.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.torlarex.model.AbsConnectionModel;
import org.torlarex.model.IObjectModel;

public class LogicEditorModelSort implements IModelSort{

	private List<IObjectModel> lst;
	private List<IObjectModel> lstSort; 
	/**
	 * Tags are taken anew for each list, so only that list's connected objects are kept.
	 */
	private Map<Integer, Boolean> mapItems;     
	
	public LogicEditorModelSort(){
		lstSort = new ArrayList<IObjectModel>();
		mapItems = new HashMap<Integer, Boolean>();
	}
	
	
	public List<IObjectModel> sortModel(List<IObjectModel> lst){		
		// A null or empty list is returned as the same reference, not as a new list.
		if(lst == null || lst.size() < 1) return lst;
		
		this.lst = lst;
		lstSort = new ArrayList<IObjectModel>();
		mapItems.clear();
		
		tagModel();
		sort();
		return lstSort;		
	}
	
	private void sort(){
		// This reorders the list the caller passed in, not a copy.
		Collections.sort(lst);
		for (IObjectModel item : lst) {    
			Boolean tag = mapItems.get(item.getId());			
			// Items never tagged get null from the map and are left out.
			if(tag == null || tag == false) continue;			
			lstSort.add(item); 
	    }    
	}	
		
	private void tagModel(){
		for(IObjectModel item: lst){
			List<AbsConnectionModel> lstArray = item.getSourceConnectionsArray();
			if(lstArray == null || lstArray.size() < 1) continue;			
			mapItems.put(item.getId(), true);
		}
	}
}
