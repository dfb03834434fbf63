/*
 * ArrayList whose constructor adds exactly one app package name string.
 */
package com.melravan.planet.util.common;

import java.util.ArrayList;

class KakaoStoryPackageList extends ArrayList<String> {
	KakaoStoryPackageList() {
		add("com.kakao.story");
	}
}
