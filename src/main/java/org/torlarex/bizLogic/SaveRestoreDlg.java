package org.torlarex.bizLogic;

/**
 * Both the save and restore hooks are empty, so calling them does nothing.
 */
public class SaveRestoreDlg extends AbsSaveModel {

	@Override
	public void saveMode() {

	}

	@Override
	public void restoreModel() {

	}

}
