/*
 * An ArrayList of strings that starts out holding one package name.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class KakaoHomePackageList extends ArrayList<String>
{
	KakaoHomePackageList()
	{
		super();
		this.add("com.kakao.home");
	}
}
