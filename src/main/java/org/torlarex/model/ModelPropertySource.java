/*
 * Adapts a model to the Eclipse property sheet: rows for Name and Description come first, then one
 * text row per FEATURE property, keyed by its id. Values are read through getProperty and written
 * back through the model's setProperty.
 */
package org.torlarex.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class ModelPropertySource implements IPropertySource {
    private final AbsModel model;

    public ModelPropertySource(AbsModel absModel) {
	this.model = absModel;
    }

    @Override
    public Object getEditableValue() {
	return null;
    }

    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
	List<IPropertyDescriptor>    properties = new ArrayList<IPropertyDescriptor>();
	List<IModelProperties> lst      = model.getPropertiesList();
	
	properties.add(new TextPropertyDescriptor(IObjectModel.PROPERTY_RENAME, "Name"));
	properties.add(new TextPropertyDescriptor(IObjectModel.PROPERTY_COMMENT, "Description"));
	
	for(IModelProperties property : lst) {
	    if(property.getType() != IModelProperties.TYPE.FEATURE) {
		continue;
	    }
	    properties.add(new TextPropertyDescriptor(property.getId(), property.getName()));
	}
	
	// The list always holds at least two descriptors, so toArray allocates a new array of the
	// right size instead of using the one-slot argument.
	return properties.toArray(new IPropertyDescriptor[1]);
    }

    @Override
    public Object getPropertyValue(Object id) {
	IModelProperties prop = model.getProperty(id);
	
	if(prop == null) {
	    // An id with no matching property is shown as an empty string.
	    return "";
	}
	return prop.getValue();
    }

    @Override
    public boolean isPropertySet(Object id) {
	return false;
    }

    @Override
    public void resetPropertyValue(Object id) {
    }

    @Override
    public void setPropertyValue(Object id, Object value) {
	// The cast holds because every descriptor id given here is a String constant or a String from
	// getId.
	model.setProperty((String) id, value);
    }

}
