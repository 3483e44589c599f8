/*
 * The three setup steps a table view runs while building itself: column titles, model provider and
 * content list.
 */
package org.torlarex.views;

public interface ITableViewer {
	void createColumnTitles();
	void setModelProvider();
	void setViewerContentList();
}
