package org.torlarex.model;

import org.w3c.dom.Node;
import org.torlarex.model.globals.ProjectDetails;
import org.torlarex.model.globals.ProjectMap;

public class DefModel extends GenModel {

	private static final String DEF = "refID";
	private static final String ID = "org.torlarex.model.DefModel";
	private static final long serialVersionUID = 5229134101062965162L;
	/**
	 * Reference ID according to global class.
	 */
	private int referenceID = 0;
	/**
	 * Gets the reference ID in global database.
	 * @return The reference ID.
	 */
	public int getDefID(){
		return referenceID;
	}
	/**
	 * Sets the reference of the definition in global database.
	 * @param defID
	 */
	public void setDefID(int defID){
		this.referenceID = defID;
	}
	
	/**
	 * Every child addition registers this model with the current project. Removal does the same.
	 */
	@Override
	protected boolean validateAddChildItem() {
		ProjectMap details = ProjectMap.getInstance();
		ProjectDetails proj = details.getCurrentProject();
		proj.addModel(this);
		return true;
	}
	
	@Override
	protected String getID() {
		
		return ID;
	}
	
	@Override
	protected void restorePropFromXML(Node node)
	throws InstantiationException, IllegalAccessException {
		super.restorePropFromXML(node);
	}
	@Override
	protected boolean validateRemoveChildItem() {
		ProjectMap details = ProjectMap.getInstance();
		ProjectDetails proj = details.getCurrentProject();
		proj.addModel(this);
		return true;
	}
	@Override
	protected String serializeCustomProp() {
		// Written as a refID element. The value is 0 until setDefID is called.
		return getElement(DEF, String.valueOf(referenceID));
	}
	@Override
	public void setProperty(String id, Object value) {
		// Properties other than Name bypass the project. A Name value must be a String.
		if(!id.equals("Name")){
			super.setProperty(id, value);
			return;
		}
		ProjectMap details = ProjectMap.getInstance();
		ProjectDetails project = details.getCurrentProject();
		String newName = (String)value;
		// The project is told about the rename. The returned reference ID is not stored, so
		// referenceID keeps its old value.
		int newRefID = project.renameModel(DefModel.this, newName, referenceID);
		if(referenceID > 0  && newRefID > 0 || referenceID == 0 && newRefID > 0){
			//This is new model name.
			
		}else if(referenceID > 0 && newRefID == 0){
			//Name has been changed
		}else if(referenceID > 0 ){
			//No change.
			
		}
		
		super.setProperty("Name", newName);
	}
	
}
