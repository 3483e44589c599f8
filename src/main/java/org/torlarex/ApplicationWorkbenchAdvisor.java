package org.torlarex;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;

/**
 * This workbench advisor creates the window advisor, and specifies
 * the perspective id for the initial window.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {
        
    /**
     * The first window opens in this perspective, so the id must match a perspective declared for
     * this plug-in.
     */
    private static final String PERSPECTIVE_ID = "wow.org.perspective";

    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
            IWorkbenchWindowConfigurer configurer) {
        return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    @Override
    public String getInitialWindowPerspectiveId() {
        return PERSPECTIVE_ID;
    }
    
    @Override
    public void initialize(IWorkbenchConfigurer configurer) {
    	super.initialize(configurer);
    }
    
    /**
     * Registers the IDE adapters before any window opens, because resource views such as the
     * navigator depend on them.
     */
    @Override
	public void preStartup() {
		IDE.registerAdapters();
	}

    /**
     * The Project Explorer shows the page input: the workspace's projects.
     */
    @Override
    public IAdaptable getDefaultPageInput() {
    	return ResourcesPlugin.getWorkspace().getRoot();
    }

}
