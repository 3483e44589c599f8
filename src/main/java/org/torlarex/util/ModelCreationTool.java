/*
 * An empty workbench view that builds no controls and ignores focus requests.
 */
package org.torlarex.util;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class ModelCreationTool extends ViewPart {
	@Override
	public void createPartControl(Composite parent) {
		
	}

	@Override
	public void setFocus() {
		
	}
}
