/*
 * Toggles a theme's favorite status on long press and keeps three things in step: the favorite
 * record in DatabaseManager, the holder's favorite icon, and the adapter's favoriteStates entry
 * for the bound position, which onBindViewHolder reads when the row is bound again. Ads and
 * categories that start with the listed prefix are left untouched.
 */
package com.melravan.planet.fragment.sticker.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class FavoriteLongClickListener implements View.OnLongClickListener
{
    private final GetThemeListDao.ThemeInfo info;
    /**
     * Adapter position captured at bind time; it keys favoriteStates, so it must match the
     * position the adapter binds with.
     */
    private final int position;
    private final StickerGeneralListAdapter.StickerListViewHolder holder;
    final StickerGeneralListAdapter adapter;

    FavoriteLongClickListener(StickerGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info, int position, StickerGeneralListAdapter.StickerListViewHolder holder)
    {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view)
    {
        if (!info.isAds() && !info.getCategory().startsWith("cogulshop_"))
        {
            // A position with no entry takes the stored favorite state from the database.
            if (adapter.favoriteStates.get(position, DatabaseManager.getInstance().isExistFavorite(info.getNo())))
            {
                // On removal the database changes first, then the toast, the hidden icon and a
                // false entry, so a later bind keeps the icon hidden.
                DatabaseManager.getInstance().deleteFavoriteByNo(info.getNo());
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.message_remove_favorite), Toast.LENGTH_SHORT).show();
                holder.favoriteIcon.setVisibility(View.GONE);
                adapter.favoriteStates.put(position, false);
            }
            else
            {
                // The new favorite record stores only the category and the number.
                FavoriteDatabaseObject data = new FavoriteDatabaseObject();
                data.setCategory(info.getCategory());
                data.setNo(info.getNo());
                DatabaseManager.getInstance().addData(data);
                Toast.makeText(adapter.context,
                        adapter.context.getResources().getString(R.string.message_add_favorite), Toast.LENGTH_SHORT).show();
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                adapter.favoriteStates.put(position, true);
            }
        }
        // Returns true even for skipped items, so the long press is consumed.
        return true;
    }
}
