/*
 * Save and restore hooks from AbsSaveModel, both doing nothing.
 */
package org.torlarex.bizLogic;

public class SaveRestoreDlg extends AbsSaveModel {

	@Override
	public void saveModel() {

	}

	@Override
	public void restoreModel() {

	}

}
