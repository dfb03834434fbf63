/*
 * Opens the favorite detail screen for one category: the click passes the item's category and the
 * adapter's detailType to MainActivity, so the adapter's context must be a MainActivity or the
 * cast fails.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.fragment.favorite.domain.FavoriteDownloadItem;

class FavoriteItemClickListener implements View.OnClickListener{
	final FavoriteListAdapter adapter;
	
	private final FavoriteDownloadItem item;

	FavoriteItemClickListener(FavoriteListAdapter adapter, FavoriteDownloadItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		((MainActivity) adapter.context).showFavoriteDetailFragment(item.getCategory(), adapter.detailType);
	}
}
