/*
 * A process-wide registry, reached through getInstance, that keeps model objects by ID and a
 * current list of library names for each file. setCurrentLib switches the current list to the one
 * stored for a file name, creating and storing an empty one the first time. addLibs and removeLibs
 * then edit that list in place, so their changes stay in the per-file map.
 */
package org.torlarex.bizLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.torlarex.model.IObjectModel;

public class MapModel {

	class ModelDetails {
		private String ID;
		private String path;
		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
		public String getID() {
			return ID;
		}
		public void setID(String ID) {
			this.ID = ID;
		}
		private IObjectModel model;
	}
	
	private static MapModel instance;
	private List<String> lstCurrentLibs = new ArrayList<String>();
	private HashMap<String, List<String> > mapFileLibs = new HashMap<String, List<String>>();

	private HashMap<String, ModelDetails> mapModelDetails = new HashMap<String, ModelDetails>();
	
	private MapModel() {
		
	}
	
	/**
	 * Returns null for a null or empty ID and for an ID that was never stored.
	 */
	public IObjectModel getMapModelDetails(String ID) {
		if (ID == null || ID.isEmpty())
			return null;
		
		ModelDetails item = mapModelDetails.get(ID);
		if (item == null)
			return null;
		
		return item.model;
	}

	public void addMapModelDetails(String ID, String path, IObjectModel model) {
		ModelDetails modelDetail = new ModelDetails();
		modelDetail.setID(ID);
		modelDetail.setPath(path);
		modelDetail.model = model;
		
		// Entries with a null model are not stored, so a later lookup of that ID returns null. A
		// repeated ID replaces the earlier entry.
		if (model != null)
			mapModelDetails.put(ID, modelDetail);
	}
	
	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static MapModel getInstance() {
		if (instance == null) {
			instance = new MapModel();
		}
		
		return instance;
	}
	
	/**
	 * Names already present are skipped. For example, current [a] plus libs [a, b] gives [a, b].
	 */
	public void addLibs(List<String> libs) {
		for (String lib : libs) {
			if (lstCurrentLibs.contains(lib))
				continue;
			
			lstCurrentLibs.add(lib);
		}
	}
	
	public void removeLibs(List<String> libs) {
		for (String lib : libs) {
			if (lstCurrentLibs.contains(lib))
				lstCurrentLibs.remove(lib);
		}
	}

	public List<String> getCurrentLib() {
		return lstCurrentLibs;
	}

	public List<String> getCurrentLib(String fileName) {
		// For a file name never passed to setCurrentLib, the map has no entry, so the current list
		// becomes null. setCurrentLib instead creates a list.
		lstCurrentLibs = mapFileLibs.get(fileName);
		return lstCurrentLibs;
	}

	public void setCurrentLib(String fileName) {
		if (mapFileLibs.containsKey(fileName)) {
			lstCurrentLibs = mapFileLibs.get(fileName);
			// A key stored with a null value gets a fresh list, but that list is not put back into
			// the map.
			if (lstCurrentLibs == null)
				lstCurrentLibs = new ArrayList<String>();
		}
		else {
			lstCurrentLibs = new ArrayList<String>();
			mapFileLibs.put(fileName, lstCurrentLibs);
		}
	}
}
