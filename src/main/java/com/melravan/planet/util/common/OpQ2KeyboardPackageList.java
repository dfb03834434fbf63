/*
 * ArrayList whose constructor adds exactly one app package name string.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class OpQ2KeyboardPackageList extends ArrayList<String> {
	OpQ2KeyboardPackageList() {
		add("com.fiberthemax.OpQ2keyboard");
	}
}
