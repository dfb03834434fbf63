/*
 * Opens the hot-theme link on click by reading the link URL from the item's hot-theme info and
 * passing it, with the tag adapter's context, to CommonUtil.moveUrl.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class KakaoMusicTagThemeUrlClickListener implements View.OnClickListener {
	
	final KakaoMusicTagGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo info;
	
	KakaoMusicTagThemeUrlClickListener(KakaoMusicTagGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		// Unlike the music-link listener, no category or item number is passed.
		CommonUtil.moveUrl(adapter.context, info.getThemeHotInfo().getLinkurl());
	}

}
