/*
 * Handles a click on a saved theme tile: with no category it shows a short toast, and otherwise it
 * passes the entry's fields to CommonUtil.moveDetailPage in the same way as the background
 * listener.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeItemClickListener implements View.OnClickListener{
	final FavoriteDetailThemeListAdapter adapter;

	private final GetFavoriteListDao.FavoriteContentInfo info;

	ThemeItemClickListener(FavoriteDetailThemeListAdapter adapter, GetFavoriteListDao.FavoriteContentInfo info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		// Only a null category takes the toast path; every other value, an empty one included,
		// goes to moveDetailPage.
		if(info.getCategory() == null){
			Toast.makeText(adapter.context, adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
		} else {
			CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), info.getName(), info.getKakaomusiclinkurl(), info.getKakaotalkprofiletype());
		}
	}
}
