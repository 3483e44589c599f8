/*
 * Sets up what a test needs without a running workbench. open builds a root the way the editor's
 * init does, place adds blocks through the same creation factory as the palette, and connect runs
 * a ConnectionCreateCommand. open must run first, because it sets the template folder and reads
 * the basic palette that place and modelClass depend on. Every call works on static state shared
 * by the whole test run.
 */
package org.torlarex;

import java.io.File;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.torlarex.bizLogic.ReadPaletteXML;
import org.torlarex.commands.ConnectionCreateCommand;
import org.torlarex.model.AbsModel;
import org.torlarex.model.AbsModelCreationFactory;
import org.torlarex.model.LibBlockModel;
import org.torlarex.model.globals.ProjectMap;
import org.torlarex.util.def;

/**
 * Test helper: a diagram as the editor opens it, with the shipped templates, and blocks placed
 * and wired as the editor's palette and connection tool do.
 */
public final class Diagram {

	private Diagram() {
	}

	/**
	 * A new, empty diagram of the file main.wow in a project of the given name.
	 */
	public static LibBlockModel open(String project) throws Exception {
		// Touching the default display creates it on this thread for any code that needs SWT.
		Display.getDefault();
		// Templates are read from a templates folder under the working directory.
		def.DEFAULT_TEMPLATE_FOLDER = new File("templates").getAbsolutePath() + "/";
		new ReadPaletteXML().getPaletteDetails(def.DEFAULT_TEMPLATE_FOLDER + "basic/palette.plt");
		// The project proxy answers getName with the given name and every other call with
		// Path.EMPTY. The file proxy answers getName with main.wow, getProject with that project,
		// and anything else with a path to main.wow in a folder named after the project.
		IProject proj = (IProject) Proxy.newProxyInstance(Diagram.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (p, method, args) -> method.getName().equals("getName") ? project
						: Path.EMPTY);
		IFile file = (IFile) Proxy.newProxyInstance(Diagram.class.getClassLoader(), new Class<?>[] { IFile.class },
				(p, method, args) -> method.getName().equals("getName") ? "main.wow"
						: method.getName().equals("getProject") ? proj : new Path("/tmp/" + project + "/main.wow"));
		ProjectMap.getInstance().addProjectDetails(file);
		LibBlockModel root = new LibBlockModel();
		// The same fixed layout that LogicEditor.init gives a new root.
		root.setLayout(new Rectangle(0, 0, 2000, 2000));
		return root;
	}

	/**
	 * Places the palette item at x, y in the parent.
	 */
	public static AbsModel place(AbsModel parent, String item, int x, int y) {
		AbsModel model = (AbsModel) new AbsModelCreationFactory(modelClass(item), item, "basic").getNewObject();
		// The size comes from the model file that the factory loaded, so only the position is
		// chosen here.
		model.setLayout(new Rectangle(x, y, model.getModelDefinedSize().width, model.getModelDefinedSize().height));
		parent.addChild(model);
		return model;
	}

	/**
	 * Connects the source's anchor to the target's anchor, as hovering both and clicking does.
	 */
	public static void connect(AbsModel source, String sourceAnchor, AbsModel target, String targetAnchor) {
		source.setCurrentAnchorPoint(source.getProperty(sourceAnchor));
		target.setCurrentAnchorPoint(target.getProperty(targetAnchor));
		ConnectionCreateCommand cmd = new ConnectionCreateCommand();
		cmd.setSourceNode(source);
		cmd.setTargetNode(target);
		cmd.setConnectionType(1);
		// Executed directly rather than on a command stack, so the connection stays in place for
		// the rest of the test.
		cmd.execute();
	}

	// as the palette does: the model file's type names the class
	private static Class<?> modelClass(String item) {
		try {
			String type = new ReadPaletteXML().getModelType(def.DEFAULT_TEMPLATE_FOLDER + "basic/" + item + ".model");
			// The model file's type is turned into a class name. For example, a type Foo gives
			// org.torlarex.model.FooModel, and an empty type gives org.torlarex.model.GenModel.
			return Class.forName("org.torlarex.model." + (type.isEmpty() ? "Gen" : type) + "Model");
		} catch (Exception e) {
			// Any failure, an unknown class included, is rethrown unchecked and stops the test.
			throw new RuntimeException(e);
		}
	}
}
