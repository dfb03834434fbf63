/*
 * Long-press handler that toggles a general list item between favorite and not.
 * GeneralItemClickListener installs it on the item image after the item's first click. It checks
 * the adapter's checkedItems for this position first, with the database lookup as the default. It
 * then removes the favorite row, or re-adds it, shows a toast, flips the favorite icon and records
 * the new state in checkedItems.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

class GeneralFavoriteLongClickListener implements View.OnLongClickListener {

    /**
     * The item click listener that created this handler; its adapter field supplies checkedItems
     * and context.
     */
    final GeneralItemClickListener clickListener;

    private final GetArtistGalleryDetailDao.ThemeInfos info;

    private final int position;

    private final ArtistGalleryGeneralListAdapter.ArtistGalleryGeneralViewHolder holder;

    GeneralFavoriteLongClickListener(GeneralItemClickListener clickListener, GetArtistGalleryDetailDao.ThemeInfos info, int position, ArtistGalleryGeneralListAdapter.ArtistGalleryGeneralViewHolder holder) {
        this.clickListener = clickListener;
        this.info = info;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Ad items and cogulshop_ categories are not toggled. The category must be non-null, since
        // startsWith is called on it directly.
        if(!info.isAds() && !info.getCategory().startsWith("cogulshop_")) {
            /*
             * 캐싱된 데이터를 가져와서 isFavorite 상태를 가져오는 부분
             */
            if (clickListener.adapter.checkedItems.get(position, DatabaseManager.getInstance().isExistFavorite(info.getNo()))) {
                /*
                 * 즐겨찾기 해제 관련 로직
                 */
                DatabaseManager.getInstance().deleteFavoriteByNo(info.getNo());
                Toast.makeText(clickListener.adapter.context, clickListener.adapter.context.getResources().getString(R.string.message_remove_favorite), Toast.LENGTH_SHORT).show();
                // The holder is the one captured when the item was clicked, so the icon changes on
                // that row view.
                holder.favoriteIcon.setVisibility(View.GONE);

                // Every toggle writes the cache, which is read before the database.
                clickListener.adapter.checkedItems.put(position, false);

            } else {
                /*
                 * 즐겨찾기 설정
                 */
                FavoriteDatabaseObject favoriteDatabaseObject = new FavoriteDatabaseObject();
                favoriteDatabaseObject.setCategory(info.getCategory());
                favoriteDatabaseObject.setNo(info.getNo());
                // The delete runs before addData so that only one row with this number is left
                // after the insert.
                DatabaseManager.getInstance().deleteFavoriteByNo(info.getNo());
                DatabaseManager.getInstance().addData(favoriteDatabaseObject);

                Toast.makeText(clickListener.adapter.context, clickListener.adapter.context.getResources().getString(R.string.message_add_favorite), Toast.LENGTH_SHORT).show();
                holder.favoriteIcon.setVisibility(View.VISIBLE);

                // Caching true means the next long press removes the favorite without depending on
                // the database state.
                clickListener.adapter.checkedItems.put(position, true);
            }
        }

        // True is returned even for skipped items, so the long press never falls through to the
        // click handler.
        return true;
    }

}
