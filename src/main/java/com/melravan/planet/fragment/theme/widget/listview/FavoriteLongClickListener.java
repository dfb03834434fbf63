/*
 * Toggles a theme's favorite state on a long press of a grid row. It writes the change to the
 * database, shows a toast, switches the row's favorite icon, and caches the new state in the
 * adapter by position so later binds of that row show the right icon.
 */
package com.melravan.planet.fragment.theme.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class FavoriteLongClickListener implements android.view.View.OnLongClickListener {

	final ThemeGeneralListAdapter adapter;
	private final GetThemeListDao.ThemeInfo theme;
	/**
	 * Position captured at bind time, used as the key into adapter.favoriteStates.
	 */
	private final int position;
	private final ThemeGeneralListAdapter.ThemeListViewHolder viewHolder;

	FavoriteLongClickListener(
			ThemeGeneralListAdapter adapter, final GetThemeListDao.ThemeInfo theme, final int position, final ThemeGeneralListAdapter.ThemeListViewHolder viewHolder) {
		this.adapter = adapter;
		this.theme = theme;
		this.position = position;
		this.viewHolder = viewHolder;
	}

    /**
     * Ad rows and categories starting with cogulshop_ are ignored. The current state is the cached
     * value for the position, or the database lookup when nothing is cached; that lookup runs on
     * every press because Java evaluates the default argument before get is called.
     */
    @Override
    public boolean onLongClick(View v) {

        // 광고나 샵 카테고리가 아닐 경우에만
        if (!theme.isAds() && !theme.getCategory().startsWith("cogulshop_")) {
            //즐겨찾기에 추가하며, 아이콘을 바꿔줌
            if (adapter.favoriteStates.get(position, DatabaseManager.getInstance().isExistFavorite(theme.getNo()))) {
                DatabaseManager.getInstance().deleteFavoriteByNo(theme.getNo());
                Toast.makeText(
                        adapter.context,
                        adapter.context.getResources().getString(
                                R.string.message_remove_favorite),
                        Toast.LENGTH_SHORT).show();
                // Hiding the icon updates the row now. The cache write below keeps it hidden when
                // the row is rebound, since binding shows the icon only for a cached true.
                viewHolder.favoriteIcon.setVisibility(View.GONE);
                adapter.favoriteStates.put(position, false);

            } else {

                // The new favorite carries only category and number, unlike FavoriteClickListener,
                // which builds it from the number and the detail response.
                FavoriteDatabaseObject favoriteObject = new FavoriteDatabaseObject();
                favoriteObject.setCategory(theme.getCategory());
                favoriteObject.setNo(theme.getNo());
                DatabaseManager.getInstance().addData(favoriteObject);
                Toast.makeText(adapter.context,adapter.context.getResources().getString(R.string.message_add_favorite), Toast.LENGTH_SHORT).show();
                viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
                adapter.favoriteStates.put(position, true);
            }
        }

        // Returns true even for ignored rows, so the long press is always consumed.
        return true;
    }

}
