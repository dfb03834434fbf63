/*
 * Opens an item's music link on click by passing the adapter's context and category, with the
 * item's number and link URL, to CommonUtil.moveKakaoMusicUrl.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class KakaoMusicGeneralUrlClickListener implements View.OnClickListener {
	
	/**
	 * The category is read from the adapter at click time.
	 */
	final KakaoMusicGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo themeInfo;
	
	KakaoMusicGeneralUrlClickListener(KakaoMusicGeneralListAdapter adapter, GetThemeListDao.ThemeInfo themeInfo) {
		this.adapter = adapter;
		this.themeInfo = themeInfo;
	}
	
	@Override
	public void onClick(View v) {
		CommonUtil.moveKakaoMusicUrl(this.adapter.context, adapter.category, themeInfo.getNo(), themeInfo.getKakaomusiclinkurl());
	}

}
