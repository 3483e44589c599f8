/*
 * Single shared map from handler name to handler number, created on first use. Adding a name that
 * already exists replaces its number. getHandler returns null for a name that was never added.
 */
package org.torlarex.bizLogic.model;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {

	private Map<String, Integer> mapHandler;

	private static HandlerRegistry instance;

	private HandlerRegistry() {
		mapHandler = new HashMap<String, Integer>();
	}

	public void addHandler(String name, Integer no) {
		mapHandler.put(name, no);
	}

	public Integer getHandler(String name) {
		return mapHandler.get(name);
	}

	public static HandlerRegistry getInstance() {
		if(instance == null) {
			instance = new HandlerRegistry();
		}
		return instance;
	}

}
