/*
 * Toggles the theme's favorite state. A marked theme has its stored favorite removed by theme
 * number; otherwise the number is stored with its detail response. The database is then re-read so
 * the flag and button image match what is stored.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class EmoticonFavoriteClickListener implements View.OnClickListener {
    final EmoticonDetailThemeCallback callback;

    EmoticonFavoriteClickListener(EmoticonDetailThemeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if(callback.fragment.favorited) {
            DatabaseManager.getInstance().deleteFavoriteByNo(callback.fragment.themeNo);
        } else {
            DatabaseManager.getInstance().addData(new FavoriteDatabaseObject(callback.fragment.themeNo, callback.fragment.responseData));
        }
        callback.fragment.checkFavorite();
    }
}
