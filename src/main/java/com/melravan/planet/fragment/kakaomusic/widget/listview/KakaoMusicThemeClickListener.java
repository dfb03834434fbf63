/*
 * Click handler for the hot-theme tile in the general grid. On a click it opens the link URL of
 * the item's hot-theme info through CommonUtil.moveUrl, using the adapter's context.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class KakaoMusicThemeClickListener implements View.OnClickListener {

	final KakaoMusicGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo themeInfo;
	
	KakaoMusicThemeClickListener(final KakaoMusicGeneralListAdapter adapter, final GetThemeListDao.ThemeInfo themeInfo) {
		this.adapter = adapter;
		this.themeInfo = themeInfo;
	}
	
	@Override
	public void onClick(View v) {
		// The adapter attaches this listener only after checking that the hot info is present.
		CommonUtil.moveUrl(adapter.context, themeInfo.getThemeHotInfo().getLinkurl());
	}

}
