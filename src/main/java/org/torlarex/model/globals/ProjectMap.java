/*
 * Process-wide registry of ProjectDetails keyed by Eclipse project name, with one current project
 * to which addModel forwards. setCurrentProject and addProjectDetails both make the library file's
 * project current, creating and registering its details the first time it is seen; for a project
 * already known they create a new library named after the file. They differ only for a new
 * project: setCurrentProject uses setCurrentLib, which also stores the file path, while
 * addProjectDetails uses createNewLib, which leaves the path unset.
 */
package org.torlarex.model.globals;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.torlarex.model.IObjectModel;

public class ProjectMap {
    /**
     * Created lazily on the first getInstance call.
     */
    private static ProjectMap instance;
    private ProjectDetails currentProject;

    private Map<String, ProjectDetails> mapProject = new HashMap<String, ProjectDetails>();

    public static enum MAP_RESULT {
	ADDED, REMOVED, ERROR, DUPLICATE, NOT_FOUND, INVALID_NAME
    }

    private ProjectMap() {

    }

    /**
     * Needs a current project, set by setCurrentProject or addProjectDetails.
     */
    public MAP_RESULT addModel(IObjectModel model) {
	return currentProject.addModel(model);
    }

    public ProjectDetails getCurrentProject() {
	return currentProject;
    }

    public void setCurrentProject(IFile libFile) {
	ProjectDetails projDetails;
	String libName = libFile.getName();
	String projectName;
	String projectPath;
	String currentFilePath;
	IProject proj = libFile.getProject();
	projectName = proj.getName();
	if (mapProject.get(projectName) != null) {
	    this.currentProject = mapProject.get(projectName);
	    // The library path is the file's absolute OS location, while the project path below is
	    // project-relative.
	    currentFilePath = libFile.getLocation().toOSString();
	    this.currentProject.createNewLib(libName, currentFilePath);
	    return;
	} else {
	    projectPath = proj.getProjectRelativePath().toOSString();
	    projDetails = new ProjectDetails(projectName, projectPath);
	    this.currentProject = projDetails;
	    currentFilePath = libFile.getLocation().toOSString();
	    this.currentProject.setCurrentLib(libName, currentFilePath);
	    mapProject.put(projectName, projDetails);
	}
    }

    public static ProjectMap getInstance() {
	if (instance == null)
	    instance = new ProjectMap();
	return instance;
    }

    public void addProjectDetails(final IFile libFile) {
	ProjectDetails projDetails;
	String libName = libFile.getName();
	String projectName;
	String projectPath;
	String currentFilePath;
	IProject proj = libFile.getProject();
	projectName = proj.getName();
	if (mapProject.get(projectName) != null) {
	    this.currentProject = mapProject.get(projectName);
	    currentFilePath = libFile.getLocation().toOSString();
	    this.currentProject.createNewLib(libName, currentFilePath);
	    return;
	} else {
	    projectPath = proj.getProjectRelativePath().toOSString();
	    projDetails = new ProjectDetails(projectName, projectPath);
	    this.currentProject = projDetails;
	    currentFilePath = libFile.getLocation().toOSString();
	    this.currentProject.createNewLib(libName, currentFilePath);
	    mapProject.put(projectName, projDetails);
	}
    }

}
