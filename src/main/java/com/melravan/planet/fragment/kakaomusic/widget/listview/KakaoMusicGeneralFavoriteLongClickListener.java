/*
 * Toggles an item's favorite on long press. It reads the current state from the adapter's
 * per-position map, falling back to the database, and then deletes or adds the database record. It
 * shows a short toast, switches the holder's favorite icon and writes the new state back to the
 * map.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class KakaoMusicGeneralFavoriteLongClickListener implements View.OnLongClickListener {
	
	final KakaoMusicGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo info;
	private final int position;
	private final KakaoMusicGeneralListAdapter.KakaoMusicListViewHolder holder;
	
	KakaoMusicGeneralFavoriteLongClickListener(KakaoMusicGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info, int position, KakaoMusicGeneralListAdapter.KakaoMusicListViewHolder holder) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v) {
		// Ad items and categories starting with "cogulshop_" are never toggled, but the long press
		// is still consumed below.
		if (! info.isAds() && ! info.getCategory().startsWith("cogulshop_")) {
			// A position with no entry takes the stored favorite state from the database.
			if (this.adapter.favoriteStates.get(position, DatabaseManager.getInstance().isExistFavorite(info.getNo()))) {
				// red to dark
				DatabaseManager.getInstance().deleteFavoriteByNo(info.getNo());

				Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.message_remove_favorite), Toast.LENGTH_SHORT).show();
				
				holder.favoriteIcon.setVisibility(View.GONE);
				// Once false is stored, the next long press on this position takes the add branch,
				// whatever the database lookup returns.
				this.adapter.favoriteStates.put(position, false);
			} else {
				// dark to red
				FavoriteDatabaseObject favoriteDatabaseObject = new FavoriteDatabaseObject();
				favoriteDatabaseObject.setCategory(info.getCategory());
				favoriteDatabaseObject.setNo(info.getNo());
				DatabaseManager.getInstance().addData(favoriteDatabaseObject);

				Toast.makeText(this.adapter.context, this.adapter.context.getResources().getString(R.string.message_add_favorite), Toast.LENGTH_SHORT).show();
				
				holder.favoriteIcon.setVisibility(View.VISIBLE);
				this.adapter.favoriteStates.put(position, true);
			}
		}
		
		// Returning true consumes the long press, so Android does not also run a plain click for
		// it.
		return true;
	}

}
