/*
 * Keeps a list of business entries and a map from each name to its list index. The subclass holds
 * the map and hands it out through getMapModel. Adding appends and records the next index. Editing
 * replaces in place and updates the name key. Removing rebuilds the whole map.
 */
package org.torlarex.bizLogic.model;

import java.util.HashMap;
import java.util.List;

public abstract class AbsModelProvider {

	protected List<AbsBizModel> lst;

	public void addItem(AbsBizModel item) {
		// The index is the size before the add, so with two items the new one gets 2. A repeated
		// name overwrites the earlier map entry.
		getMapModel().put(item.name, lst.size());
        lst.add(item);
	}

    public void editItem(AbsBizModel oldItem, AbsBizModel newItem) {
    	// An unknown name makes get return null, and unboxing it throws NullPointerException.
    	int index = getMapModel().get(oldItem.getName());
    	if(index >= lst.size()) { return; }
    	lst.set(index, newItem);
    	getMapModel().remove(oldItem.getName());
    	getMapModel().put(newItem.getName(), index);

    }

	public List<AbsBizModel> getLst() {
		return lst;
	}

	public abstract HashMap<String, Integer> getMapModel();

	/**
	 * Indexes follow list order from 0. When names repeat, the later item's index is the one kept.
	 */
	protected HashMap<String, Integer> initMapModel() {
		int i = 0;
		HashMap<String, Integer> mapModel = new HashMap<String, Integer>();
        for(AbsBizModel model:lst) {
        	mapModel.put(model.name, i++);
        }
        return mapModel;
	}

	protected void readFile(String fileName) {

	}

	public void removeItem(AbsBizModel item) {
		lst.remove(item);
		// The items after the removed one move up, so every index is taken anew.
		getMapModel().clear();
		getMapModel().putAll(initMapModel());
	}

	public abstract void setMapModel(String key, Integer value);

}
