/*
 * Acts as a GenModel: the restore and property-loading overrides pass straight to the superclass,
 * and since getID is not overridden it serializes with GenModel's ID.
 */
package org.torlarex.model;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.torlarex.bizLogic.AbsXMLInterface;
import org.xml.sax.SAXException;

public class CollectionModel extends GenModel{
	private static final long serialVersionUID = 1L;
	@Override
	protected void restorePropFromXML(Node node)
			throws InstantiationException, IllegalAccessException {
		super.restorePropFromXML(node);
	}
	@Override
	public AbsXMLInterface loadPropertiesFromModel(String xmlModelFileName)
			throws ParserConfigurationException, SAXException, IOException,
			Exception {
		return super.loadPropertiesFromModel(xmlModelFileName);
	}
}
