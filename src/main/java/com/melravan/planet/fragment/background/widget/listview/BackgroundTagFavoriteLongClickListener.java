/*
 * Toggles a theme's favorite state on a long press in the tag list. A press deletes or adds the
 * theme's favorites row, then shows or hides the holder's favorite icon, shows a toast and stores
 * the new state under the item's position in the adapter's map. The map entry wins over the
 * database on later presses, so the three updates have to stay in step.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class BackgroundTagFavoriteLongClickListener implements View.OnLongClickListener {

    final BackgroundTagGeneralListAdapter adapter;

    private final GetThemeListDao.ThemeInfo themeInfo;
    private final BackgroundTagGeneralListAdapter.BackgroundTagListViewHolder holder;
    private final int position;

    BackgroundTagFavoriteLongClickListener(BackgroundTagGeneralListAdapter adapter, GetThemeListDao.ThemeInfo themeInfo, int position, BackgroundTagGeneralListAdapter.BackgroundTagListViewHolder holder) {
        this.adapter = adapter;
        this.themeInfo = themeInfo;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        // Ad entries and cogulshop_ categories skip the toggle; returning true still marks the
        // long press as handled.
        if (themeInfo.isAds() || themeInfo.getCategory().startsWith("cogulshop_")) {
            return true;
        }

        // A missing state entry takes the stored favorite state from the database.
        if (adapter.itemStates.get(position, DatabaseManager.getInstance().isExistFavorite(themeInfo.getNo()))) {
            // The stored-favorite lookup in the default runs before get on each press, because
            // Java evaluates arguments first. For example, a position with no entry whose theme is
            // stored reads true and is removed here.
            DatabaseManager.getInstance().deleteFavoriteByNo(themeInfo.getNo());
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_remove_favorite), Toast.LENGTH_SHORT).show();
            holder.favoriteIcon.setVisibility(View.GONE);
            // After false is recorded, the next press on this position adds the theme back without
            // the database deciding.
            adapter.itemStates.put(position, false);
        } else {
            // Only category and number are written to the row; deletion goes by number alone.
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
