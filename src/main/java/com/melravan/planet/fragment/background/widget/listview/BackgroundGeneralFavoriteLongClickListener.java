/*
 * Toggles one theme's favorite state on a long press in the general background list. A press
 * either deletes the theme from the favorites database or adds a row for it. It then updates the
 * item's favorite icon, shows a toast and records the new state in the adapter's per-position map.
 * Later presses read that map before the database, so all three must change together.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class BackgroundGeneralFavoriteLongClickListener implements View.OnLongClickListener {

    final BackgroundGeneralListAdapter adapter;

    private final GetThemeListDao.ThemeInfo themeInfo;
    private final int position;
    private final BackgroundGeneralListAdapter.BackgroundListViewHolder holder;

    BackgroundGeneralFavoriteLongClickListener(BackgroundGeneralListAdapter adapter, GetThemeListDao.ThemeInfo themeInfo, int position, BackgroundGeneralListAdapter.BackgroundListViewHolder holder) {
        this.adapter = adapter;
        this.themeInfo = themeInfo;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        System.out.println(themeInfo);

        // Ads and categories starting with cogulshop_ are never toggled, but returning true still
        // consumes the press.
        if (themeInfo.isAds() || themeInfo.getCategory().startsWith("cogulshop_")) {
            return true;
        }

        // A position with no entry yet takes the stored favorite state from the database.
        if (adapter.itemStates.get(position, DatabaseManager.getInstance().isExistFavorite(themeInfo.getNo()))) {
            // The database default is evaluated on every press, even when the map already has an
            // entry. For example, position 3 with no entry and a stored favorite reads true, so
            // the theme is deleted here by its number.
            DatabaseManager.getInstance().deleteFavoriteByNo(themeInfo.getNo());
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_remove_favorite), Toast.LENGTH_SHORT).show();
            holder.favoriteIcon.setVisibility(View.GONE);
            // Storing false makes the next press on this position take the add branch.
            adapter.itemStates.put(position, false);
        } else {
            // The new row carries both category and number, while removal above needs only the
            // number.
            FavoriteDatabaseObject favoriteDatabaseObject = new FavoriteDatabaseObject();
            favoriteDatabaseObject.setCategory(themeInfo.getCategory());
            favoriteDatabaseObject.setNo(themeInfo.getNo());
            DatabaseManager.getInstance().addData(favoriteDatabaseObject);
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_add_favorite), Toast.LENGTH_SHORT).show();
            holder.favoriteIcon.setVisibility(View.VISIBLE);
            adapter.itemStates.put(position, true);
        }

        return true;
    }

}
