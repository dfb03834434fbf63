/*
 * ArrayList whose constructor adds exactly one app package name string.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class SkpLauncherPackageList extends ArrayList<String> {
	SkpLauncherPackageList() {
		add("com.skp.launcher");
	}
}
