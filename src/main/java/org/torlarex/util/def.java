/*
 * Shared constants: the XML element and attribute names for model elements and widgets, the ids
 * and numbers used for anchor mapping, and two default folder paths. All fields are static, so
 * callers read them through the class name without making an instance.
 */
package org.torlarex.util;

public class def {

	public final static String NAME = "Name";

	// XML string Constants
	public final static String ELEMENT = "element";
	/**
	 * Widget element names are capitalised, while the tag fields below use lower-case attribute
	 * names.
	 */
	public final static String ELEMENT_SLIDER = "Slider";
	public final static String ELEMENT_TEXTBOX = "TextBox";
	public final static String ELEMENT_SCREEN = "Screen";
	public final static String ELEMENT_RADIO = "Radio";
	public final static String ELEMENT_IMAGE = "Image";
	public final static String ELEMENT_LABEL = "Label";
	public final static String ELEMENT_LISTVIEW = "ListView";
	public final static String ELEMENT_COMBO = "Combo";
	public final static String ELEMENT_CHECKBOX = "CheckBox";
	public final static String ELEMENT_CALENDER = "Calender";
	public final static String ELEMENT_BUTTON = "Button";
	public final static String TAG_TYPE = "tag";
	public final static String TAG_DIR = "direction";
	public final static String TAG_VALUE = "value";
	public final static String TAG_LENGTH = "length";
	public final static String TAG_ADDRESS = "address";
	public final static String ELEMENT_IFCONDITION = "IfCondition";
	public final static String ELEMENT_BLOCK = "block";
	public final static String ELEMENT_LIB = "lib";
	public final static String ELEMENT_LOOP = "loop";
	public static final String COMMENT = "Comment";
	public final static String ELEMENT_VARIABLE = "variable";
	/**
	 * Function element names use lower camel case, unlike the capitalised widget names above.
	 */
	public final static String ELEMENT_GetFileInfo = "fileInfo";
	public final static String ELEMENT_ReadFileFunction = "readFile";
	public final static String ELEMENT_CreateFolderFunction = "createFolder";
	public final static String ELEMENT_WriteFileFunction = "writeFile";
	public final static String RETURN_TYPE = "ReturnType";

	// Default Folder Constants
	public static String DEFAULT_TEMPLATE_FOLDER = "";
	/**
	 * Like the template folder above, this field is not final, so other code can assign it at run
	 * time; every other field in the class is final.
	 */
	public static String DEFAULT_ICON_FOLDER = "";

	/**
	 * The two entity ids are 0 and 1, so they can serve as list or column indexes.
	 */
	public final static int ENTITY_NAME_ID = 0;
	public final static int ENTITY_RETURN_TYPE_ID = 1;

	public final static String NODE = "NODE";
	/**
	 * Ends with a dot so appending a simple class name gives a name under org.torlarex.model.
	 */
	public final static CharSequence MODEL_PACKAGE = "org.torlarex.model.";

	// Models Element and Attribute String
	public final static String ELEMENT_X = "x";
	public final static String ELEMENT_Y = "y";
	/**
	 * Width and height are stored under the single letters w and h, matching x and y.
	 */
	public final static String ELEMENT_WIDTH = "w";
	public final static String ELEMENT_HEIGHT = "h";
	public final static String DEFINITIONS = "definitions";
	public final static String IMPORTS = "imports";
	public final static String IMPORT = "import";
	public final static String FUNCTIONS = "functions";
	public final static String ELEMENT_CONN = "conn";
	public final static String ELEMENT_ID = "ID";

	// Connection Mapping For Anchor
	public final static int ANCHOR_OFFSET = 20;
	public final static int ANCHOR_LEN = 5;
	public final static int ANCHOR_OP_OFFSET = 100;
	/**
	 * S and T are one-letter ids for the source and target ends, to keep them short in stored
	 * names.
	 */
	public final static String SOURCE_ID = "S";
	public final static String TARGET_ID = "T";

	public final static String ELEMENT_VENEER = "V";
	/**
	 * Like MODEL_PACKAGE, this is a CharSequence, so String.endsWith needs toString while
	 * String.contains takes it as is.
	 */
	public final static CharSequence WOW_FILE_EXTENSION = ".wow";
	public final static String ELEMENT_VENEER_INPUT = "I";
	public final static String ELEMENT_VENEER_OUTPUT = "O";
	/**
	 * Has the same value as IMPORT, so the two compare equal with equals.
	 */
	public final static String ELEMENT_IMPORT = "import";

	public final static String ELEMENT_BOUNDIN_BLOCK = "boundbl";
}
