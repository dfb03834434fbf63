/*
 * Toggles the theme's favorite state in the local database, choosing delete or insert from the
 * fragment's cached favorited flag.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class StickerDetailFavoriteClickListener implements View.OnClickListener {
	final StickerDetailCallback callback;

	StickerDetailFavoriteClickListener(StickerDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		if (callback.fragment.favorited) {
			DatabaseManager.getInstance().deleteFavoriteByNo(
					callback.fragment.themeNo);
		} else {
			final FavoriteDatabaseObject favoriteData = new FavoriteDatabaseObject(
					callback.fragment.themeNo, callback.fragment.themeDetail);
			DatabaseManager.getInstance().addData(favoriteData);
		}
		
		// Re-reads the database so the flag and the button image match the stored state after the
		// change.
		callback.fragment.checkFavorite();
	}
}
