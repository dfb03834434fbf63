/*
 * An ArrayList of strings that starts out holding one package name.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class SwipeCorrectionPackageList extends ArrayList<String>
{
	SwipeCorrectionPackageList()
	{
		super();
		this.add("com.keukey.swipecorrection");
	}
}
