/*
 * Opens an item's music link on click by passing the tag adapter's context and category, with the
 * item's number and link URL, to CommonUtil.moveKakaoMusicUrl.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class KakaoMusicTagKakaoMusicUrlClickListener implements View.OnClickListener {
	
	final KakaoMusicTagGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo info;

	KakaoMusicTagKakaoMusicUrlClickListener(KakaoMusicTagGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		CommonUtil.moveKakaoMusicUrl(this.adapter.context, adapter.category, info.getNo(), info.getKakaomusiclinkurl());
	}

}
