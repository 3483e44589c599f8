/*
 * Builds the doxygen command line for a file and prints it to standard output.
 */
package org.torlarex.bizLogic;

public class DoxygenDocGen extends DocGen {

	@Override
	public void createDoc(String fileName) {
		String command = "doxygen " + fileName;
		System.out.println(command);
	}
}
