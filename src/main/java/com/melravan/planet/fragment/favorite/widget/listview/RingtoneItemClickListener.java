/*
 * Opens the ringtone detail screen for one saved entry by passing its number and true to
 * MainActivity.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetFavoriteListDao;

class RingtoneItemClickListener implements View.OnClickListener{
	final FavoriteDetailRingtoneListAdapter adapter;

	private final GetFavoriteListDao.FavoriteContentInfo info;

	RingtoneItemClickListener(FavoriteDetailRingtoneListAdapter adapter, GetFavoriteListDao.FavoriteContentInfo info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}
	/**
	 * The adapter's context must be a MainActivity, since onClick casts it without a check.
	 */
	@Override
	public void onClick(View v) {
		((MainActivity) adapter.context).showRingtoneDetailFragment(info.getNo(), true);
	}
}
