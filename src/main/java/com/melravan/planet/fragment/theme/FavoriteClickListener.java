/*
 * Toggles a theme's favorite state from the detail screen: it deletes the favorite or adds one
 * built from the number and detail response, then asks the fragment to re-check.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class FavoriteClickListener implements View.OnClickListener {

	final ThemeDetailCallback fragment;

	FavoriteClickListener(ThemeDetailCallback fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {


		// 즐겨찾기에 추가하며, 아이콘을 바꿔줌
		if (fragment.fragment.isFavorite) {
			DatabaseManager.getInstance()
					.deleteFavoriteByNo(fragment.fragment.themeNo);
		} else {
			DatabaseManager.getInstance().addData(
					new FavoriteDatabaseObject(fragment.fragment.themeNo,
							fragment.fragment.themeDetail));
		}


		// Runs after the database change on either branch. The listener itself never updates
		// isFavorite.
		fragment.fragment.checkFavorite();
	}
}
