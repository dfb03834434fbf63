/*
 * Flips the theme's favorite state using the fragment's favorited flag: when set, the row for
 * themeNo is deleted; when unset, a row is added from themeDetail. checkFavorite runs after either
 * write, so it sees the change.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class FavoriteToggleClickListener implements View.OnClickListener {
	final BackgroundDetailCallback owner;

	FavoriteToggleClickListener(BackgroundDetailCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.fragment.favorited) {
			DatabaseManager.getInstance().deleteFavoriteByNo(owner.fragment.themeNo);
		} else {
			DatabaseManager.getInstance().addData(new FavoriteDatabaseObject(owner.fragment.themeNo, owner.fragment.themeDetail));
		}
		owner.fragment.checkFavorite();
	}
}
