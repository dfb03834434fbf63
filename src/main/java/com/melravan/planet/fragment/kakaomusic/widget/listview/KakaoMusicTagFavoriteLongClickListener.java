/*
 * Toggles a tag-list item's favorite on long press. It reads the state from the tag adapter's
 * per-position map, falling back to the database, and then deletes or adds the database record. It
 * shows a toast, switches the holder's favorite icon and stores the new state in the map.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class KakaoMusicTagFavoriteLongClickListener implements View.OnLongClickListener {
	
	final KakaoMusicTagGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo info;
	private final int position;
	private final KakaoMusicTagGeneralListAdapter.KakaoMusicTagListViewHolder holder;
	
	KakaoMusicTagFavoriteLongClickListener(KakaoMusicTagGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info, int position, KakaoMusicTagGeneralListAdapter.KakaoMusicTagListViewHolder holder) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v) {
		// Ad items and categories starting with "cogulshop_" are skipped, but the long press is
		// still consumed.
		if (! info.isAds() && ! info.getCategory().startsWith("cogulshop_")) {
			// A position missing from the map takes the stored favorite state from the database.
			if (this.adapter.favoriteStates.get(position, DatabaseManager.getInstance().isExistFavorite(info.getNo()))) {
				// red to dark
				DatabaseManager.getInstance().deleteFavoriteByNo(info.getNo());

				Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.message_remove_favorite), Toast.LENGTH_SHORT).show();
				
				holder.favoriteIcon.setVisibility(View.GONE);
				this.adapter.favoriteStates.put(position, false);
			} else {
				// dark to red
				FavoriteDatabaseObject favoriteDatabaseObject = new FavoriteDatabaseObject();
				favoriteDatabaseObject.setCategory(info.getCategory());
				favoriteDatabaseObject.setNo(info.getNo());
				DatabaseManager.getInstance().addData(favoriteDatabaseObject);

				Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.message_add_favorite), Toast.LENGTH_SHORT).show();
				
				holder.favoriteIcon.setVisibility(View.VISIBLE);
				// Once true is stored, the next long press here takes the delete branch, whatever
				// the database lookup returns.
				this.adapter.favoriteStates.put(position, true);
			}
		}
		
		// Returning true consumes the long press, so no plain click follows it.
		return true;
	}

}
