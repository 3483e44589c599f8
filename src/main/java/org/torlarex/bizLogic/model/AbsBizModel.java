/*
 * Base class for named business entries that tell listeners about property changes. Every instance
 * starts with the same five data type names, which it fills in in the constructor.
 */
package org.torlarex.bizLogic.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

public class AbsBizModel {

	protected String name;
    /**
     * Listeners are kept per property name, with this model as the event source.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Each instance gets its own list, filled in this order: String, Datetime, Integer, Decimal,
     * Boolean.
     */
    protected List<String> lstDataType = new ArrayList<String>();

    public AbsBizModel() {
    	lstDataType.add("String");
    	lstDataType.add("Datetime");
    	lstDataType.add("Integer");
    	lstDataType.add("Decimal");
    	lstDataType.add("Boolean");
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

	public String getName() {
		return name;
	}

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
        // A listener added for a named property is taken off that property as well.
        for (PropertyChangeListener item : propertyChangeSupport.getPropertyChangeListeners()) {
            // Proxies wrap listeners that were added for a named property. Their wrapped listener
            // is compared by identity to find matches.
            if (item instanceof PropertyChangeListenerProxy && ((PropertyChangeListenerProxy) item).getListener() == listener) {
                propertyChangeSupport.removePropertyChangeListener(((PropertyChangeListenerProxy) item).getPropertyName(), listener);
            }
        }
    }

	public void setName(String name) {
		this.name = name;
	}



}
