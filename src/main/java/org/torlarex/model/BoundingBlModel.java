/*
 * Models a block whose children are lifted into its parent, at unchanged absolute positions, when
 * it is removed, and which accepts only hosts listed in lstValidHost. serializeModel wraps the
 * native children in a block element inside a boundbl element, followed by the nested XML, while
 * genCode turns the block XML into code with getCodeFromXml instead of a template file.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.torlarex.bizLogic.model.IXMLModel;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.bizLogic.model.ValidHostModel;
import org.torlarex.commands.AbsCommand;
import org.torlarex.commands.GenCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.editpart.GenPart;
import org.torlarex.editpart.tree.AbsTreeEditPart;
import org.torlarex.editpart.tree.GenTreeEditPart;
import org.torlarex.figures.BoundingBlFigure;

public class BoundingBlModel extends BlockModel {
	private static final long serialVersionUID = -5640995589376785286L;
	
	private final String ID = "org.torlarex.model.BoundingBlModel";
	
	public BoundingBlModel()
	{
		super();
		params = new ArrayList<Parameter>();
	}
	
	@Override
	public boolean removeChild(IObjectModel child)
	{
		// Child positions are relative to the removed block, so its offset is added to each: a
		// child at (10,20) inside a block at (50,40) lands at (60,60) in the parent.
		List<IObjectModel> items = ((AbsModel)child).getChildrenArray();
		IObjectModel blockParent = child.getParent();
		org.eclipse.draw2d.geometry.Rectangle offset = child.getLayout();
		
		// Move the children of the removed block to its parent, keeping their absolute position
		for (IObjectModel item : items) 
		{
			Rectangle pos = item.getLayout();
			pos.x+=offset.x;
			pos.y+=offset.y;
			
			blockParent.addChild(item);
		}
		
		// Only after the children are re-parented is the block removed through BlockModel, which
		// also drops a REQUIRED block from the init list.
		return super.removeChild(child);
	}

	@Override
	public AbsCommand getCommand()
	{
		return new GenCommand<BoundingBlModel> (BoundingBlModel.class);
	}

	@Override
	public AbstractGraphicalEditPart getEditPart()
	{
		return new GenPart<BoundingBlModel>(BoundingBlFigure.class);
	}

	@Override
	public String serializeModel() throws TransformerException , Exception
	{
		List<Attributes> lst = new ArrayList<Attributes>();
		// The id is the runtime class name, with model and palette names stored alongside it.
		lst.add(new Attributes("id", getClass().getName()));
		lst.add(new Attributes("model", modelName));
		lst.add(new Attributes("palette", paletteName));
		
		String xml = openParentElement("boundbl",lst);
		xml += serializeDynaProp();
		xml += getBlockProperties();
		
		xml += openParentElement("block");
		xml += serializeNativeChildren();		
		xml += closeParentElement("block");
		
		xml += genNestedXML();
		xml += closeParentElement("boundbl");
		
		return xml;
	}
	
	@Override
	public boolean isValidHost(AbsParts part)
	{
		AbsModel model = (AbsModel)part.getModel();
		String className = getCanonicalName(model.getClass().getName());
		
		// Generic models share the GenModel class, so modelName plus Model is compared instead; a
		// host entry Loop matches LoopModel or a GenModel whose modelName is Loop.
		if(className.equals("GenModel"))
			className = model.modelName+"Model";
		
		for (IXMLModel obj : lstValidHost) 
		{
			String temp = ( (ValidHostModel)obj ).getHost()+"Model";
			
			if(className.equals(temp))
			{
				return true;
			}
		}
		return false;
	}	

	@Override
	public AbsTreeEditPart getTreeEditPart()
	{
		return new GenTreeEditPart<BoundingBlModel>(BoundingBlModel.class);
	}

	@Override
	public String genCode() throws TransformerException , IOException , Exception
	{
		String code = "";
		
		String xml = openParentElement("block");
		
		xml += serializeDefault();
		xml += serializeDynaProp();
		xml += getBlockProperties();
		
		xml += closeParentElement("block");
		// The result replaces the empty code string rather than extending it.
		code = getCodeFromXml(xml);
		
		for(Integer id : lstInitElements)
		{
			IObjectModel item = mapChildren.get(id);
			code+=item.getInitCode();
		}
		
		code = genNestedCode(code);
		code+="\n}";
		
		return code;
	}
	
	@Override
	protected AbsModel getCloneObject() {
		return new BoundingBlModel();
	}

	@Override
	public String getReturnType()
	{
		// Always empty, whatever was given to setReturnType.
		return "";
	}
	
	@Override
	protected IModelProperties createPropertyInstance()
	{
		return new LogicEditorModelProperty();
	}
}
