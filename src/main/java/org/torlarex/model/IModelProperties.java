/*
 * Defines the contract for one property of a model node: enums for whether it is mandatory, its
 * nature, whether it is cloned and its direction or role; the XML tag and attribute names and
 * short string codes used when reading and serializing it; and accessors, clone operations and
 * serialize. A property can hold a list of natures and an anchor point for drawing. The two nature
 * marker constants are filled by static helper methods when the interface is initialized.
 */
package org.torlarex.model;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.draw2d.geometry.Point;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public interface IModelProperties {

    public enum PROP_STATE {
        OPTIONAL,
        MANDATORY
    }
    public enum PROP_NATURE {
        DYNAMIC,
        BLOCK,
        STATIC,
        BUFFER
    }

    public enum CLONE {
        REQUIRED,
        NOT_REQUIRED        
    }

    /**
     * Role of the property; ModelPropertySource lists only FEATURE properties in the property
     * sheet and skips every other value.
     */
    public enum TYPE {
        INPUT,
        OUTPUT,
        FEATURE,
        CASE,
        ARRAY_INPUT,
        ARRAY_OUTPUT,
        COLLECTION_INPUT,
        COLLECTION_OUTPUT,
        BI_OUTPUT,	//output properties with ability to input
        BI_INPUT	//input properties which can output
    };

    // Property fields
    static final String NATURE = "nature";
    /**
     * Interface fields are implicitly public static final, so these three constants without
     * modifiers are as visible as the rest.
     */
    static final String CASE_END = "case-end";
    static final String CASE_START = "case-start";
    public static final String PROPERTY_ID = "id";
    public static final String PROPERTY_ST = "st";
    public static final String PROPERTY_NAME = "name";
    public static final String PROPERTY_DEFAULTVALUE = "defaultValue";
    public static final String PROPERTY_DATATYPE = "dataType";
    public static final String PROPERTY_TYPE = "type";
    public static final String PROPERTY_DESC = "desc";
    public static final String PROPERTY_VENEER = "veneer";
    public static final String TAG_PROP = "prop";

    /**
     * DATA_TYPE, VALUE_TYPE and PROP_ID repeat the values of PROPERTY_DATATYPE, PROPERTY_TYPE and
     * PROPERTY_ID, so either name reads the same attribute.
     */
    public static final String DATA_TYPE = "dataType";
    public static final String PROP_VALUE = "value";
    public static final String STATE_MANDATORY = "M";
    public static final String STATE_OPTIONAL = "O";
    public static final String VALUE_TYPE = "type";
    /**
     * Typed as Object, not String, so comparing these to a String needs equals rather than a
     * String-only method.
     */
    public static final Object PROPERTY_NATURE_DYNA = createPropertyNatureDyna();
    public static final Object PROPERTY_NATURE_BLOCK = createPropertyNatureBlock();

    public static final String PROP_ID = "id";
    /**
     * Single-letter codes for TYPE values; ARRAY_INPUT, ARRAY_OUTPUT, COLLECTION_INPUT and
     * COLLECTION_OUTPUT have no code here.
     */
    public static final String PROP_TYPE_INPUT = "I";
    public static final String PROP_TYPE_BI_INPUT = "BI";
    public static final String PROP_TYPE_BI_OUTPUT = "BO";
    public static final String PROP_TYPE_OUTPUT = "O";
    public static final String PROP_TYPE_FEATURE = "F";
    public static final String PROP_TYPE_CASE = "C";
    public static final String PROPERTY_CLONE = "clone";
    /**
     * Value of the clone attribute that marks a property as one to be cloned.
     */
    public static final String PROPERTY_REQUIRED = "Y";


    public List<IPropNature> getListner();
    public boolean addNature(IPropNature nature);
    public String getId();
    public String getName();
    public String getValue();
    public String getDesc();
    public IModelProperties.TYPE getType();
    public String getDataType();
    public PROP_STATE getState();
    public String getDefaultValue();
    public IVeneer getVeneer();
    public Point getAnchorPoint();
    public void setAnchorPoint(Point anchorPoint);
    public IPropNature getPropNature();
    public List<String> getNatureListners() ;

    public void cloneSource(IModelProperties source);
    public void updateListner(); 
    /**
     * The items map has the same type as IPropNature.getCloneItems, whose entries are added as
     * fromProperty to toProperty pairs.
     */
    public void cloneSourceWU(
	    IModelProperties source,
	    HashMap<String, String> items);
    /**
     * Declares plain Exception as well, so callers must catch or rethrow Exception in general.
     */
    public Document readXML(String fileName) throws ParserConfigurationException, SAXException, IOException, Exception;
    public void setValue(String value);
    public void setName(String name);

    public void cloneSourceSP(
	    IModelProperties source,
	    HashMap<String, String> items);
    public PROP_NATURE getNature();

    public CLONE getClone();
    /**
     * Redeclared public so that code outside the class can call clone through this interface.
     */
    public Object clone() throws CloneNotSupportedException;

    public void setDesc(String desc);
    public void setID(String id);

    public String serialize();
    public void setType(TYPE type);

    /**
     * Static interface methods run once during interface initialization, giving
     * PROPERTY_NATURE_DYNA the value "D" and PROPERTY_NATURE_BLOCK the value "B".
     */
    static Object createPropertyNatureDyna() {
	return  "D";
    }

    static Object createPropertyNatureBlock() {
	return "B";	
    }

}
