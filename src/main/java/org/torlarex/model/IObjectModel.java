/*
 * Defines what every node of the model graph offers: a list of properties looked up by id, source
 * and target connection lists, a parent and children tree with a layout rectangle, and generation
 * of code, init code and serialized XML. Nodes compare with each other through Comparable and
 * carry a sequence id. The string constants name the XML elements and property ids that
 * implementations read and write, so the stored files and the property sheet depend on them.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.draw2d.geometry.Rectangle;
import org.torlarex.bizLogic.AbsXMLInterface;
import org.xml.sax.SAXException;

/**
 * Object model will be the main interface of {@link AbsModel} class.
 *
 * This method will provide some abstract definitions which will be used to establish
 * connection and set the properties.
 */
public interface IObjectModel extends Comparable<IObjectModel> {
    /**
     * Returned by getState to show whether a node needs initialization.
     */
    public static enum INIT {
        REQUIRED,
        NOT_REQUIRED
    }

    // Operational methods
    public String genCode() throws TransformerException, IOException,
	    Exception;

    /**
     * Takes Object because the property sheet hands its descriptor ids through unchanged as
     * Object.
     */
    public IModelProperties getProperty(Object id);
    public void setConnectionNode(IModelProperties source, IModelProperties target);
    public List<IModelProperties> getPropertiesList();
    /**
     * Despite the name, both connection getters return a List.
     */
    public List<AbsConnectionModel> getSourceConnectionsArray() ;
    public boolean addConnections(AbsConnectionModel connection) ;
    public boolean removeConnection(IObjectModel model);
    public List<AbsConnectionModel> getTargetConnectionsArray() ;
    public IObjectModel getSourceNode() ;
    public IObjectModel getTargetNode() ;
    public Integer getId();
    public boolean addChild(IObjectModel child) ;
    public void setParent(AbsModel parent);
    public void setLayout(Rectangle layout);  
    public Object clone() throws CloneNotSupportedException ;
    public IObjectModel getParent();
    public boolean removeChild(IObjectModel child);
    public INIT getState();
    public String getTagID();


    /**
     * Extensions are given without a leading dot, so a file name needs the dot added between name
     * and extension.
     */
    static final String MODEL_EXTENSION = "model";
    static final String FOLDER_SEPERATOR = "/";
    static final String XSL_EXTENSION = "xsl";
    static final String UNTITLED = "untitled";
    /**
     * PROP_ID is "ID" in upper case, unlike PROPERTY_ID "id"; MethodModel matches restored child
     * element names against PROP_ID, PROP_CONN, PROP_LAYOUT, PROP_COMMENT and PROP_CHILDREN.
     */
    static final String PROP_ID = "ID";
    static final String PROP_CONN = "conn";
    static final String PROP_LAYOUT = "layout";
    static final String PROP_COMMENT = "Comment";
    static final String PROP_CHILDREN = "children";

    /**
     * MODEL_CHILDREN, PROPERTY_CHILDREN and PROP_CHILDREN all hold "children" and are
     * interchangeable.
     */
    public static final String MODEL_CHILDREN = "children";
    public static final String PROPERTY_LAYOUT = "AbsModelLayout";
    public static final String PROPERTY_SIZE = "AbsModelSize";
    public static final String PROPERTY_ADD = "AbsModelAddChild";
    public static final String PROPERTY_REMOVE = "AbsModelRemoveChild";
    /**
     * Serves as the property id for renaming, the XML element holding the name on restore, and the
     * descriptor id of the Name row in the property sheet.
     */
    public static final String PROPERTY_RENAME = "Name";
    public static final String PROPERTY_COLOUR = "AbsColorChange";
    public static final String PROPERTY_COMMENT = "AbsComment";
    public static final String PROPERTY_CHILD = "child";
    public static final String PROPERTY_CHILDREN = "children";
    public static final String PROPERTY_ADDIO = "ADDIO";
    public static final String PROPERTY_HOST = "host";
    public static final String PROPERTY_INIT = "init";

    /**
     * <code>PROPERTY_ID</code> is the id tag of the module
     */
    public static final String PROPERTY_ID = "id";
    public static final String PROPERTY_HEIGHT = "h";
    public static final String PROPERTY_WIDTH = "w";
    public static final String PROPERTY_TYPE = "type";
    public static final String PROPERTY_DESC = "desc";
    public static final String PROPERTY_INCLUDES = "includes";
    public static final String PROPERTY_LIB = "lib";
    /**
     * Same value as PROPERTY_TYPE.
     */
    public static final String PROPERTY_MODELTYPE = "type";

    public static final String PROPERTY_BLOCK_END = "block-end";
    public static final String PROPERTY_BLOCK_START = "block-start";
    public static final String PROPERTY_REFRESH = "refresh";

    public String serializeModel() throws  TransformerException, Exception;
    public List<String> getImports();
    public void setSequenceID(int sequenceID);
    public String getInitCode() throws TransformerException, Exception ;
    public int getSequenceID();
    public void restoreGlobals();
    /**
     * LibBlockModel passes stored ids here and skips a null result, treating it as no matching
     * child.
     */
    public IObjectModel getChildModelById(Integer valueOf);
    public Rectangle getLayout();
    public AbsXMLInterface loadPropertiesFromModel(String fileName)
	    throws ParserConfigurationException, SAXException, IOException, Exception;
    public String getName();
    
    
}
