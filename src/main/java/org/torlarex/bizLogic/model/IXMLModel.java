/*
 * Contract for building a model from one DOM element and returning it.
 */
package org.torlarex.bizLogic.model;

import org.w3c.dom.Element;

public interface IXMLModel {
	IXMLModel getData(Element eElement);
}
