/*
 * Binds a nature to one property, held as object and id, with fromProperty to toProperty clone
 * pairs, and serializes it.
 */
package org.torlarex.model;

import java.util.HashMap;

public interface IPropNature {

    public HashMap<String, String> getCloneItems();
    public void addCloneItems(String fromProperty, String toProperty);
    public IModelProperties getProp();
    public void setProp(IModelProperties prop);
    public String getPropID();
    public void setPropID(String propID);
    public String serialize();
}
