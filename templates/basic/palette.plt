<?xml version="1.0" encoding="UTF-8"?>
<palette id="basic" dispName="Basic blocks" editor="logic">
	<item id="constant"><name>Constant</name><desc>An integer constant</desc></item>
	<item id="add"><name>Add</name><desc>Adds two integers</desc></item>
	<item id="print"><name>Print</name><desc>Prints a text</desc></item>
	<item id="typecast"><name>Typecast</name><desc>Converts a value to another data type</desc></item>
	<item id="case"><name>Case</name><desc>Runs the case that matches its input</desc></item>
	<item id="process"><name>Process</name><desc>Groups the blocks it encloses</desc></item>
	<item id="method"><name>Method</name><desc>Defines a method of the project</desc></item>
	<item id="call"><name>Call</name><desc>Calls the method it is named after</desc></item>
	<item id="variable"><name>Variable</name><desc>Defines a global variable</desc></item>
</palette>
