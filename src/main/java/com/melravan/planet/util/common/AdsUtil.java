/*
 * Interleaves ad entries into content lists for 2-column, 3-column and sticker grids, and puts one
 * ad into a theme package list. Each method reads a cached ad list from Common. If that list is
 * null or empty, the method calls Common.addListAds() and returns the input with no ads. If its
 * write time is more than a minute old, the method calls addListAds() before reading it. Ads are
 * taken round robin: the list methods restart at the first ad on each call, while the package
 * method keeps its place in a static counter. Short inputs come back as the same instance;
 * otherwise the list methods build a new list.
 */
package com.melravan.planet.util.common;

import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.api.dao.GetHotDetailInfoDao.HotDetailInfos;
import com.melravan.planet.api.dao.GetThemeListDao.ThemeInfo;
import com.melravan.planet.api.dao.GetThemePackageDetailDao.PackageDetailInfo;
import com.melravan.planet.api.dao.GetThemeSearchDao.SearchResultInfo;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.Common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdsUtil {

	/**
	 * Only getThemePackageAddFocusMAds uses this counter, so each call to it takes the next ad.
	 * With 3 ads, successive calls use ads 0, 1, 2, 0. Nothing in this class resets it.
	 */
	private static int rotationIndex = 0;

	/**
	 * Adds an ad after input positions 4, 9, 14 and so on. Example with 10 items and ads A and B:
	 * 0..4, A, 5..9, B, giving 12 entries. A list of exactly 4 passes the size check but gets no
	 * ad, only a copy.
	 */
	public static List<ThemeInfo> getAddFocusMAds2Column(List<ThemeInfo> list) {
		if (list == null) {
			return null;
		}
		// Lists shorter than 4 are returned as the same instance, not a copy.
		if (list.size() < 4) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		// No ads are cached yet, so the method starts loading them and shows the list without ads
		// for now.
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			// If more than 60 seconds (60,000 ms) have passed since Common last wrote the ad list,
			// addListAds is called first. The list is read after that call, so whatever the call
			// stores right away is used.
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<ThemeInfo> newList = new ArrayList<ThemeInfo>();

		int rotation = 0; // 광고 rotate방식으로 하게끔 계산 시킴
		for (int i = 0; i < list.size(); i++) {
			newList.add(list.get(i));
			// Index 0 never gets an ad after it.
			if (i <= 0) {
				continue;
			}
			if ((i - 4) % 5 == 0) {
				// The modulo wraps the rotation: with 2 ads, inserts use ads 0, 1, 0, 1.
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new ThemeInfo(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
		}
		return newList;
	}

	/**
	 * Inserts an ad before positions 7, 15, 23 and so on, so after the first 7 items every block
	 * of 8 starts with an ad. Example with 16 items: 0..6, ad, 7..14, ad, 15, giving 18 entries.
	 * Exactly 7 items give a copy with no ad.
	 */
	public static List<ThemeInfo> getAddFocusMAds3Column(List<ThemeInfo> list) {
		if (list == null) {
			return null;
		}
		// Lists shorter than 7 are returned as the same instance.
		if (list.size() < 7) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<ThemeInfo> newList = new ArrayList<ThemeInfo>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			// For i below 7, i - 7 is negative and Java's remainder keeps the sign, so the result
			// is never 0 and no ad goes among the first 7 items.
			if ((i - 7) % 8 == 0) {
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new ThemeInfo(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
			// The item is added after the check, so the ad takes the slot before it.
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * Works like the 3-column method but reads the sticker ad cache and its own write time. It
	 * inserts ads before positions 13, 30, 47 and so on: 13 items first, then one ad every 17.
	 * Example with 31 items: ads before indexes 13 and 30, giving 33 entries.
	 */
	public static List<ThemeInfo> getAddFocusMAds3ColumnSticker(List<ThemeInfo> list) {
		if (list == null) {
			return null;
		}
		// Lists shorter than 13 are returned as the same instance.
		if (list.size() < 13)
		return list;

		List<ListAdsInfo> stickerListAdsInfo;
		if (Common.getStickerListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getStickerListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			// Staleness is judged by the sticker cache's own timestamp, but the same addListAds
			// call is made for it.
			if (currTimeMili - Common.getStickerListAdsInfoWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			stickerListAdsInfo = Common.getStickerListAdsInfo();
		}

		List<ThemeInfo> newList = new ArrayList<ThemeInfo>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			if ((i - 13) % 17 == 0) {
				int origin = rotation % stickerListAdsInfo.size();
				newList.add(new ThemeInfo(true, stickerListAdsInfo.get(origin)));
				rotation++;
			}
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * Same placement as getAddFocusMAds2Column for artist gallery items: an ad after positions 4,
	 * 9, 14, taken from the general ad cache.
	 */
	public static List<GetArtistGalleryDetailDao.ThemeInfos> getArtistGalleryAddFocusMAds2Column(List<GetArtistGalleryDetailDao.ThemeInfos> list) {
		if (list == null) {
			return null;
		}
		if (list.size() < 4) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<GetArtistGalleryDetailDao.ThemeInfos> newList = new ArrayList<GetArtistGalleryDetailDao.ThemeInfos>();

		int rotation = 0; // 광고 rotate방식으로 하게끔 계산 시킴
		for (int i = 0; i < list.size(); i++) {
			newList.add(list.get(i));
			if (i <= 0) {
				continue;
			}
			if ((i - 4) % 5 == 0) {
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new GetArtistGalleryDetailDao.ThemeInfos(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
		}
		return newList;
	}

	/**
	 * Same placement as getAddFocusMAds3Column for artist gallery items: ads before positions 7,
	 * 15, 23, taken from the general ad cache.
	 */
	public static List<GetArtistGalleryDetailDao.ThemeInfos> getArtistGalleryAddFocusMAds3Column(List<GetArtistGalleryDetailDao.ThemeInfos> list) {
		if (list == null) {
			return null;
		}
		if (list.size() < 7) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<GetArtistGalleryDetailDao.ThemeInfos> newList = new ArrayList<GetArtistGalleryDetailDao.ThemeInfos>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			if ((i - 7) % 8 == 0) {
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new GetArtistGalleryDetailDao.ThemeInfos(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * Sticker placement for artist gallery items: ads before positions 13, 30, 47, taken from the
	 * sticker ad cache.
	 */
	public static List<GetArtistGalleryDetailDao.ThemeInfos> getArtistGalleryAddFocusMAds3ColumnSticker(List<GetArtistGalleryDetailDao.ThemeInfos> list) {
		if (list == null) {
			return null;
		}
		if (list.size() < 13)
		return list;

		List<ListAdsInfo> stickerListAdsInfo;
		if (Common.getStickerListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getStickerListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getStickerListAdsInfoWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			stickerListAdsInfo = Common.getStickerListAdsInfo();
		}

		List<GetArtistGalleryDetailDao.ThemeInfos> newList = new ArrayList<GetArtistGalleryDetailDao.ThemeInfos>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			if ((i - 13) % 17 == 0) {
				int origin = rotation % stickerListAdsInfo.size();
				newList.add(new GetArtistGalleryDetailDao.ThemeInfos(true, stickerListAdsInfo.get(origin)));
				rotation++;
			}
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * Same placement as getAddFocusMAds2Column for hot detail items: an ad after positions 4, 9,
	 * 14.
	 */
	public static List<HotDetailInfos> getHotDetailAddFocusMAds2Column(List<HotDetailInfos> list) {
		if (list == null) {
			return null;
		}
		if (list.size() < 4) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<HotDetailInfos> newList = new ArrayList<HotDetailInfos>();

		int rotation = 0; // 광고 rotate방식으로 하게끔 계산 시킴
		for (int i = 0; i < list.size(); i++) {
			newList.add(list.get(i));
			if (i <= 0) {
				continue;
			}
			if ((i - 4) % 5 == 0) {
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new HotDetailInfos(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
		}
		return newList;
	}

	/**
	 * Same placement as getAddFocusMAds3Column for hot detail items: ads before positions 7, 15,
	 * 23.
	 */
	public static List<HotDetailInfos> getHotDetailAddFocusMAds3Column(List<HotDetailInfos> list) {
		if (list == null) {
			return null;
		}
		if (list.size() < 7) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<HotDetailInfos> newList = new ArrayList<HotDetailInfos>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			if ((i - 7) % 8 == 0) {
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new HotDetailInfos(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * Sticker placement for hot detail items: ads before positions 13, 30, 47, taken from the
	 * sticker ad cache.
	 */
	public static List<HotDetailInfos> getHotDetailAddFocusMAds3ColumnSticker(List<HotDetailInfos> list) {
		if (list == null) {
			return null;
		}
		if (list.size() < 13)
		return list;

		List<ListAdsInfo> stickerListAdsInfo;
		if (Common.getStickerListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getStickerListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getStickerListAdsInfoWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			stickerListAdsInfo = Common.getStickerListAdsInfo();
		}

		List<HotDetailInfos> newList = new ArrayList<HotDetailInfos>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			if ((i - 13) % 17 == 0) {
				int origin = rotation % stickerListAdsInfo.size();
				newList.add(new HotDetailInfos(true, stickerListAdsInfo.get(origin)));
				rotation++;
			}
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * 2단형식의 list에 광고를 넣는다.
	 */
	public static List<SearchResultInfo> getSearchResultAddFocusMAds2Column(List<SearchResultInfo> list) {
		// Ads go after positions 4, 9, 14. Fewer than 4 results come back unchanged; exactly 4
		// come back copied with no ad.
		if (list == null) {
			return null;
		}
		if (list.size() < 4) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<SearchResultInfo> newList = new ArrayList<SearchResultInfo>();

		int rotation = 0; // 광고 rotate방식으로 하게끔 계산 시킴
		for (int i = 0; i < list.size(); i++) {
			newList.add(list.get(i));
			if (i <= 0) {
				continue;
			}
			if ((i - 4) % 5 == 0) {
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new SearchResultInfo(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
		}
		return newList;
	}

	/**
	 * 3단형식 list에 광고를 삽입한다.
	 */
	public static List<SearchResultInfo> getSearchResultAddFocusMAds3Column(List<SearchResultInfo> list) {
		// Ads go before positions 7, 15, 23. Fewer than 7 results come back unchanged; exactly 7
		// come back copied with no ad.
		if (list == null) {
			return null;
		}
		if (list.size() < 7) {
			return list;
		}
		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		List<SearchResultInfo> newList = new ArrayList<SearchResultInfo>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			if ((i - 7) % 8 == 0) {
				int origin = rotation % generalListAdsInfo.size();
				newList.add(new SearchResultInfo(true, generalListAdsInfo.get(origin)));
				rotation++;
			}
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * 3단형식 list에 스티커 광고를 삽입한다.
	 */
	public static List<SearchResultInfo> getSearchResultAddFocusMAds3ColumnSticker(List<SearchResultInfo> list) {
		// Ads go before positions 13, 30, 47 and are taken from the sticker cache. Exactly 13
		// results come back copied with no ad.
		if (list == null) {
			return null;
		}
		if (list.size() < 13)
		return list;

		List<ListAdsInfo> stickerListAdsInfo;
		if (Common.getStickerListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getStickerListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {
			long currTimeMili = new Date().getTime();
			if (currTimeMili - Common.getStickerListAdsInfoWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}
			stickerListAdsInfo = Common.getStickerListAdsInfo();
		}

		List<SearchResultInfo> newList = new ArrayList<SearchResultInfo>();
		int rotation = 0;
		for (int i = 0; i < list.size(); i++) {
			if ((i - 13) % 17 == 0) {
				int origin = rotation % stickerListAdsInfo.size();
				newList.add(new SearchResultInfo(true, stickerListAdsInfo.get(origin)));
				rotation++;
			}
			newList.add(list.get(i));
		}

		return newList;
	}

	/**
	 * Unlike the other methods, this one changes the given list and returns it. One ad is inserted
	 * at index 3, after the first three items, so the list must support add(int, E). Example:
	 * items a, b, c, d become a, b, c, ad, d.
	 */
	public static List<PackageDetailInfo> getThemePackageAddFocusMAds(List<PackageDetailInfo> list) {
		if (list == null) {
			return null;
		}

		if (list.size() < 4) {
			return list;
		}

		List<ListAdsInfo> generalListAdsInfo;
		if (Common.getGeneralListAdsInfo() == null) {
			Common.addListAds();
			return list;
		} else if (Common.getGeneralListAdsInfo().size() < 1) {
			Common.addListAds();
			return list;
		} else {

			long currTimeMili = new Date().getTime();

			if (currTimeMili - Common.getGeneralListAdsWriteTimes() > 1000 * 60) {
				Common.addListAds();
			}

			generalListAdsInfo = Common.getGeneralListAdsInfo();
		}

		// Example: with 2 ads and rotationIndex 5, origin is 1 and the counter becomes 6.
		int origin = rotationIndex++ % generalListAdsInfo.size(); // 1씩 받는다.

		list.add(3, new PackageDetailInfo(true, generalListAdsInfo.get(origin)));

		return list;
	}
}
