/*
 * Walks org.json trees recursively: toMap turns every key of an object into a HashMap entry
 * through fromJson, which recurses into nested objects and arrays and returns any other value just
 * as org.json gave it.
 */
package com.draviren.easylib.modules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts org.json values to plain Java collections.
 */
public class JsonHelper {
	/**
	 * A HashMap of the object; nested objects become maps, arrays lists, and JSON null null.
	 */
	public static Map<String, Object> toMap(JSONObject object) throws JSONException {
		// A HashMap keeps no key order, so the result's iteration order need not match the JSON
		// text.
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = object.keys();
		while(keys.hasNext()) {
			String key = keys.next();
			map.put(key, fromJson(object.get(key)));
		}
		return map;
	}

	private static Object fromJson(Object value) throws JSONException {
		if(value instanceof JSONObject) {
			return toMap((JSONObject) value);
		}
		if(value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for(int i = 0; i < array.length(); i++) {
				list.add(fromJson(array.get(i)));
			}
			return list;
		}
		// JSONObject.NULL is a sentinel object rather than Java null; mapping it makes {"a":null}
		// yield a map whose key a has the value null.
		return value == JSONObject.NULL ? null : value;
	}
}
