/*
 * Turns JSON object text into plain Java collections and back. fromJson parses with org.json and
 * hands the object to toMap, which walks its keys and sends each value through toValue. toValue
 * calls toMap again for objects and calls itself for array items, so nesting of any depth becomes
 * HashMap and ArrayList.
 */
package com.adobe.air;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Converts between JSON text and HashMap. Nested objects become HashMap and arrays ArrayList;
 * other values keep their JSON types.
 */
public class Hashon {

	/**
	 * @return the map of a JSON object, or null for null or text that is not a JSON object
	 */
	public HashMap<String, Object> fromJson(String jsonString) {
		if (jsonString == null) {
			return null;
		}
		try {
			// Text such as "[1]" or "abc" throws here and ends as null below.
			return toMap(new JSONObject(jsonString));
		} catch (JSONException e) {
			LogUtil.d("fromJson: not a JSON object: " + e.getMessage());
			return null;
		}
	}

	public String fromHashMap(HashMap<String, Object> map) {
		return new JSONObject(map).toString();
	}

	private HashMap<String, Object> toMap(JSONObject json) throws JSONException {
		HashMap<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, toValue(json.get(key)));
		}
		return map;
	}

	private Object toValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return toMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(toValue(array.get(i)));
			}
			return list;
		}
		// org.json marks JSON null with JSONObject.NULL, so {"a":null} gives a map whose key a
		// holds Java null.
		return value == JSONObject.NULL ? null : value;
	}
}
