package org.torlarex.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.torlarex.Diagram;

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
		assertTrue(code, code.contains("Integer sum_" + add.getId() + " = 0 + out_" + constant.getId() + ";"));
	}

	@Test
	public void theDefinitionsAndTheirInitCodeComeFromTheDiagram() throws Exception {
		LibBlockModel root = Diagram.open("definitions");
		Diagram.place(root, "print", 10, 10);
		Diagram.place(root, "variable", 10, 100);
		Diagram.place(root, "method", 10, 200);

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
		AbsModel print = Diagram.place(cases, "print", 10, 40);
		cases.incrementModel();
		assertFalse(cases.getChildrenArray().contains(print));

		String code = cases.genCode();
		assertTrue(code, code.contains("if (0 == 1) {\nprint(\"\");\n}\nelse\nif (0 == 2) {\n}"));
	}
}
