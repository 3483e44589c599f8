/*
 * Stores the full text content of the given element as the host string; getChildren returns null
 * because nothing else is kept.
 */
package org.torlarex.bizLogic.model;

import java.util.List;

import org.w3c.dom.Element;
import org.torlarex.bizLogic.AbsXMLInterface;

public class ValidHostModel extends AbsXMLInterface {
	private String element;

	public String getHost() {
		return element;
	}

	@Override
	public IXMLModel getData(Element eElement) {
		this.element = eElement.getTextContent();
		return this;
	}

	@Override
	public List<String> getChildren() {
		return null;
	}
}
