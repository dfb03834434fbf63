/*
 * An ArrayList of strings that starts out holding one package name.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class GoLauncherPackageList extends ArrayList<String>
{
	GoLauncherPackageList()
	{
		super();
		this.add("com.gau.go.launcherex");
	}
}
