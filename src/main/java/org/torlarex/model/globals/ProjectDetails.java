/*
 * Keeps per-project bookkeeping: a map from model name to ID, libraries by name, and the library
 * each model ID was registered under. A current library, chosen by setCurrentLib or createNewLib,
 * receives every added model, so one of those must run before addModel. The rename methods move
 * name entries, and renameModel also works out the reference ID a renamed copy points at.
 */
package org.torlarex.model.globals;

import java.util.HashMap;
import java.util.Map;

import org.torlarex.model.IObjectModel;
import org.torlarex.model.globals.ProjectMap.MAP_RESULT;

public class ProjectDetails {
    private String projectName;
    private String projectPath;

    private Map<String, Integer> mapModelID = new HashMap<String, Integer>();
    private Map<String, LibDetails> mapLib = new HashMap<String, LibDetails>();

    private Map<Integer, LibDetails> mapModelLib = new HashMap<Integer, LibDetails>();

    private LibDetails currentLib; // to which lib belongs current model

    public ProjectDetails() {
	updateLibs();
    }

    private void updateLibs() {
    }

    public ProjectDetails(String projectName, String projectPath) {
	this();
	this.projectName = projectName;
	this.projectPath = projectPath;
    }

    public LibDetails getCurrentLib() {
	return this.currentLib;
    }

    /**
     * Reuses a known library or creates and registers a new one. Either way it becomes current,
     * and its path is set to libPath.
     */
    public void setCurrentLib(String libName, String libPath) {
	this.currentLib = mapLib.get(libName);
	if (currentLib == null) {
	    createNewLib(libName, libPath);
	}
	this.currentLib.setPath(libPath);
    }

    /**
     * libPath is not stored here, and a new library replaces any entry with the same name in the
     * map.
     */
    public void createNewLib(String libName, String libPath) {
	LibDetails libDetails = new LibDetails();
	libDetails.setName(libName);
	mapLib.put(libName, libDetails);
	this.currentLib = libDetails;

    }

    public MAP_RESULT addModel(IObjectModel model) {
	String modelName = model.getProperty("Name").getValue();
	Integer modelID = model.getId();
	if (modelName == null)
	    return MAP_RESULT.INVALID_NAME;
	if (mapModelID.containsKey(modelName))
	    return MAP_RESULT.DUPLICATE;
	// With an empty name the maps are skipped, but the model still joins the current library.
	if (!modelName.isEmpty()) {
	    insertModelID(modelName, modelID);
	    setCurrentLib(modelID);
	}
	this.currentLib.addModel(model);
	return MAP_RESULT.ADDED;
    }

    public LibDetails getLibByID(Integer id) {
	if (id == null || id < 0)
	    return null;
	return mapModelLib.get(id);
    }

    private void setCurrentLib(Integer modelID) {
	if (modelID == null)
	    return;
	mapModelLib.put(modelID, this.currentLib);
    }

    /**
     * Returns referenceID unchanged when the trimmed name is the same, or when referenceID is not
     * positive and either oldName maps to this item or neither name is mapped. Otherwise it looks
     * up newName: an unmapped name gives 0, and a mapped name gives that ID, which is also removed
     * from the current library's init list.
     */
    public int renameModel(IObjectModel item, String newName, int referenceID) {
	String oldName = item.getProperty("Name").getValue();
	String trimmedName = newName.trim();
	if (oldName.equals(trimmedName)) {
	    return referenceID;
	}
	Integer mappedModelID = getModelIDByName(oldName);
	int oldModelID = item.getId();
	if (mappedModelID <= 0)// Shouldn't be there
	{
	    mappedModelID = getModelIDByName(newName);
	} else if (mappedModelID == oldModelID && referenceID <= 0) {
	    // mappedModelID exists and referenceID didn't change
	    mapModelID.remove(oldName);
	    insertModelID(newName, oldModelID);
	    setCurrentLib(oldModelID);
	    return referenceID;
	}
	if (mappedModelID <= 0 && referenceID <= 0) // Fresh copy
	{
	    insertModelID(newName, oldModelID);
	    setCurrentLib(oldModelID);
	    return referenceID;
	}

	// getting here means that that model must have referenceID

	mappedModelID = getModelIDByName(newName);
	// Example: with referenceID 5 and an unmapped newName, the name is mapped to this item's ID
	// and 0 is returned.
	if (mappedModelID <= 0)
	{
	    referenceID = 0;
	    insertModelID(newName, oldModelID);
	    return referenceID;
	}

	if (mappedModelID > 0) {
	    referenceID = mappedModelID;
	    // It has a reference,remove it from first init lst
	    currentLib.removeFromInit(mappedModelID);
	    return referenceID;
	}

	return referenceID;
    }

    /**
     * Returns -1 and keeps the existing entry when the name is already taken; otherwise put
     * returns the previous value, which is null here.
     */
    private Integer insertModelID(String modelName, int modelID) {
	if (mapModelID.containsKey(modelName))
	    return -1;
	return mapModelID.put(modelName, modelID);
    }

    public Integer getModelIDByName(String modelName) {
	if (modelName == null || modelName.isEmpty())
	    return -1;
	Integer modelID = mapModelID.get(modelName);
	if (modelID == null)
	    modelID = -1;
	return modelID;
    }

    public String getProjectName() {
	return projectName;
    }

    public void setProjectName(String projectName) {
	this.projectName = projectName;
    }

    public String getProjectPath() {
	return projectPath;
    }

    public void setProjectPath(String projectPath) {
	this.projectPath = projectPath;
    }

    public LibDetails getLib(String libName) {
	return mapLib.get(libName);
    }

    public MAP_RESULT removeModel(IObjectModel item) {
	return MAP_RESULT.REMOVED;
    }

    /**
     * Moves the entry only when the old name maps to this item's ID. If newName is already taken,
     * the old entry is still removed and the item is left without a name mapping.
     */
    public void renameProcess(IObjectModel item, String newName) {
	String oldName = item.getProperty("Name").getValue();
	Integer oldId = mapModelID.get(oldName);
	if (!item.getId().equals(oldId)) {
	    return;
	}
	mapModelID.remove(oldName);
	if (!mapModelID.containsKey(newName)) {
	    insertModelID(newName, oldId);
	}
    }
}
