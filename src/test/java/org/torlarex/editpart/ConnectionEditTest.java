/*
 * Checks how a ConnectionModel is filed in the source and target connection lists of its GenModel
 * ends, and that the commands changing those lists can be undone. Before each test, a fresh
 * connection runs from source to target, and a third model, other, stays unconnected. Reconnecting
 * goes through ConnectionReconnectCommand. Deleting goes through the commands that the two delete
 * edit policies return for a delete request on a part hosting the model.
 */
package org.torlarex.editpart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.junit.Before;
import org.junit.Test;
import org.torlarex.editpolicies.AppConnectionDeleteEditPolicy;
import org.torlarex.editpolicies.AppDeletePolicy;
import org.torlarex.figures.LogicEditorGenFigure;
import org.torlarex.model.ConnectionModel;
import org.torlarex.model.GenModel;
import org.torlarex.model.LibBlockModel;

public class ConnectionEditTest {

	private GenModel source;
	private GenModel target;
	private GenModel other;
	private ConnectionModel conn;

	@Before
	public void connect() {
		source = new GenModel();
		target = new GenModel();
		other = new GenModel();
		conn = new ConnectionModel(source, target, 1);
		// connect() files the connection in both ends' lists, and every test starts from that
		// state.
		conn.connect();
	}

	@Test
	public void aConnectionIsFiledWithItsSourceAndItsTarget() {
		assertEquals(List.of(conn), source.getSourceConnectionsArray());
		assertEquals(List.of(conn), target.getTargetConnectionsArray());
		assertTrue(source.getTargetConnectionsArray().isEmpty());
		assertTrue(target.getSourceConnectionsArray().isEmpty());
	}

	@Test
	public void reconnectMovesOneEndAndUndoMovesItBack() {
		ConnectionReconnectCommand cmd = new ConnectionReconnectCommand(conn);
		// Only the target end moves, so the source list checked below must still hold the
		// connection.
		cmd.setNewTargetNode(other);
		cmd.execute();
		assertTrue(target.getTargetConnectionsArray().isEmpty());
		assertEquals(List.of(conn), other.getTargetConnectionsArray());
		assertEquals(List.of(conn), source.getSourceConnectionsArray());

		cmd.undo();
		assertEquals(List.of(conn), target.getTargetConnectionsArray());
		assertTrue(other.getTargetConnectionsArray().isEmpty());
	}

	@Test
	public void deletingAConnectionUnfilesItAndUndoFilesItAgain() {
		ConnectionPart part = new ConnectionPart();
		part.setModel(conn);
		AppConnectionDeleteEditPolicy policy = new AppConnectionDeleteEditPolicy();
		policy.setHost(part);
		// The command is asked for only after the part holds the connection and the policy holds
		// the part, because the command is built for that host.
		Command cmd = policy.getCommand(new GroupRequest(RequestConstants.REQ_DELETE));

		cmd.execute();
		assertTrue(source.getSourceConnectionsArray().isEmpty());
		assertTrue(target.getTargetConnectionsArray().isEmpty());
		cmd.undo();
		assertEquals(List.of(conn), source.getSourceConnectionsArray());
		assertEquals(List.of(conn), target.getTargetConnectionsArray());
	}

	@Test
	public void deletingABlockTakesItAndItsConnectionsOutAndUndoPutsThemBack() {
		LibBlockModel root = new LibBlockModel();
		// The target needs a parent so that the block delete has a list to take it out of and put
		// it back into.
		root.addChild(target);
		GenPart<LogicEditorGenFigure> part = new GenPart<LogicEditorGenFigure>(LogicEditorGenFigure.class);
		part.setModel(target);
		AppDeletePolicy policy = new AppDeletePolicy();
		policy.setHost(part);
		Command cmd = policy.getCommand(new GroupRequest(RequestConstants.REQ_DELETE));

		cmd.execute();
		assertTrue(root.getChildrenArray().isEmpty());
		// Deleting the block also unfiles its connection at the far end, the source, not only at
		// the block itself.
		assertTrue(source.getSourceConnectionsArray().isEmpty());
		cmd.undo();
		assertEquals(List.of(target), root.getChildrenArray());
		// Undo restores both the child in its parent and the connection at its source end.
		assertEquals(List.of(conn), source.getSourceConnectionsArray());
	}
}
