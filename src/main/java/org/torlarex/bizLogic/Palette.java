/*
 * A tree node for palette contents. addItem links a child both ways, by setting the child's parent
 * and appending it. getName answers the same value as getItemName. getChildren returns the live
 * list, so changes made through it reach the tree directly, without going through addItem.
 */
package org.torlarex.bizLogic;

import java.util.ArrayList;
import java.util.List;

import org.torlarex.model.contentprovider.PaletteProvider;

/**
 * One palette item, with its id, name and description; items can hold other items.
 */
public class Palette implements PaletteProvider {

	private String itemId;
	private String itemName;
	private String itemDesc;
	private Palette parent;
	private List<Palette> children = new ArrayList<Palette>();

	public Palette() {
	}

	public Palette(String name, String desc) {
		this.itemName = name;
		this.itemDesc = desc;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public String getName() {
		return itemName;
	}

	public void addItem(Palette item) {
		item.parent = this;
		children.add(item);
	}

	public List<Palette> getChildren() {
		return children;
	}

	public Palette getParent() {
		return parent;
	}
}
