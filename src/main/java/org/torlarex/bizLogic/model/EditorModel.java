/*
 * XML interface whose getData and getChildren both return null, so it yields no data or children.
 */
package org.torlarex.bizLogic.model;

import java.util.List;

import org.w3c.dom.Element;
import org.torlarex.bizLogic.AbsXMLInterface;

public class EditorModel extends AbsXMLInterface {

	@Override
	public IXMLModel getData(Element eElement) {
		return null;
	}

	@Override
	public List<String> getChildren() {
		return null;
	}

}
