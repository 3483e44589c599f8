/*
 * Tracks one library by name and path, along with the IDs of its models and the subset of IDs
 * still on the init list. addModel puts a new ID on both lists and ignores duplicates, while
 * removeFromInit drops an ID from the init list only. Equality is by name.
 */
package org.torlarex.model.globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.torlarex.model.IObjectModel;

public class LibDetails {
    private String name;
    private List<Integer> lstModels = new ArrayList<Integer>();
    private String path;
    private List<Integer> lstInitModels = new ArrayList<Integer>();

    public void removeFromInit(int modelID) {
	if (lstInitModels.contains(modelID)) {
	    // The index from indexOf is removed, since passing the int modelID straight to remove
	    // would itself be read as an index.
	    lstInitModels.remove(lstInitModels.indexOf(modelID));
	}
    }

    public void removeModel(IObjectModel model) {
	int pos;
	if (lstModels.size() < 1)
	    return;
	// getId returns an Integer, so this removes the first equal element rather than treating the
	// ID as an index.
	lstModels.remove(model.getId());
	if (lstInitModels.size() < 1)
	    return;
	pos = Collections.binarySearch(lstModels, model.getId());
	if (pos < 0)
	    lstInitModels.remove(model.getId());
    }

    public List<Integer> getInitModels() {
	return lstInitModels;
    }

    public void addInitModels(Integer id) {
	if (lstInitModels.contains(id))
	    return;
	lstInitModels.add(id);
    }

    public List<Integer> getModels() {
	return lstModels;
    }

    public void addModel(IObjectModel model) {
	if (lstModels.contains(model.getId()))
	    return;
	lstModels.add(model.getId());
	addInitModels(model.getId());
    }

    public String getName() {
	return this.name;
    }

    public void setName(String name) {
	this.name = name;
    }

    public String getPath() {
	return path;
    }

    public void setPath(String path) {
	this.path = path;
    }

    public boolean equals(Object obj) {
	return getName().equals(((LibDetails) obj).getName());
    }
}
