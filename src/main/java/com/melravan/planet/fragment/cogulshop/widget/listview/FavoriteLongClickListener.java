/*
 * Long-press handler that toggles an item's favorite status in the local database. It mirrors the
 * result in the cell's favorite icon and in the adapter's per-position checkedStates map. Each
 * bound cell gets its own instance holding the item, its position and its view holder. Because the
 * toggle writes to shared adapter state, later long presses on that position read the updated
 * value.
 */
package com.melravan.planet.fragment.cogulshop.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class FavoriteLongClickListener implements View.OnLongClickListener {

    final MelravanShopGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo info;
    private final int position;
    private final MelravanShopGeneralListAdapter.MelravanShopListViewHolder holder;

    FavoriteLongClickListener(MelravanShopGeneralListAdapter adapter,
                                     GetThemeListDao.ThemeInfo info,
                                     int position,
                                     MelravanShopGeneralListAdapter.MelravanShopListViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {

        // Ads and items whose category starts with "cogulshop_" are not toggled, yet the press is
        // still consumed.
        if (!info.isAds() &&
                !info.getCategory().startsWith("cogulshop_")) {
            // A position never toggled takes the stored favorite state from the database.
            if (adapter.checkedStates.get(position, DatabaseManager.getInstance().isExistFavorite(info.getNo()))) {
                // 찜 해제
                DatabaseManager.getInstance().deleteFavoriteByNo(info.getNo());
                Toast.makeText(adapter.context,
                        adapter.context.getResources().getString(R.string.message_remove_favorite),
                        Toast.LENGTH_SHORT).show();
                holder.favoriteIcon.setVisibility(View.GONE);
                // Recording false lets the next long press take the add branch without relying on
                // the database lookup.
                adapter.checkedStates.put(position, false);
            } else {
                // 찜 추가
                FavoriteDatabaseObject object = new FavoriteDatabaseObject();
                // isExistFavorite and deleteFavoriteByNo later look up this stored number.
                object.setCategory(info.getCategory());
                object.setNo(info.getNo());
                DatabaseManager.getInstance().addData(object);
                Toast.makeText(adapter.context,
                        adapter.context.getResources().getString(R.string.message_add_favorite),
                        Toast.LENGTH_SHORT).show();
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                adapter.checkedStates.put(position, true);
            }
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
