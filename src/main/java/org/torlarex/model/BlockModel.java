/*
 * Models a code block that hosts child models and turns them into source text. genCode wraps the
 * block's properties in a block XML element, runs it through the block.xsl template, appends the
 * init code of children marked REQUIRED and then the nested children's code, and closes with a
 * brace. addChild and removeChild keep lstInitElements in step with those REQUIRED children.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.w3c.dom.Node;
import org.torlarex.bizLogic.model.IModelSort;
import org.torlarex.bizLogic.model.LogicEditorModelProperty;
import org.torlarex.bizLogic.model.LogicEditorModelSort;
import org.torlarex.commands.AbsCommand;
import org.torlarex.commands.GenCommand;
import org.torlarex.editpart.AbsParts;
import org.torlarex.editpart.GenPart;
import org.torlarex.editpart.tree.AbsTreeEditPart;
import org.torlarex.editpart.tree.GenTreeEditPart;
import org.torlarex.figures.BlockFigure;
import org.torlarex.util.def;

public class BlockModel extends AbsModel implements IHostModel
{
	private static final long serialVersionUID = 418490787136653555L;
	public static final String PROPERTY_RETURN_TYPE = "BlockReturnType";
	
	protected List<Parameter> params;

	private String returnType;
	public List<Parameter> getParams()
	{
		return params;
	}

	public void setParams(List<Parameter> params)
	{
		this.params = params;
	}

	public String getReturnType()
	{
		return returnType;
	}

	public void setReturnType(String returnType)
	{
		this.returnType = returnType;
	}

	private final String ID = "org.torlarex.model.BlockModel";

	public BlockModel()
	{
		params = new ArrayList<Parameter>();
		// This registers a property with a default of void but does not assign the returnType
		// field, so getReturnType stays null until setReturnType is called.
		addProperty(PROPERTY_RETURN_TYPE, "ReturnType", "void");
	}

	@Override
	public AbsCommand getCommand()
	{
		return new GenCommand<BlockModel>(BlockModel.class);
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

		// The folder prefix is def.DEFAULT_TEMPLATE_FOLDER, which ApplicationLaunch.init sets to a
		// templates folder beside the plugin.
		String fileName = def.DEFAULT_TEMPLATE_FOLDER + "block.xsl";
		code += getCodeFromTemp(fileName, xml);

		// Init code follows the template output and precedes nested code; the closing brace is
		// appended last.
		code += getChildInitCode();
		code = genNestedCode(code);

		code += "\n}";
		return code;
	}
	
	@Override
	public AbsModel newInstance()
	{
		return null;
	}

	protected String getChildInitCode() throws TransformerException , Exception
	{
		String code = "";

		// Ids come in the iteration order of lstInitElements, which addChild fills as REQUIRED
		// children arrive.
		for (Integer id : lstInitElements)
		{
			IObjectModel item = mapChildren.get(id);
			code += item.getInitCode();
		}

		return code;
	}

	protected String getBlockProperties()
	{
		return "";
	}

	@Override
	public boolean isValidHost(AbsParts part)
	{
		AbsModel model = (AbsModel) part.getModel();
		// Only a LibBlockModel may host this block; every other model type is refused.
		if (model instanceof LibBlockModel)
		{
			return true;
		}
		return false;
	}

	@Override
	public AbstractGraphicalEditPart getEditPart()
	{
		return new GenPart<BlockModel>(BlockFigure.class);
	}

	@Override
	public void restoreDefaultPropFromXML(Node node) throws InstantiationException , IllegalAccessException
	{
	}

	@Override
	public AbsTreeEditPart getTreeEditPart()
	{
		return new GenTreeEditPart<BlockModel>(BlockModel.class);
	}
	
	@Override
	public void createImportsList()
	{
		lstImports = new ArrayList<String>();
	}
	
	public String getDefinition()
	{
		return "";
	}

	@Override
	protected AbsModel getCloneObject() {
		return new BlockModel();
	}

	@Override
	public String serializeModel() throws TransformerException , Exception
	{
		// Unlike genCode, the saved form carries the fixed ID attribute, skips serializeDefault
		// and embeds the children through genNestedXML.
		List<Attributes> lst = new ArrayList<Attributes>();
		lst.add(new Attributes("id", ID));

		String xml = openParentElement("block", lst);
		xml += serializeDynaProp();
		xml += getBlockProperties();
		xml += genNestedXML();
		xml += closeParentElement("block");

		return xml;
	}

	@Override
	public String genDefinitionsCode() throws TransformerException , Exception
	{
		return null;
	}

	@Override
	protected IModelProperties createPropertyInstance()
	{
		return new LogicEditorModelProperty(); 
	}
	
	@Override
	public String getInitCode() {
		
		return null;
	}

	@Override
	protected IModelSort createSortInstance()
	{
		return new LogicEditorModelSort();
	}
	
	@Override
	public boolean addChild(IObjectModel item)
	{
		if(item==null)
		{
			return false;
		}

		// A REQUIRED child's id is recorded before the base class adds it, so genCode can emit its
		// init code; null is rejected first so getState is never called on it.
		if(item.getState()==IObjectModel.INIT.REQUIRED)
			this.lstInitElements.add(item.getId());

		return super.addChild(item);
	}

	@Override
	public boolean removeChild(IObjectModel item)
	{
		if(item==null)
		{
			return false;
		}

		// Mirrors addChild, so genCode no longer looks up this child in mapChildren after removal.
		if(item.getState()==IObjectModel.INIT.REQUIRED)
			this.lstInitElements.remove(item.getId());

		return super.removeChild(item);
	}

	@Override
	protected boolean validateAddChildItem()
	{
		return true;
	}

	@Override
	protected boolean validateRemoveChildItem()
	{
		return true;
	}
}
