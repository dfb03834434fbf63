/*
 * Opens the detail page of a theme row when it is tapped, passing the row's category, number and
 * name plus two more of its fields to CommonUtil.moveDetailPage.
 */
package com.melravan.planet.fragment.theme.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeDetailClickListener implements android.view.View.OnClickListener {
	final ThemeGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo theme;

	ThemeDetailClickListener(ThemeGeneralListAdapter adapter, final GetThemeListDao.ThemeInfo theme) {
		this.adapter = adapter;
		this.theme = theme;
	}

	/**
	 * The adapter gives hot and ad rows other click listeners, so this runs only for ordinary
	 * theme rows.
	 */
	@Override
	public void onClick(View v) {
		// 테마 클릭 시, 테마 상세로 이동
		CommonUtil.moveDetailPage(adapter.context,
				theme.getCategory(), theme.getNo(), theme.getName(), theme.getKakaomusiclinkurl(), theme.getKakaotalkprofiletype());
	}

}
