/*
 * Click handler for link-only tiles in the theme grid. It opens the theme's kakaomusic link URL
 * through CommonUtil.moveUrl, using the adapter's context. The adapter attaches it only to themes
 * numbered "0" whose category is blank.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class KakaoMusicLinkClickListener implements View.OnClickListener {

	final KakaoMusicGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo themeInfo;
	
	KakaoMusicLinkClickListener(final KakaoMusicGeneralListAdapter adapter, final GetThemeListDao.ThemeInfo themeInfo) {
		this.adapter = adapter;
		this.themeInfo = themeInfo;
	}
	
	@Override
	public void onClick(View v) {
		CommonUtil.moveUrl(adapter.context, themeInfo.getKakaomusiclinkurl());
	}

}
