/*
 * Connects a source model to a target model through each model's current anchor point. A DYNAMIC
 * target anchor copies the source anchor. A STATIC one needs matching data types, or else the user
 * can accept a typecast model inserted between the two. A target anchor whose clone setting is
 * REQUIRED gets a fresh copy added to the target, so the same port can take more connections.
 */
package org.torlarex.bizLogic.model;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IObjectModel;

public class DefaultConnection extends AbsConnection {

	@Override
	public MESSAGE execute(IObjectModel source, IObjectModel target, int connectionType) {
		this.source = (AbsModel) source;
		this.target = (AbsModel) target;
		this.connectionType = connectionType;

		// Display.getCurrent returns null off the UI thread, so this must run on the SWT UI
		// thread.
		Shell shell = Display.getCurrent().getActiveShell();

    	IModelProperties sourceAnchor = ((AbsModel) source).getCurrentAnchorPoint();
    	IModelProperties targetAnchor =	((AbsModel) target).getCurrentAnchorPoint();

		switch (targetAnchor.getNature()) {
			case DYNAMIC:
				targetAnchor.cloneSource(sourceAnchor);
				break;
			case STATIC:
				if (sourceAnchor.getDataType().equals(targetAnchor.getDataType())) {
					// Matching static types connect at once and skip the clone step below.
					setConnect(target, source, targetAnchor, sourceAnchor);
					return MESSAGE.CONNECTED;
				} else {
			    	if (MessageDialog.openConfirm(shell, "Incompatible datatypes", "The data type of " + source.getName() + " is different from")) {
					    try {
							insertConversion(sourceAnchor, targetAnchor);
					    	// Returns DATA_TYPE_MISMATCH only after the typecast is inserted. If
					    	// the user declines or cloning fails, the code goes on and connects
					    	// directly.
					    	return MESSAGE.DATA_TYPE_MISMATCH;
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
			    	}
				}
				break;
			default:
				break;
		}

		switch(targetAnchor.getClone()) {
			case REQUIRED:
				try {
					IModelProperties prop = (IModelProperties) targetAnchor.clone();
					// The new id appends the target's clone count to the old id. For example, "in"
					// with count 3 gives "in3".
					prop.setID(String.valueOf(prop.getId()) + ((AbsModel) target).getCloneIDCount());
					((AbsModel)target).addDynamicIO(prop);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}

		setConnect(target, source, targetAnchor, sourceAnchor);
    	return MESSAGE.CONNECTED;

	}

}
