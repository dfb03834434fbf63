/*
 * Toggles whether the current theme is a stored favorite, keyed by the fragment's theme number.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class FavoriteClickListener implements View.OnClickListener {

    final ThemeDetailCallback callback;

    FavoriteClickListener(final ThemeDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // favorited holds the result of the last checkFavorite read, so the toggle direction
        // follows the stored state.
        if (callback.fragment.favorited) {
            DatabaseManager.getInstance().deleteFavoriteByNo(callback.fragment.no);
        } else {

            DatabaseManager.getInstance().addData(new FavoriteDatabaseObject(callback.fragment.no, callback.fragment.themeData));
        }
        // Reading the database again sets the flag and icon from what was actually stored, not
        // from an assumed flip.
        callback.fragment.checkFavorite();
    }
}
