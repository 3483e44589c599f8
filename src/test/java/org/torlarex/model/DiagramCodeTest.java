/*
 * Checks the code, the header and the saved XML that a diagram yields. Diagram helpers start a
 * root, place template blocks by id at a position and wire named anchors. Expected text is matched
 * with contains, so other output may vary, and a failing check prints the whole generated text.
 */
package org.torlarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.torlarex.Diagram;
import org.torlarex.bizLogic.model.LogicEditorModelSort;

public class DiagramCodeTest {

	@Test
	public void connectedBlocksGiveTheirTemplatesCode() throws Exception {
		LibBlockModel root = Diagram.open("code");
		AbsModel constant = Diagram.place(root, "constant", 10, 10);
		AbsModel add = Diagram.place(root, "add", 200, 10);
		constant.setProperty("number", "5");
		Diagram.connect(constant, "out", add, "b");

		String code = root.genCode();
		assertTrue(code, code.contains("Integer out_" + constant.getId() + " = 5;"));
		// The unconnected input a appears as 0, while b takes the constant's output variable. Each
		// variable name ends in its block's id, so blocks of one kind get distinct names.
		assertTrue(code, code.contains("Integer sum_" + add.getId() + " = 0 + out_" + constant.getId() + ";"));
		// refactorCode turns the XML entity &lt; back into <.
		assertEquals("if (a < b)", add.refactorCode("if (a &lt; b)"));
	}

	@Test
	public void theSorterKeepsEachBlockWithAnOutgoingConnectionOnceInIdOrder() throws Exception {
		LibBlockModel root = Diagram.open("sorted");
		AbsModel first = Diagram.place(root, "constant", 10, 10);
		AbsModel second = Diagram.place(root, "constant", 10, 100);
		AbsModel add = Diagram.place(root, "add", 200, 10);
		Diagram.connect(second, "out", add, "a");
		Diagram.connect(first, "out", add, "b");
		LogicEditorModelSort sorter = new LogicEditorModelSort();
		// The input is add, second, first. The add has no outgoing connection and is dropped, and
		// the two constants come back in id order, not in the order they were wired.
		assertEquals(List.of(first, second), sorter.sortModel(new ArrayList<IObjectModel>(List.of(add, second, first))));

		// Once first has no outgoing connection, it is dropped as well.
		first.getSourceConnectionsArray().clear();
		assertEquals(List.of(second), sorter.sortModel(new ArrayList<IObjectModel>(List.of(first, second))));
	}

	@Test
	public void aBlockWiredFromAnAnchorWithoutVeneerSaves() throws Exception {
		LibBlockModel root = Diagram.open("veneer");
		AbsModel add = Diagram.place(root, "add", 10, 10);
		AbsModel print = Diagram.place(root, "print", 200, 10);
		Diagram.connect(Diagram.place(root, "constant", 10, 100), "out", add, "a");
		ConnectionModel conn = new ConnectionModel(add, print, 1);
		// The anchors are set by hand, with the add's input b used as the source. The saved conn
		// element must still carry both the S and the T attribute.
		conn.setSourceAnchorPoint(add.getProperty("b"));
		conn.setTargetAnchorPoint(print.getProperty("text"));
		conn.connect();
		assertTrue(root.serializeModel().contains("<conn><ID S=\"b\" T=\"text\">" + add.getId() + "</ID></conn>"));
	}

	@Test
	public void theDefinitionsAndTheirInitCodeComeFromTheDiagram() throws Exception {
		LibBlockModel root = Diagram.open("definitions");
		Diagram.place(root, "print", 10, 10);
		Diagram.place(root, "variable", 10, 100);
		Diagram.place(root, "method", 10, 200);

		// The returned text is unused, so this call is kept only for what it does to the model
		// before the header is generated.
		root.serializeModel();
		String header = root.genDefinitionsCode();
		assertTrue(header, header.contains("#include \"io.h\""));
		assertTrue(header, header.contains("extern Integer Variable;"));
		assertTrue(header, header.contains("Integer Method(Integer x);"));
		String code = root.genCode();
		assertTrue(code, code.startsWith("/* untitled */\n\nInteger Variable = 0;\n"));
		assertTrue(code, code.contains("Integer Method(Integer x)\n{\nreturn x;\n}"));
	}

	@Test
	public void aCaseBlockGivesOneBranchPerCaseWithItsBlocks() throws Exception {
		LibBlockModel root = Diagram.open("cases");
		CaseModel cases = (CaseModel) Diagram.place(root, "case", 10, 10);
		// A new case block already yields two empty branches, tested against 1 and 2.
		assertTrue(cases.genCode().contains("if (0 == 1) {\n}\nelse\nif (0 == 2) {\n}"));
		AbsModel print = Diagram.place(cases, "print", 10, 40);
		cases.incrementModel();
		// After incrementModel, the print placed in the first case is no longer among the current
		// children, yet its code still lands in the first branch.
		assertFalse(cases.getChildrenArray().contains(print));

		String code = cases.genCode();
		assertTrue(code, code.contains("if (0 == 1) {\nprint(\"\");\n}\nelse\nif (0 == 2) {\n}"));
	}
}
