package org.torlarex.model;

import java.util.List;

/**
 * This interface gets the the list of blocks
 */
public interface IBlockModel {

	/**
	 * Gets the list of blocks in the model.
	 * @return The block list.
	 */
	public List<IObjectModel> getLstBlock();
}
