/*
 * Maps category key strings to string resource ids, filled once in the constructor with 26 fixed
 * entries. Lookup is an exact, case-sensitive HashMap match. An unknown key gives null, which
 * throws NullPointerException if it is unboxed straight into an int.
 */
package com.melravan.planet.util.common;

import com.melravan.planet.R;

import java.util.HashMap;

class ShareCategoryNames extends HashMap<String, Integer> {

	/**
	 * HashMap is Serializable; a fixed id keeps serialized instances readable after the class is
	 * rebuilt.
	 */
	private static final long serialVersionUID = 4974001101734875833L;

	/**
	 * Each key is put once, so no entry overwrites an earlier one.
	 */
	ShareCategoryNames() {
		put("background", R.string.share_category_name_background);
		put("starbackground", R.string.share_category_name_star_background);
		put("gifbackground", R.string.share_category_name_gif_background);
		put("sticker", R.string.share_category_name_sticker);
		put("icon", R.string.share_category_name_icon);
		put("keyboard", R.string.share_category_name_keyboard_smart);
		put("ringtone", R.string.share_category_name_ringtone);
		put("kakaotalk", R.string.share_category_name_kakaotalk);
		put("lock", R.string.share_category_name_golocker);
		put("kakaohome", R.string.share_category_name_kakaohome);
		put("go", R.string.share_category_name_golauncher);
		put("buzz", R.string.share_category_name_buzlauncher);
		put("launcherplanet", R.string.share_category_name_launcherplanet);
		put("gosms", R.string.share_category_name_gosms);
		put("battery", R.string.share_category_name_battery);
		put("dayweekbar", R.string.share_category_name_dayweek);
		put("killer", R.string.share_category_name_taskkiller);
		put("kakaostory", R.string.share_category_name_kakaostory);
		put("dodolkeyboard", R.string.share_category_name_keyboard_dodol);
		put("emoticon", R.string.share_category_name_kakaoemoticon);
		put("gokeyboard", R.string.share_category_name_keyboard_go);
		put("kakaotalkprofile", R.string.share_category_name_kakaoprofile);
		put("notification", R.string.share_category_name_notification);
		put("morningcall", R.string.share_category_name_morningcall);
		put("package", R.string.share_category_name_package);
		// The key includes the trailing underscore, so only that exact string matches.
		put("cogulshop_",R.string.share_category_name_cogulshop);
	}
}
