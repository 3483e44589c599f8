/*
 * Fills AbsNewCommand's fields only for matching types. Any other object leaves a field untouched,
 * so canExecute stays false while that field is null.
 */
package org.torlarex.commands;

import org.torlarex.model.AbsModel;
import org.torlarex.model.IHostModel;

public class NewCommand extends AbsNewCommand {

	@Override
	public void setModel(Object obj) {
		if (obj instanceof AbsModel)
			model = (AbsModel) obj;
	}

	@Override
	public void setParent(Object obj) {
		if (obj instanceof IHostModel)
			parent = (AbsModel) obj;

	}

}
