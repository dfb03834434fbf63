package com.melravan.planet.util.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.SaveKakaoMusicClickCountDao;
import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.annotation.EndPoint;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.background.BackgroundDetailFragment;
import com.melravan.planet.fragment.cogulshop.MelravanShopDetailFragment;
import com.melravan.planet.fragment.emoticon.EmoticonDetailFragment;
import com.melravan.planet.fragment.theme.KakaoProfileGifThemeDetailFragment;
import com.melravan.planet.fragment.theme.ThemeDetailFragment;
import com.melravan.planet.util.common.domain.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Static helpers shared by the screens: device and app info, the stored user e-mail, host app
 * checks, share text, and moving to urls, ads and detail pages.
 */
public class CommonUtil {

	/** The user e-mail is kept in the same preferences as the other settings. */
	private static final String PREFS_NAME = "settings";
	private static final String PREF_USER_EMAIL = "user_email";

	private static final ShareCategoryNames SHARE_CATEGORY_NAMES = new ShareCategoryNames();

	public static int GetPixelValueFromDp(Context context, float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Returns the installed version name of this app, e.g. "1.0.0".
	 */
	public static String getAppVersionInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Lists every launcher activity with its label, package, activity name and icon.
	 */
	public static ArrayList<AppInfo> getInstalledApplications(Context context) {
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
			AppInfo app = new AppInfo();
			app.setName(info.loadLabel(pm).toString());
			app.setPackageName(info.activityInfo.packageName);
			app.setPackageActivityName(info.activityInfo.name);
			app.setIcon(info.loadIcon(pm));
			apps.add(app);
		}
		return apps;
	}

	/**
	 * Returns the language of the current configuration, e.g. "ko" or "en".
	 */
	public static String getLanguageCode(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	/**
	 * Returns the packages of the host app a category's themes need, any of which will do, or null
	 * when the category needs none. Each call returns a new list.
	 */
	public static List<String> getPackageName(String category) {
		if ("kakaotalk".equals(category)) {
			return new KakaoTalkPackageList();
		} else if ("kakaostory".equals(category)) {
			return new KakaoStoryPackageList();
		} else if ("kakaohome".equals(category)) {
			return new KakaoHomePackageList();
		} else if ("keyboard".equals(category)) {
			return new SmartKeyboardPackageList();
		} else if ("dodolkeyboard".equals(category)) {
			return new OpQ2KeyboardPackageList();
		} else if ("keukey".equals(category)) {
			return new SwipeCorrectionPackageList();
		} else if ("go".equals(category)) {
			return new GoLauncherPackageList();
		} else if ("lock".equals(category)) {
			return new GoScreenLockPackageList();
		} else if ("gosms".equals(category)) {
			return new GoSmsPackageList();
		} else if ("launcherplanet".equals(category)) {
			return new SkpLauncherPackageList();
		}
		return null;
	}

	/**
	 * Builds the share text: "[category name] subject" and, on the next line, the share page url
	 * with params as its query. Categories starting with "cogulshop_" share one name; a category
	 * without a name gets no bracket part.
	 */
	public static String getShareUrls(FragmentActivity activity, String category, String subject, HashMap<String, Object> params) {
		String key = category != null && category.startsWith("cogulshop_") ? "cogulshop_" : category;
		Integer categoryName = SHARE_CATEGORY_NAMES.get(key);

		Uri.Builder url = Uri.parse(CGService.class.getAnnotation(EndPoint.class).value() + "/share.php").buildUpon();
		// Sorted so the same content always gives the same url.
		for (Map.Entry<String, Object> param : new TreeMap<String, Object>(params).entrySet()) {
			url.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
		}

		StringBuilder text = new StringBuilder();
		if (categoryName != null) {
			text.append('[').append(activity.getString(categoryName)).append("] ");
		}
		if (subject != null) {
			text.append(subject);
		}
		if (text.length() > 0) {
			text.append('\n');
		}
		return text.append(url.build().toString()).toString();
	}

	public static String getUserEmail(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREF_USER_EMAIL, null);
	}

	public static void setUserEmail(Context context, String email) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(PREF_USER_EMAIL, email);
		editor.commit();
	}

	public static void removeUserEmail(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.remove(PREF_USER_EMAIL);
		editor.commit();
	}

	/**
	 * True when some activity can handle the intent.
	 */
	public static boolean isAvailableIntent(Context context, Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}

	public static boolean isConnectedNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True when any one of the packages is installed.
	 */
	public static boolean isInstalledApplication(Context context, List<String> packageNames) {
		PackageManager pm = context.getPackageManager();
		for (String packageName : packageNames) {
			try {
				pm.getPackageInfo(packageName, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				// not installed, try the next one
			}
		}
		return false;
	}

	/**
	 * Counts the click on a list ad by no and type, then opens its url. The loading dialog shown
	 * here is hidden by SaveListAdClickCallback, which opens the url on every outcome.
	 */
	public static void moveAds(Context context, String type, String no, String url) {
		SaveBannerClickCountDao dao = new SaveBannerClickCountDao();
		dao.setNo(no);
		dao.setType(type);
		LoadingDialog.showLoadingDialog((Activity) context);
		dao.execute(new SaveListAdClickCallback(context, url));
	}

	/**
	 * Opens the detail page for a category's item. context must be the MainActivity. name is the
	 * themeset name for "package" items; kakaomusic items open their url instead of a page;
	 * kakaotalkprofile items of profile type "gif" get the GIF detail page.
	 */
	public static void moveDetailPage(Context context, String category, String no, String name, String kakaomusicUrl, String profileType) {
		if (category.equals("kakaomusic")) {
			moveKakaoMusicUrl(context, category, no, kakaomusicUrl);
			return;
		}
		MainActivity activity = (MainActivity) context;
		if (category.equals("ringtone")) {
			activity.showRingtoneDetailFragment(no, true);
		} else if (category.equals("sticker")) {
			activity.showStickerDetailFragment(no, true);
		} else if (category.equals("package")) {
			activity.showThemesetDetailFragment(name);
		} else if (category.equals("background") || category.equals("starbackground") || category.equals("gifbackground")) {
			activity.pushFragment(BackgroundDetailFragment.newInstance(category, no, true));
		} else if (category.equals("emoticon")) {
			activity.pushFragment(EmoticonDetailFragment.newInstance(no, true));
		} else if (category.startsWith("cogulshop_")) {
			activity.pushFragment(MelravanShopDetailFragment.newInstance(category, no, true));
		} else if (profileType != null && profileType.toLowerCase().equals("gif")) {
			activity.pushFragment(KakaoProfileGifThemeDetailFragment.newInstance(category, no, true));
		} else {
			activity.pushFragment(ThemeDetailFragment.newInstance(category, no, true));
		}
	}

	/**
	 * Counts the click on a music link, then opens the url. The loading dialog shown here is hidden
	 * by MusicClickCountCallback, which opens the url on every outcome.
	 */
	public static void moveKakaoMusicUrl(Context context, String category, String no, String url) {
		SaveKakaoMusicClickCountDao dao = new SaveKakaoMusicClickCountDao();
		dao.setCategory(category);
		dao.setNo(no);
		LoadingDialog.showLoadingDialog((Activity) context);
		dao.execute(new MusicClickCountCallback(context, url));
	}

	/**
	 * Opens the url with whatever app handles it (browser, Play Store, ...).
	 */
	public static void moveUrl(Context context, String url) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		} else {
			view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}

	/**
	 * Scales the bitmap to the given width, keeping its aspect ratio.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int width) {
		int height = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Makes a list view inside a scroll view as tall as all its rows and dividers, so it does not
	 * scroll on its own.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
