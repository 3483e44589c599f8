/*
 * Links a source model to a target model through AbsConnectionModel, supplies a ConnectionPart as
 * its figure, and accepts any host and any child add or remove. Serialization, code, definitions
 * code, command, tree part, new instance and sort return null, and init code is empty, so the
 * connection itself adds nothing to generated output. Clones start as a connection of type 1 with
 * no ends.
 */
package org.torlarex.model;

import java.io.IOException;

import javax.xml.transform.TransformerException;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.w3c.dom.Node;
import org.torlarex.bizLogic.model.IModelSort;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.commands.AbsCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.editpart.ConnectionPart;
import org.torlarex.editpart.tree.AbsTreeEditPart;

public class ConnectionModel extends AbsConnectionModel {
	private static final long serialVersionUID = 5255658789299796572L;

	@Override
	public AbsCommand getCommand() {
		return null;
	}



	/**
	 * Creates a connection of the given type between the source and target models.
	 */
	public ConnectionModel(IObjectModel sourceModel,IObjectModel targetModel, int connectionType){
		super(sourceModel,targetModel,connectionType);
	}
	
	@Override
	public AbstractGraphicalEditPart getEditPart() {
		return new ConnectionPart();
	}

	@Override
	public AbsModel newInstance() {
		return null;
	}

	@Override
	public String serializeModel() {
		return null;
	}

	@Override
	public boolean isValidHost(AbsParts part) {
		return true;
	}

	@Override
	public String genCode() throws TransformerException, IOException, Exception {
		return null;
	}

	@Override
	public AbsTreeEditPart getTreeEditPart() {
		return null;
	}

	@Override
	public void restoreDefaultPropFromXML(Node node)
			throws InstantiationException, IllegalAccessException {
		
	}
	@Override
	public void createImportsList() {
		
	}

	@Override
	protected AbsModel getCloneObject() {
		// The clone has no source or target and uses connection type 1.
		return new ConnectionModel(null, null, 1);
	}
	
	@Override
	public String genDefinitionsCode() throws TransformerException, Exception {
		return null;
	}

	@Override
	protected IModelProperties createPropertyInstance() {
		return new LogicEditorModelProperty();
	}
	@Override
	public String getInitCode() {
		return "";
	}

	@Override
	protected IModelSort createSortInstance() {
		return null;
	}
	@Override
	protected boolean validateAddChildItem() {
		return true;
	}
	@Override
	protected boolean validateRemoveChildItem() {
		return true;
	}
}
