/*
 * Builds the theme detail request parameters once, at construction, from the fragment's category
 * and themeNo plus the type "detail".
 */
package com.melravan.planet.fragment.background;

import java.util.HashMap;

class ThemeDetailParamsMap extends HashMap<String, Object> {
	final ThemeDetailCallbackHolder owner;

	ThemeDetailParamsMap(ThemeDetailCallbackHolder owner) {
		this.owner = owner;
		
		put("category", owner.owner.fragment.category);
		put("no", owner.owner.fragment.themeNo);
		put("type", "detail");
	}
}
