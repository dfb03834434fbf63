/*
 * Favorite toggle for the GIF profile screen: deletes or adds the theme's favorite database row
 * depending on the fragment's isFavorite flag, then calls checkFavorite on the fragment.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class ThemeFavoriteClickListener implements View.OnClickListener {
    final KakaoProfileGifDetailCallback callback;

    ThemeFavoriteClickListener(KakaoProfileGifDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback.fragment.isFavorite) {
            DatabaseManager.getInstance().deleteFavoriteByNo(callback.fragment.themeNo);
        } else {
            DatabaseManager.getInstance().addData((new FavoriteDatabaseObject(callback.fragment.themeNo, callback.fragment.themeDetail)));
        }
        // isFavorite is not changed here; the next tap sees whatever checkFavorite leaves in it.
        callback.fragment.checkFavorite();
    }
}
