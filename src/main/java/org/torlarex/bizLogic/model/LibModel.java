/*
 * Reads a DOM element whose element children each hold one text value and gathers those values, in
 * document order, into the list that getChildren returns.
 */
package org.torlarex.bizLogic.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.AbsXMLInterface;

public class LibModel extends AbsXMLInterface {

	List<String> libs;
	
	@Override
	public IXMLModel getData(Element eElement) {
		NodeList lst = eElement.getChildNodes();
		// The list is replaced on every call, so reading a second element discards the first;
		// getChildren returns null until getData has run.
		libs = new ArrayList<String>();
		
		for(int i = 0 ; i < lst.getLength() ; i++) {
			Node item = lst.item(i);
			if(item.getNodeType() == Node.ELEMENT_NODE) {
				String lib = ((Element)item).getFirstChild().getNodeValue();
				libs.add(lib);
			}
		}
		return this;
	}

	@Override
	public List<String> getChildren() {
		return libs;
	}
}
