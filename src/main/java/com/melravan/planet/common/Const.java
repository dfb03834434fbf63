package com.melravan.planet.common;

import android.content.Context;

import com.melravan.planet.R;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide settings: the ad types and menu flags from the default properties, the main context,
 * and the per-category advice board numbers and display names.
 */
public class Const {

	/** Ad network for the bottom banner, splash and download interstitials ("admob", "tnk" or null). */
	public static String ADS_TYPE_BOTTOM;
	public static String ADS_TYPE_DOWNLOAD;
	public static String ADS_TYPE_SPLASH;

	/** Set by MainActivity; used where no activity is at hand. */
	public static Context MAIN_CONTEXT;

	public static boolean isShowingKeukeyMenu = false;
	public static boolean isShowingMelravanShopAds = false;
	public static boolean isShowingTouchWizMenu = false;

	/** Advice board (guidetype 2) post that explains how to apply a category's download. */
	private static final Map<String, String> ADVICE_NO = new HashMap<String, String>();
	/** Display name of each category, shown as a title and in the required-app message. */
	private static final Map<String, Integer> CATEGORY_NAME = new HashMap<String, Integer>();

	static {
		ADVICE_NO.put("kakaotalk", "1");
		ADVICE_NO.put("kakaotalkprofile", "2");
		ADVICE_NO.put("kakaohome", "3");
		ADVICE_NO.put("keyboard", "4");
		ADVICE_NO.put("dodolkeyboard", "4");
		ADVICE_NO.put("gokeyboard", "4");
		ADVICE_NO.put("keukey", "5");
		ADVICE_NO.put("go", "6");
		ADVICE_NO.put("launcherplanet", "6");
		ADVICE_NO.put("lock", "7");
		ADVICE_NO.put("gosms", "8");
		ADVICE_NO.put("battery", "9");
		ADVICE_NO.put("dayweekbar", "9");
		ADVICE_NO.put("killer", "9");
		ADVICE_NO.put("background", "10");
		ADVICE_NO.put("starbackground", "10");
		ADVICE_NO.put("gifbackground", "10");
		ADVICE_NO.put("ringtone", "11");
		ADVICE_NO.put("notification", "12");
		ADVICE_NO.put("morningcall", "12");
		ADVICE_NO.put("sticker", "13");
		ADVICE_NO.put("icon", "14");

		CATEGORY_NAME.put("icon", R.string.fragment_icon_title);
		CATEGORY_NAME.put("emoticon", R.string.fragment_emoticon_title);
		CATEGORY_NAME.put("kakaotalk", R.string.fragment_kakaotalk_title);
		CATEGORY_NAME.put("kakaostory", R.string.fragment_kakaostory_title);
		CATEGORY_NAME.put("kakaotalkprofile", R.string.fragment_kakaoprofile_title);
		CATEGORY_NAME.put("kakaohome", R.string.fragment_kakaohome_title);
		CATEGORY_NAME.put("buzz", R.string.fragment_buzz_title);
		CATEGORY_NAME.put("launcherplanet", R.string.fragment_launcherplanet_title);
		CATEGORY_NAME.put("go", R.string.fragment_golauncher_title);
		CATEGORY_NAME.put("lock", R.string.fragment_golocker_title);
		CATEGORY_NAME.put("gokeyboard", R.string.fragment_gokeyboard_title);
		CATEGORY_NAME.put("dodolkeyboard", R.string.fragment_dodolkeyboard_title);
		CATEGORY_NAME.put("keyboard", R.string.fragment_smartkeyboard_title);
		CATEGORY_NAME.put("keukey", R.string.fragment_keukey_title);
		CATEGORY_NAME.put("battery", R.string.fragment_battery_title);
		CATEGORY_NAME.put("dayweekbar", R.string.fragment_dayweek_title);
		CATEGORY_NAME.put("killer", R.string.fragment_taskkiller_title);
		CATEGORY_NAME.put("gosms", R.string.fragment_gosms_title);
		CATEGORY_NAME.put("touchwiz", R.string.fragment_touchwiz_title);
		CATEGORY_NAME.put("background", R.string.fragment_background_title);
		CATEGORY_NAME.put("starbackground", R.string.fragment_star_background_title);
		CATEGORY_NAME.put("gifbackground", R.string.fragment_gif_background_title);
		CATEGORY_NAME.put("ringtone", R.string.fragment_ringtone_title);
		CATEGORY_NAME.put("notification", R.string.fragment_notification_title);
		CATEGORY_NAME.put("morningcall", R.string.fragment_morningcall_title);
		CATEGORY_NAME.put("kakaomusic", R.string.fragment_kakaomusic_title);
		CATEGORY_NAME.put("sticker", R.string.fragment_sticker_title);
		CATEGORY_NAME.put("package", R.string.share_category_name_package);
		CATEGORY_NAME.put("artist", R.string.melravan_index_artist);
	}

	/**
	 * Returns the advice board number for the category, or null when the category has no help
	 * page.
	 */
	public static String getAdviceNoByCategory(String category) {
		return ADVICE_NO.get(category);
	}

	/**
	 * Returns the display name of the category, e.g. the title of its list. An unknown category is
	 * returned as it is.
	 */
	public static String getCategoryDisplayName(Context context, String category) {
		Integer name = CATEGORY_NAME.get(category);
		if (name == null) {
			return category;
		}
		return context.getString(name);
	}
}
