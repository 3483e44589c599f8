/*
 * Answers clone with whatever the held model's newInstance returns.
 */
package org.torlarex.model.proxy;

public class GenModelProxy extends AbstractModelProxy {

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return model.newInstance();
	}

	
}
