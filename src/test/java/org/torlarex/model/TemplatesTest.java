/*
 * Checks the template files behind the palette. The basic palette must list each block kind in
 * file order, MapModel must build the right model class for each id, and a placed add block must
 * have the anchors, data type and size its template gives. A model file with an empty description
 * element must still read. Each test calls Diagram.open before any template is read.
 */
package org.torlarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.junit.Test;
import org.torlarex.Diagram;
import org.torlarex.bizLogic.MapModel;
import org.torlarex.bizLogic.Palette;
import org.torlarex.bizLogic.ReadModelXML;
import org.torlarex.bizLogic.ReadPaletteXML;
import org.torlarex.editpart.GenPart;
import org.torlarex.figures.LibBlockFigure;
import org.torlarex.util.def;

public class TemplatesTest {

	@Test
	public void thePaletteFolderOffersEveryKindOfBlock() throws Exception {
		Diagram.open("palette");
		ReadPaletteXML palette = new ReadPaletteXML().getPaletteDetails(def.DEFAULT_TEMPLATE_FOLDER + "basic/palette.plt");
		assertEquals("Basic blocks", palette.getName());
		List<String> ids = new ArrayList<String>();
		for (Palette item : palette.getPaletteItems())
			ids.add(item.getItemId());
		// The order matters, because the ids are compared in the order the palette file lists
		// them.
		assertEquals(List.of("constant", "add", "print", "typecast", "case", "process", "method", "call", "variable"), ids);
		MapModel models = MapModel.getInstance();
		// typecast has no class of its own and is built as a plain GenModel.
		assertEquals(GenModel.class, models.getMapModelDetails("typecast").getClass());
		assertEquals(CaseModel.class, models.getMapModelDetails("case").getClass());
		assertEquals(ProcessModel.class, models.getMapModelDetails("process").getClass());
		assertEquals(MethodModel.class, models.getMapModelDetails("method").getClass());
		assertEquals(OperationModel.class, models.getMapModelDetails("call").getClass());
		assertEquals(DefModel.class, models.getMapModelDetails("variable").getClass());
	}

	@Test
	public void aPlacedItemHasItsModelsAnchorsSizeAndHosts() throws Exception {
		LibBlockModel root = Diagram.open("items");
		AbsModel add = Diagram.place(root, "add", 10, 10);
		assertEquals("Add", add.getName());
		assertEquals(IModelProperties.TYPE.INPUT, add.getProperty("a").getType());
		assertEquals(IModelProperties.TYPE.INPUT, add.getProperty("b").getType());
		assertEquals(IModelProperties.TYPE.OUTPUT, add.getProperty("sum").getType());
		assertEquals("Integer", add.getProperty("sum").getDataType());
		// The defined size carries only a width and a height, so x and y are 0.
		assertEquals(new Rectangle(0, 0, 90, 60), add.getModelDefinedSize());
		GenPart<LibBlockFigure> rootPart = new GenPart<LibBlockFigure>(LibBlockFigure.class);
		rootPart.setModel(root);
		// A block may go onto the root diagram, but, as the next check shows, a constant may not
		// go onto an add.
		assertTrue(add.isValidHost(rootPart));
		GenPart<LibBlockFigure> addPart = new GenPart<LibBlockFigure>(LibBlockFigure.class);
		addPart.setModel(add);
		assertFalse(Diagram.place(root, "constant", 10, 100).isValidHost(addPart));
	}

	@Test
	public void aModelFileWithAnEmptyDescriptionLoads() throws Exception {
		Diagram.open("blank");
		Path file = Files.createTempFile("blank", ".model");
		Files.writeString(file, "<model><id>blank</id><name>Blank</name><desc/><type>M</type>"
				+ "<size><h>20</h><w>40</w></size></model>");
		ReadModelXML model = new ReadModelXML().getModelDetails(file.toString());
		assertEquals("Blank", model.getName());
		assertEquals("", model.getDesc());
	}
}
