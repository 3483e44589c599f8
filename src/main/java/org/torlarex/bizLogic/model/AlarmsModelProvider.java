/*
 * Single shared provider of alarm entries, seeded with two sample alarms. The name-to-index map is
 * static, and the constructor builds it once from the seeded list.
 */
package org.torlarex.bizLogic.model;

import java.util.ArrayList;
import java.util.HashMap;

public class AlarmsModelProvider extends AbsModelProvider {

	private static AlarmsModelProvider instance;
	private static HashMap<String, Integer> mapModel;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized AlarmsModelProvider getInstance() {
		if(instance == null) {
			instance = new AlarmsModelProvider();
		}
		return instance;
	}

	private AlarmsModelProvider() {
        lst = new ArrayList<AbsBizModel>();
        lst.add(new Alarms("Alarm 1", "Tag 1", "10", "1", "This is desc"));
        lst.add(new Alarms("Alarm 2", "Halvard", "10", "1", "This is desc"));
        // Built after the seeding, so "Alarm 1" maps to 0 and "Alarm 2" to 1.
        mapModel = initMapModel();
	}

	@Override
	public HashMap<String, Integer> getMapModel() {
		return mapModel;
	}

	@Override
	public void setMapModel(String key, Integer value) {
		mapModel.put(key, value);
	}

}
