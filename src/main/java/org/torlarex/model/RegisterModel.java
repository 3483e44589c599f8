/*
 * Keeps one shared registry of model class names and creates instances of registered names by
 * reflection through their no-argument constructor.
 */
package org.torlarex.model;

import java.util.HashMap;

public class RegisterModel {

	private static HashMap<String, Boolean> mapModelName;
	private static RegisterModel instance;
	
	private RegisterModel(){
		mapModelName=new HashMap<String, Boolean>();
	}
	
	public static synchronized RegisterModel getInstance(){
		if(instance == null)
			instance= new RegisterModel();
		return instance;
	}
	
	public void registerModel(String modelName){
		mapModelName.put(modelName, true);
	}
	
	public AbsModel getModel(String modelName) throws ClassNotFoundException{
		AbsModel model=null;
		// An instantiation or access failure is printed and yields null, while a class that cannot
		// be loaded throws ClassNotFoundException.
		if(mapModelName.get(modelName)){
			try {
				Object obj= Class.forName(modelName).newInstance();
				model =(AbsModel)obj;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return model;
	}
	
	public void registerModel(Class<?>model){
		// Stored under the canonical name, so getModel must be given that same string.
		String name = model.getCanonicalName();
		mapModelName.put(name, true);
	}
}
