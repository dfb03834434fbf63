/*
 * ArrayList whose constructor adds two app package name strings, in this order.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class SmartKeyboardPackageList extends ArrayList<String> {
	SmartKeyboardPackageList() {
		add("net.cdeguet.smartkeyboardtrial");
		add("net.cdeguet.smartkeyboardpro");
	}
}
