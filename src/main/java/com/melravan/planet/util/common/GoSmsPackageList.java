/*
 * An ArrayList of strings that starts out holding one package name.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class GoSmsPackageList extends ArrayList<String>
{
	GoSmsPackageList()
	{
		super();
		this.add("com.jb.gosms");
	}
}
