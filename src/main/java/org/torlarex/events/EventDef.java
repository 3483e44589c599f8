/*
 * Holds the topic under which hovering over an anchor point is posted.
 */
package org.torlarex.events;

public interface EventDef {
	public final static String HOVER_ANCHOR_POINT_EVENT = "Hover_Anchor_point";
}
