/*
 * Reuses the internal workbench Problems view unchanged under its own view id.
 */
package org.torlarex.views;

import org.eclipse.ui.internal.views.markers.ProblemsView;

@SuppressWarnings("restriction")
public class MessagesView extends ProblemsView{

	public static final String ID = "org.torlarex.views.MessagesView";
	
}
