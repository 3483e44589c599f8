/*
 * Tree edit part that binds its model as a BlockModel before each base visuals refresh.
 */
package org.torlarex.editpart.tree;

import org.torlarex.model.BlockModel;

public class FunctionTreeEditPart extends AbsTreeEditPart {
	@Override
	public void refreshVisuals() {
		model = (BlockModel) getModel();
		super.refreshVisuals();
	}
}
