/*
 * Checks that a diagram written by serializeModel and read back through reopen keeps its blocks,
 * property values, names, comments, places, ids and connections. reopen parses the XML with the
 * JDK's DOM parser, hands the document's first child to a fresh LibBlockModel, and only then calls
 * restoreGlobals. Bounding blocks, which are case and process, must come back with the blocks they
 * hold.
 */
package org.torlarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.torlarex.Diagram;
import org.w3c.dom.Node;

public class SaveRestoreTest {

	private static LibBlockModel reopen(LibBlockModel root) throws Exception {
		String xml = root.serializeModel();
		Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes())).getFirstChild();
		LibBlockModel restored = new LibBlockModel();
		restored.restoreDefaultPropFromXML(node);
		restored.restoreGlobals();
		return restored;
	}

	@Test
	public void aSavedDiagramOpensWithItsBlocksValuesPlacesAndConnections() throws Exception {
		LibBlockModel root = Diagram.open("saved");
		AbsModel constant = Diagram.place(root, "constant", 10, 20);
		AbsModel add = Diagram.place(root, "add", 200, 20);
		constant.setProperty("number", "7");
		add.setProperty("Name", "total");
		Diagram.connect(constant, "out", add, "a");

		List<IObjectModel> children = reopen(root).getChildrenArray();
		assertEquals(2, children.size());
		// Children come back in the order they were placed.
		AbsModel constantAgain = (AbsModel) children.get(0);
		AbsModel addAgain = (AbsModel) children.get(1);
		assertEquals("7", constantAgain.getProperty("number").getValue());
		// After reopening, the output out carries 7, the same value as the number property.
		assertEquals("7", constantAgain.getProperty("out").getValue());
		assertEquals("total", addAgain.getModelName());
		assertEquals(add.getLayout(), addAgain.getLayout());
		// The restored connection links the restored blocks, not the originals, and is filed at
		// both ends.
		AbsConnectionModel conn = addAgain.getTargetConnectionsArray().get(0);
		assertEquals(constantAgain, conn.getSourceNode());
		assertEquals("out", conn.getSourceAnchorPoint().getId());
		assertEquals("a", conn.getTargetAnchorPoint().getId());
		assertEquals(List.of(conn), constantAgain.getSourceConnectionsArray());
	}

	@Test
	public void aProcessRoutesAWireLeavingItOnceAndItsDiagramOpensAgain() throws Exception {
		LibBlockModel root = Diagram.open("process");
		ProcessModel process = (ProcessModel) Diagram.place(root, "process", 10, 10);
		AbsModel constant = Diagram.place(process, "constant", 20, 40);
		AbsModel add = Diagram.place(root, "add", 300, 10);
		Diagram.connect(constant, "out", add, "a");
		int anchors = process.getPropertiesList().size();
		// blockSelected is called twice, yet the wire leaving the process must be routed only
		// once, which adds a single anchor rather than two.
		process.blockSelected();
		process.blockSelected();

		assertEquals(anchors + 1, process.getPropertiesList().size());
		// The wire from the inner constant to the outer add is split: the add now sees the process
		// as its source, and the constant feeds the process.
		assertEquals(process, add.getTargetConnectionsArray().get(0).getSourceNode());
		assertEquals(process, constant.getSourceConnectionsArray().get(0).getTargetNode());
		// After reopening, every connection into the add, which is child 1 of the root, has both
		// anchors resolved.
		for (AbsConnectionModel conn : ((AbsModel) reopen(root).getChildrenArray().get(1)).getTargetConnectionsArray())
			assertTrue(conn.getSourceAnchorPoint() != null && conn.getTargetAnchorPoint() != null);
	}

	@Test
	public void namesAndCommentsOpenAsTheyWereWritten() throws Exception {
		LibBlockModel root = Diagram.open("texts");
		root.setProperty("Name", "Main program");
		AbsModel add = Diagram.place(root, "add", 10, 10);
		// The characters & and < must survive the trip through XML.
		add.setProperty("Name", "a&b<c");
		AbsModel cases = Diagram.place(root, "case", 10, 100);
		AbsModel method = Diagram.place(root, "method", 300, 10);
		AbsModel call = Diagram.place(root, "call", 300, 100);
		for (AbsModel model : List.of(add, cases, method, call))
			model.setComment("checks " + model.getTagID());

		LibBlockModel restored = reopen(root);
		assertEquals("Main program", restored.getModelName());
		List<IObjectModel> children = restored.getChildrenArray();
		assertEquals("a&b<c", ((AbsModel) children.get(0)).getModelName());
		for (IObjectModel child : children)
			assertEquals("checks " + child.getTagID(), ((AbsModel) child).getComment());
	}

	@Test
	public void aBlockAddedAfterOpeningGetsAnIdNoSavedBlockHas() throws Exception {
		LibBlockModel root = Diagram.open("ids");
		AbsModel add = Diagram.place(root, "add", 10, 10);
		// Rewriting the saved id to 900000 checks that a block placed after reading gets an id
		// above every id that was read.
		String xml = root.serializeModel().replace("<ID>" + add.getId() + "</ID>", "<ID>900000</ID>");
		LibBlockModel restored = new LibBlockModel();
		restored.restoreDefaultPropFromXML(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes())).getFirstChild());
		assertEquals(900000, (int) restored.getChildrenArray().get(0).getId());
		assertTrue(Diagram.place(restored, "add", 10, 100).getId() > 900000);
	}

	@Test
	public void boundingBlocksOpenWithTheBlocksTheyHold() throws Exception {
		LibBlockModel root = Diagram.open("bounding");
		CaseModel cases = (CaseModel) Diagram.place(root, "case", 10, 10);
		cases.incrementModel();
		// The print goes into the second case, because incrementModel ran first.
		Diagram.place(cases, "print", 20, 40);
		AbsModel process = Diagram.place(root, "process", 300, 10);
		Diagram.place(process, "add", 20, 40);

		List<IObjectModel> children = reopen(root).getChildrenArray();
		CaseModel casesAgain = (CaseModel) children.get(0);
		// After reopening, the case shows its first case, which is empty. One incrementModel later
		// the print is there, so the blocks were saved per case.
		assertEquals(0, casesAgain.getChildrenArray().size());
		casesAgain.incrementModel();
		assertEquals("Print", ((AbsModel) casesAgain.getChildrenArray().get(0)).getModelName());
		AbsModel processAgain = (AbsModel) children.get(1);
		// The process must come back as a ProcessModel, not as a plain block.
		assertEquals(ProcessModel.class, processAgain.getClass());
		assertEquals("Add", ((AbsModel) processAgain.getChildrenArray().get(0)).getModelName());
	}
}
