/*
 * Checks that a tree of Palette items, with a root holding a group that holds a leaf, shows in
 * ItemsContentProvider with the root's items at the top level, the group expandable and the leaf
 * not, and that ItemsLabelProvider labels a leaf by the first string it was built with.
 */
package org.torlarex.dlg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.torlarex.bizLogic.Palette;
import org.torlarex.model.contentprovider.ItemsContentProvider;
import org.torlarex.model.contentprovider.ItemsLabelProvider;

public class InsertItemTreeTest {

	@Test
	public void paletteItemsFormTheDialogsTreeAndShowTheirNames() {
		Palette root = new Palette("Hello", "root");
		Palette test = new Palette("Test", "a group");
		Palette leaf = new Palette("leaf", "an item");
		root.addItem(test);
		test.addItem(leaf);

		ItemsContentProvider content = new ItemsContentProvider();
		assertArrayEquals(new Object[] { test }, content.getElements(root));
		assertTrue(content.hasChildren(test));
		assertFalse(content.hasChildren(leaf));
		// An object that is not a Palette, here a plain string, must also report no children.
		assertFalse(content.hasChildren("leaf"));
		assertEquals(test, content.getParent(leaf));
		assertEquals("leaf", new ItemsLabelProvider().getText(leaf));
	}
}
