/*
 * An ArrayList of strings that starts out holding one package name.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class KakaoTalkPackageList extends ArrayList<String>
{
	KakaoTalkPackageList()
	{
		super();
		this.add("com.kakao.talk");
	}
}
