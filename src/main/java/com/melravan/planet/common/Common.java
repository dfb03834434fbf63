package com.melravan.planet.common;

import android.util.Log;

import com.melravan.planet.activity.widget.SidemenuListAdapter;
import com.melravan.planet.api.dao.GetDefaultPropertiesDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.api.dao.domain.ExitBannerInfos;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.util.common.domain.AppInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * App-wide state filled from the default properties (intro.php): banners, list ads with the time
 * they were stored, exit banners and new counts, plus the side menu items and installed apps.
 */
public class Common {

	/** banner_main entries with this type go to the home banner pager. */
	private static final String BANNER_TYPE_MAIN = "main";
	/** banner_main entries with this type go to the two recommend banners below the home menu. */
	private static final String BANNER_TYPE_RECOMMEND = "recommend";
	/** banner_main entries with this type go to the side menu banner pager. */
	private static final String BANNER_TYPE_SIDEMENU = "sidemenu";
	/** banner_main entries with this type are shown as the pop banner over the home screen. */
	private static final String BANNER_TYPE_POP = "pop";

	public static int guideNewCount;
	public static int noticeNewCount;
	public static List<SidemenuListAdapter.SidemenuItem> sidemenuList;

	private static List<BannerInfos> mainBannerList;
	private static List<BannerInfos> recommendBannerList;
	private static List<BannerInfos> sidemenuBannerList;
	private static List<BannerInfos> popBannerList;
	private static List<ExitBannerInfos> exitBannerList;

	private static List<ListAdsInfo> generalListAdsInfo;
	private static long generalListAdsWriteTimes;
	private static List<ListAdsInfo> stickerListAdsInfo;
	private static long stickerListAdsInfoWriteTimes;

	private static List<AppInfo> installedApplicationInfo;

	/**
	 * Loads the default properties again and stores only their two list ad lists. Callers go on
	 * with the lists they have; the new ones are used from the next call on.
	 */
	public static void addListAds() {
		new GetDefaultPropertiesDao().execute(new CGWorkerCallback<GetDefaultPropertiesDao.ResponseData>() {

			@Override
			public void onSuccess(GetDefaultPropertiesDao.ResponseData responseData) {
				setListAds(responseData.getBanner_list_normal());
				setStickerListAds(responseData.getBanner_list_sticker());
			}

			@Override
			public void onConnectionFailed(RetrofitError error) {
				Log.d("Common", "list ads not loaded: " + error.getMessage());
			}

			@Override
			public void onReturnFailed(GetDefaultPropertiesDao.ResponseData responseData) {
				Log.d("Common", "list ads not loaded: " + responseData.getResultmsg());
			}
		});
	}

	public static List<BannerInfos> getMainBannerList() {
		return mainBannerList;
	}

	public static List<BannerInfos> getRecommendBannerList() {
		return recommendBannerList;
	}

	public static List<BannerInfos> getSidemenuBannerList() {
		return sidemenuBannerList;
	}

	public static List<BannerInfos> getPopBannerList() {
		return popBannerList;
	}

	/**
	 * Splits banner_main by type into the main, recommend, side menu and pop lists, keeping the
	 * server's order. Other types are dropped. A null list leaves all four lists null. Lists
	 * already held are refilled, so the adapters showing them get the new banners.
	 */
	public static void setBanner(List<BannerInfos> banners) {
		if (banners == null) {
			mainBannerList = null;
			recommendBannerList = null;
			sidemenuBannerList = null;
			popBannerList = null;
			return;
		}
		List<BannerInfos> main = new ArrayList<BannerInfos>();
		List<BannerInfos> recommend = new ArrayList<BannerInfos>();
		List<BannerInfos> sidemenu = new ArrayList<BannerInfos>();
		List<BannerInfos> pop = new ArrayList<BannerInfos>();
		for (BannerInfos banner : banners) {
			if (BANNER_TYPE_MAIN.equalsIgnoreCase(banner.getType())) {
				main.add(banner);
			} else if (BANNER_TYPE_RECOMMEND.equalsIgnoreCase(banner.getType())) {
				recommend.add(banner);
			} else if (BANNER_TYPE_SIDEMENU.equalsIgnoreCase(banner.getType())) {
				sidemenu.add(banner);
			} else if (BANNER_TYPE_POP.equalsIgnoreCase(banner.getType())) {
				pop.add(banner);
			}
		}
		mainBannerList = refill(mainBannerList, main);
		recommendBannerList = refill(recommendBannerList, recommend);
		sidemenuBannerList = refill(sidemenuBannerList, sidemenu);
		popBannerList = refill(popBannerList, pop);
	}

	private static List<BannerInfos> refill(List<BannerInfos> held, List<BannerInfos> banners) {
		if (held == null) {
			return banners;
		}
		held.clear();
		held.addAll(banners);
		return held;
	}

	public static List<ExitBannerInfos> getExitBannerList() {
		return exitBannerList;
	}

	public static void setExitBannerList(List<ExitBannerInfos> banners) {
		exitBannerList = banners;
	}

	public static List<ListAdsInfo> getGeneralListAdsInfo() {
		return generalListAdsInfo;
	}

	/** Time in ms when the general list ads were last stored. */
	public static long getGeneralListAdsWriteTimes() {
		return generalListAdsWriteTimes;
	}

	public static void setListAds(List<ListAdsInfo> ads) {
		generalListAdsInfo = ads;
		generalListAdsWriteTimes = System.currentTimeMillis();
	}

	public static List<ListAdsInfo> getStickerListAdsInfo() {
		return stickerListAdsInfo;
	}

	/** Time in ms when the sticker list ads were last stored. */
	public static long getStickerListAdsInfoWriteTimes() {
		return stickerListAdsInfoWriteTimes;
	}

	public static void setStickerListAds(List<ListAdsInfo> ads) {
		stickerListAdsInfo = ads;
		stickerListAdsInfoWriteTimes = System.currentTimeMillis();
	}

	public static List<AppInfo> getInstalledApplicationInfo() {
		return installedApplicationInfo;
	}

	public static void setInstalledApplicationInfo(ArrayList<AppInfo> appInfos) {
		installedApplicationInfo = appInfos;
	}
}
