/*
 * Shared singleton that builds connection models between two nodes and tears them down. createConn
 * always builds a ConnectionModel first, then reads both ends' current anchor points. With both
 * anchors present, it asks a ConnectionRuleFactory for an IConnection and runs it on the two ends.
 * deleteConn clears each end's connection node at its own anchor, then disconnects the connection.
 * Both create and delete commands go through the one instance.
 */
package org.torlarex.commands;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.torlarex.bizLogic.model.ConnectionRuleFactory;
import org.torlarex.bizLogic.model.IConnection;
import org.torlarex.bizLogic.model.IConnectionRuleFactory;
import org.torlarex.model.AbsConnectionModel;
import org.torlarex.model.AbsModel;
import org.torlarex.model.ConnectionModel;
import org.torlarex.model.IModelProperties;
import org.torlarex.model.IObjectModel;

public class ConnUtil {
	private ConnectionModel conn;
	private IConnectionRuleFactory rules;
	/**
	 * Created eagerly; conn and rules are overwritten by every createConn call, so they hold only
	 * the most recent values.
	 */
	private static ConnUtil instance = new ConnUtil();
	
	private ConnUtil() {
		
	}
	
	public static ConnUtil getInstance() {
		return instance;
	}

	public ConnectionModel createConn(AbsModel source, AbsModel target,int connectionType) {
		conn = new ConnectionModel(source, target,connectionType);
		
		// todo source or target is null---> exception?
		IModelProperties sourceAnchor = source.getCurrentAnchorPoint();
		IModelProperties targetAnchor = target.getCurrentAnchorPoint();
		
		// Display.getCurrent() is null off the SWT UI thread, so createConn must be called on that
		// thread.
		Shell shell = Display.getCurrent().getActiveShell();
		
		// A missing anchor on either end shows an error dialog but still returns the connection
		// built above, so the caller never gets null here.
		if ((sourceAnchor == null) || (targetAnchor == null)) {
			MessageDialog.openError(shell, "Invalid connection", "The current connection is invalid");
			return conn;
		}
		
		rules = new ConnectionRuleFactory();
		IConnection connType = rules.getConnectionType(sourceAnchor, targetAnchor);
		// When the rule factory finds no IConnection for the anchor pair, that step is skipped and
		// the connection is returned as built.
		if (connType != null) {
			connType.execute(source, target,connectionType);
		}

		System.out.println("in conn");
		return conn;

	}

	public void deleteConn(AbsConnectionModel conn) {
		IObjectModel source = conn.getSourceNode();
		IObjectModel target = conn.getTargetNode();
		IModelProperties sourceAnchor = conn
				.getSourceAnchorPoint();
		IModelProperties targetAnchor = conn
				.getTargetAnchorPoint();
		source.setConnectionNode(sourceAnchor, null);
		target.setConnectionNode(targetAnchor, null);
		conn.disconnect();

	}

}
