/*
 * Contract for generating documentation from a file named by the caller.
 */
package org.torlarex.bizLogic;

public interface IDocGen {
	public void createDoc(String fileName);
}
