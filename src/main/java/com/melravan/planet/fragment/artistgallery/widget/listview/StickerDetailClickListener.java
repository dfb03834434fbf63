/*
 * Click handler for a sticker row that opens MainActivity's sticker detail fragment for the item's
 * number, passing true as the second argument. The adapter's context is cast directly, so it must
 * be a MainActivity.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;

class StickerDetailClickListener implements View.OnClickListener {

    final ArtistGalleryStickerListAdapter adapter;

    private final GetArtistGalleryDetailDao.ThemeInfos info;

    StickerDetailClickListener(ArtistGalleryStickerListAdapter adapter, GetArtistGalleryDetailDao.ThemeInfos info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity)adapter.context).showStickerDetailFragment(info.getNo(), true);
    }

}
