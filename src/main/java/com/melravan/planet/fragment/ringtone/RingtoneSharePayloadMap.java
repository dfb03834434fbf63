/*
 * Key-value payload for sharing a ringtone detail. It holds the category "ringtone", type
 * "detail", and the theme number as read from the detail fragment when the map is built.
 */
package com.melravan.planet.fragment.ringtone;

import java.util.HashMap;

class RingtoneSharePayloadMap extends HashMap<String, Object> {
	/** 리스너 */
	final RingtoneShareClickListener shareListener;

	/**
	 * 링톤 부분을 세팅한다.
	 * 
	 * @param ringtoneShareListener 객체
	 */
	RingtoneSharePayloadMap(RingtoneShareClickListener ringtoneShareListener) {
		shareListener = ringtoneShareListener;
		
		put("category", "ringtone");
		put("no", ringtoneShareListener.detailCallback.detailFragment.themeNo);
		put("type", "detail");
	}
}
