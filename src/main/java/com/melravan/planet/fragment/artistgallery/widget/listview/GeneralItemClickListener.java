/*
 * Click handler for a general list item. When the item has a category, it opens the detail page
 * through CommonUtil.moveDetailPage, passing the number, getName_en, music link and profile type.
 * It then attaches a GeneralFavoriteLongClickListener to the holder's image. With a null category
 * it only shows a not-found toast. Long-press favoriting therefore works only after the item has
 * been clicked once.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.util.common.CommonUtil;

class GeneralItemClickListener implements View.OnClickListener {

    final ArtistGalleryGeneralListAdapter adapter;

    private final GetArtistGalleryDetailDao.ThemeInfos info;

    private final ArtistGalleryGeneralListAdapter.ArtistGalleryGeneralViewHolder holder;

    private final int position;

    GeneralItemClickListener(ArtistGalleryGeneralListAdapter adapter, GetArtistGalleryDetailDao.ThemeInfos info,
                             ArtistGalleryGeneralListAdapter.ArtistGalleryGeneralViewHolder holder,
                             int position) {

        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // A null category cannot be routed to a detail page, so the user only gets a message and
        // no long-press handler is added.
        if (info.getCategory() == null) {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
        }
        else {
            CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), info.getName_en(), info.getKakaomusiclinkurl(), info.getKakaotalkprofiletype());
            holder.imageView.setLongClickable(true);
            // Passing this gives the long-press handler its adapter's checkedItems and context.
            // Each click replaces the previous long-press listener with a new one.
            holder.imageView.setOnLongClickListener(new GeneralFavoriteLongClickListener(this, info, position, holder));
        }
    }

}
