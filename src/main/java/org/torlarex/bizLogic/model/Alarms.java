/*
 * One alarm entry: a name, a tag name, high and low cut-offs and a description. The cut-offs are
 * plain strings that nothing here parses or compares.
 */
package org.torlarex.bizLogic.model;

public class Alarms extends AbsBizModel {

	private String tagName;
	private String highCutOff;
	private String lowCutOff;
	private String description;

	/**
	 * The name goes to the field inherited from AbsBizModel, so providers can index this alarm by
	 * it.
	 */
	public Alarms(String name, String tagName, String highCutOff, String lowCutOff, String description) {
		this.name = name;
		this.tagName = tagName;
		this.highCutOff = highCutOff;
		this.lowCutOff = lowCutOff;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public String getHighCutOff() {
		return highCutOff;
	}

	public String getLowCutOff() {
		return lowCutOff;
	}

	public String getTagName() {
		return tagName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHighCutOff(String highCutOff) {
		this.highCutOff = highCutOff;
	}

	public void setLowCutOff(String lowCutOff) {
		this.lowCutOff = lowCutOff;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
