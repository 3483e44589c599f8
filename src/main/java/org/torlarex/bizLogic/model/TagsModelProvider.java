/*
 * Provides one lazily created shared instance holding two fixed Tags entries and a name-to-number
 * map built by initMapModel. getMapModel and setMapModel read and change that shared map.
 */
package org.torlarex.bizLogic.model;

import java.util.ArrayList;
import java.util.HashMap;

public class TagsModelProvider extends AbsModelProvider {    
	private static TagsModelProvider instance; 
	/**
	 * Static, yet assigned in the constructor, so it stays null until getInstance first runs.
	 */
	private static HashMap<String, Integer> mapModel; 
	
	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public synchronized static TagsModelProvider getInstance() {
		if(instance == null){
			instance = new TagsModelProvider();
		}
		
		return instance;		
	}
	
	private TagsModelProvider(){	
		lst = new ArrayList<>();		
		lst.add(new Tags("Tag 1", "Integer", "12382", "4", "10", "1"));
		lst.add(new Tags("Tag 2", "Integer", "12382", "4", "10", "1"));		
		mapModel = initMapModel();
	}

	@Override
	public HashMap<String, Integer> getMapModel() {
		return mapModel;
	}

	@Override
	public void setMapModel(String key, Integer value) {
		mapModel.put(key, value);
	}	
}
