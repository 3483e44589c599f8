/*
 * Checks the edit commands and block behaviour directly on the model, with each test opening a
 * diagram under its own project name through Diagram. Pasting, typecast insertion, stepping
 * through cases and calling a method are each traced to the model's children, its connections or
 * its generated code.
 */
package org.torlarex.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.torlarex.Diagram;
import org.torlarex.bizLogic.model.AbsConnection;
import org.torlarex.model.AbsConnectionModel;
import org.torlarex.model.AbsModel;
import org.torlarex.model.CaseModel;
import org.torlarex.model.IObjectModel;
import org.torlarex.model.LibBlockModel;

public class EditCommandsTest {

	@Test
	public void pasteAddsACopyOfTheCopiedBlockAndUndoTakesItAway() throws Exception {
		LibBlockModel root = Diagram.open("paste");
		AbsModel add = Diagram.place(root, "add", 10, 10);
		add.setProperty("Name", "speed");
		CopyCommand copy = new CopyCommand();
		copy.addElement(add);
		copy.execute();
		PasteCommand paste = new PasteCommand();
		paste.execute();

		List<IObjectModel> children = root.getChildrenArray();
		// The original block and the pasted copy, in that order.
		assertEquals(2, children.size());
		AbsModel pasted = (AbsModel) children.get(1);
		assertNotSame(add, pasted);
		// The copy keeps the item id and the name but is a different object with its own id.
		assertEquals("add", pasted.getTagID());
		assertEquals("speed", pasted.getModelName());
		// Its generated variable carries the copy's own id, so it does not clash with the
		// original's variable.
		assertTrue(pasted.genCode().contains("Integer sum_" + pasted.getId()));
		paste.undo();
		// children is the same list as before, and it now holds only the original block.
		assertEquals(List.of(add), children);
	}

	@Test
	public void aTypecastGoesBetweenAnchorsOfDifferentDataTypes() throws Exception {
		LibBlockModel root = Diagram.open("typecast");
		final AbsModel add = Diagram.place(root, "add", 10, 10);
		final AbsModel print = Diagram.place(root, "print", 300, 10);
		// An anonymous AbsConnection replaces the usual execute so that only insertConversion
		// runs. Source and target are set by hand, and the arguments passed to execute are
		// ignored.
		new AbsConnection() {
			public MESSAGE execute(IObjectModel s, IObjectModel t, int type) {
				source = add;
				target = print;
				try {
					insertConversion(add.getProperty("sum"), print.getProperty("text"));
				} catch (CloneNotSupportedException e) {
					throw new RuntimeException(e);
				}
				return MESSAGE.CONNECTED;
			}
		}.execute(add, print, 1);

		// The typecast is the third child, after add and print.
		AbsModel typecast = (AbsModel) root.getChildrenArray().get(2);
		AbsConnectionModel in = typecast.getTargetConnectionsArray().get(0);
		assertEquals(add, in.getSourceNode());
		assertEquals("sum", in.getSourceAnchorPoint().getId());
		assertEquals("in", in.getTargetAnchorPoint().getId());
		// print's incoming connection now comes from the typecast's out anchor rather than from
		// add.
		AbsConnectionModel out = print.getTargetConnectionsArray().get(0);
		assertEquals(typecast, out.getSourceNode());
		assertEquals("out", out.getSourceAnchorPoint().getId());
		assertEquals("text", out.getTargetAnchorPoint().getId());
		assertTrue(typecast.genCode().contains("String out_" + typecast.getId() + " = (String) sum_" + add.getId() + ";"));
	}

	@Test
	public void eachCaseKeepsItsBlocksWhileTheCasesAreStepped() throws Exception {
		LibBlockModel root = Diagram.open("stepping");
		CaseModel cases = (CaseModel) Diagram.place(root, "case", 10, 10);
		// A freshly placed case starts on its first case, named one.
		assertEquals("one", cases.getModelName());
		AbsModel add = Diagram.place(cases, "add", 10, 40);
		cases.incrementModel();
		assertEquals("two", cases.getModelName());
		// Stepping to the next case shows that case's own children, which are empty.
		assertTrue(cases.getChildrenArray().isEmpty());
		cases.decrementModel();
		// Stepping back brings the blocks of case one back as the children.
		assertEquals(List.of(add), cases.getChildrenArray());
	}

	@Test
	public void aCallNamedAfterAMethodTakesItsInputsAndOutputs() throws Exception {
		LibBlockModel root = Diagram.open("call");
		Diagram.place(root, "method", 10, 10).setProperty("Name", "scale");
		AbsModel call = Diagram.place(root, "call", 10, 100);
		call.setProperty("Name", "scale");
		// Giving the call the method's name gives it the method's parameter and result as anchors,
		// each with its data type.
		assertEquals("Integer", call.getProperty("x").getDataType());
		assertEquals("Integer", call.getProperty("result").getDataType());
		assertEquals("x", call.getProperty("x").getName());
		AbsModel constant = Diagram.place(root, "constant", 200, 100);
		Diagram.connect(constant, "out", call, "x");
		// The call passes the constant's output variable to the method as its argument.
		assertTrue(call.genCode().contains("= scale(out_" + constant.getId() + ");"));
	}
}
