/*
 * Turns an XML element into a placed model. It finds the model registered in MapModel under the
 * element's id attribute. It takes x and y from the element's first child element and sets the
 * model's layout to its defined size at that position. getData returns this object, and getModel
 * gives the placed model.
 */
package org.torlarex.bizLogic.model;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.torlarex.bizLogic.AbsXMLInterface;
import org.torlarex.bizLogic.MapModel;
import org.torlarex.model.AbsModel;
import org.torlarex.model.IObjectModel;

public class ChildModel extends AbsXMLInterface {

	private AbsModel model;

	public ChildModel() {

	}

	public IObjectModel getModel() {
		return model;
	}

	@Override
	public IXMLModel getData(Element eElement) {
		String id = eElement.getAttribute("id");
		if ( id == null ) { return null; }
		model = (AbsModel) MapModel.getInstance().getMapModelDetails(id);
		// An id with no registered model returns null, and the layout is left alone.
		if ( model == null ) { return null; }

		NodeList lst = eElement.getChildNodes();
		// If there is no child element, the position stays at 0,0.
		int x = 0, y = 0;
		for(int i=0; i<lst.getLength(); i++) {
			Node item = lst.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				x = getValue("x", item);
				y = getValue("y", item);
				// Only the first child element is read; any later ones are ignored.
				break;

			}
		}

		Rectangle rect = model.getModelDefinedSize();
		rect.x = x;
		rect.y = y;
		model.setLayout(rect);
		return this;
	}

	/**
	 * Empty tag text gives 0. Text that is not a number makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	private int getValue(String tag, Node item) {
		String temp = getTagValue(tag, (Element) item);
		Integer val = 0;
		if (!temp.isEmpty()) {
			val = Integer.valueOf(temp);
		}
		return val;
	}

	@Override
	public List<String> getChildren() {
		return null;
	}
}
