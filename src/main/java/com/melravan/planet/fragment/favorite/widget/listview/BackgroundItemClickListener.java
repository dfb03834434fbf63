/*
 * Opens the detail page for one saved background: each click hands the item's category, number,
 * name, music link and profile type, plus the adapter's context, to CommonUtil.moveDetailPage.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.util.common.CommonUtil;

class BackgroundItemClickListener implements View.OnClickListener{
	final FavoriteDetailBackgroundListAdapter adapter;

	private final GetFavoriteListDao.FavoriteContentInfo info;

	BackgroundItemClickListener(FavoriteDetailBackgroundListAdapter adapter, GetFavoriteListDao.FavoriteContentInfo info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		// The adapter's context field is read at click time, not copied into this listener.
		CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), info.getName(), info.getKakaomusiclinkurl(), info.getKakaotalkprofiletype());
	}
}
