/*
 * Parameter map keyed by "packageName" and "type", filled when built from the detail fragment
 * reached through the share listener's callback.
 */
package com.melravan.planet.fragment.themeset;

import java.util.HashMap;

class PackageParamsMap extends HashMap<String, Object> {
	final ThemesetDetailShareClickListener shareListener;

	PackageParamsMap(ThemesetDetailShareClickListener shareListener) {
		this.shareListener = shareListener;
		put("packageName", shareListener.callback.fragment.packageName);
		put("type", "package");
	}

}
