/*
 * An ArrayList of strings that starts out holding one package name.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class GoScreenLockPackageList extends ArrayList<String>
{
	GoScreenLockPackageList()
	{
		super();
		this.add("com.jiubang.goscreenlock");
	}
}
