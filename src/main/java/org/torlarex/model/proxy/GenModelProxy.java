package org.torlarex.model.proxy;

import org.torlarex.model.AbsModel;

public class GenModelProxy extends AbstractModelProxy {

	@Override
	protected Object clone() throws CloneNotSupportedException {
		AbsModel clone;
		clone = model.newInstance();
		return clone;
	}

	
}
