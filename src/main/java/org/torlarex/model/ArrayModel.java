/*
 * A GenModel subtype whose init code is null, whose operator veneer is an empty string, and whose
 * clone is a fresh ArrayModel.
 */
package org.torlarex.model;

import javax.xml.transform.TransformerException;

public class ArrayModel extends GenModel {
	
	private static final long serialVersionUID = -3877006000903785905L;
	
	@Override
	public String getInitCode() throws TransformerException , Exception
	{
		return null;
	}

	@Override
	protected String addOpVeneer(IObjectModel source,IModelProperties sourceAnchor,IModelProperties targetAnchor) {
		return "";
	}

	@Override
	protected AbsModel getCloneObject() {
		return new ArrayModel();
	}
}
