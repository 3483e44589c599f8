/*
 * Contract for putting a list of selected models into some order.
 */
package org.torlarex.bizLogic.model;

import java.util.List;

import org.torlarex.model.IObjectModel;

public interface IModelSort {

	List<IObjectModel> sortModel(List<IObjectModel> selectedModel);

}
