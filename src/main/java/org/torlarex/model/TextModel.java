/*
 * Models a text block as a bounding block with a parameter list. serializeModel writes a boundbl
 * element with only an id attribute, its dynamic and block properties, a block element of native
 * children and nested XML. genCode renders similar XML to code and appends the children's init
 * code. Any edit part is accepted as a host, and clones start as fresh, empty text models.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.commands.AbsCommand;
import org.torlarex.commands.GenCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.editpart.TextPart;
import org.torlarex.editpart.tree.AbsTreeEditPart;
import org.torlarex.editpart.tree.GenTreeEditPart;
import org.torlarex.figures.TestCaseFigure;

public class TextModel extends BoundingBlModel {

	private static final long serialVersionUID = -5477934082921184952L;
	private final String ID="org.torlarex.model.TextModel";
	public TextModel() { 
		// params starts empty for each new block, clones included.
		params = new ArrayList<Parameter>();
	}

	@Override
	public AbsCommand getCommand() { 
		return new GenCommand<TextModel>(TextModel.class);
	}
 
	
	@Override
	public AbstractGraphicalEditPart getEditPart() { 
		return new TextPart<TestCaseFigure>(TestCaseFigure.class);
	}

	@Override
	public String  serializeModel() throws TransformerException,Exception{
		String xml = "";
		List<Attributes> lst = new ArrayList<Attributes>();
		// A text block has no model file, so no model or palette is written.
		lst.add(new Attributes("id",ID));
		
		xml = this.openParentElement("boundbl",lst);
		xml+= serializeDynaProp();
		xml+= this.getBlockProperties();
		xml+= this.openParentElement("block");
		xml+=serializeNativeChildren();
		xml+=this.closeParentElement("block");
		xml+=genNestedXML();
		xml+= this.closeParentElement("boundbl");
		return xml;
	}

	@Override
	public boolean isValidHost(AbsParts part) { 
		return true;
	}
	
	@Override
	public AbsTreeEditPart getTreeEditPart(){
		return new GenTreeEditPart<TextModel>(TextModel.class);
	}

	
	@Override
	public String genCode() throws TransformerException, IOException,Exception{
		String code ="";
		// Unlike serializeModel, this XML includes serializeDefault output and leaves out native
		// children.
		String xml = this.openParentElement("block");
		xml+= serializeDefault();
		xml+= serializeDynaProp();
		xml+= this.getBlockProperties();
		xml+=this.closeParentElement("block");
		code = getCodeFromXml(xml);
		// Each ID in lstInitElements must be present in mapChildren, because its init code is
		// added after the block's own code and before the nested code.
		for(Integer id : lstInitElements){
			IObjectModel item = mapChildren.get(id);
			code+= item.getInitCode();
		}
		code = genNestedCode(code);		
		code+="\n}";
		return code;
	}

	@Override
	protected AbsModel getCloneObject() { 
		return new TextModel();
	}
	
	@Override
	protected IModelProperties createPropertyInstance(){
		return new LogicEditorModelProperty();
	}

}
