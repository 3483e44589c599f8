/*
 * GEF calls getNewObject each time a creation request needs a model, so every drop or click makes
 * a fresh instance of the template class. The item id and the palette name together pick the model
 * file to load, and without an item id the model stays bare.
 */
package org.torlarex.model;

import org.eclipse.gef.requests.CreationFactory;

/**
 * Creates a new model of the given class. For a palette item the new model also loads the item's
 * model file, which gives it its properties, anchors, size and hosts.
 */
public class AbsModelCreationFactory implements CreationFactory {

	private Class<?> template;
	private String itemId;
	private String paletteName;

	public AbsModelCreationFactory(Class<?> template) {
		this.template = template;
	}

	public AbsModelCreationFactory(Class<?> template, String itemId, String paletteName) {
		this(template);
		this.itemId = itemId;
		this.paletteName = paletteName;
	}

	/**
	 * Failures are printed, and null is returned when the class cannot be created.
	 */
	public Object getNewObject() {
		AbsModel model = null;
		try {
			// The template must have a no-argument constructor and must be an AbsModel, or this
			// step fails and null is returned.
			model = (AbsModel) template.getDeclaredConstructor().newInstance();
			if (itemId != null) {
				// If loading fails after construction, the catch prints the error and the bare
				// instance is still returned.
				model.loadPropertiesFromModel(model.getXMLFileName(itemId, paletteName));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

	public Object getObjectType() {
		return template;
	}
}
