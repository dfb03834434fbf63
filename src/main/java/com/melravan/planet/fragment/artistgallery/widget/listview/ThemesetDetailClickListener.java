/*
 * Click handler for a package row that opens MainActivity's theme set detail fragment, keyed by
 * getName_en rather than getNo. The adapter's context is cast directly, so it must be a
 * MainActivity.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;

class ThemesetDetailClickListener implements View.OnClickListener {

    final ArtistGalleryPackageListAdapter adapter;

    private final GetArtistGalleryDetailDao.ThemeInfos info;

    ThemesetDetailClickListener(ArtistGalleryPackageListAdapter adapter, GetArtistGalleryDetailDao.ThemeInfos info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity)adapter.context).showThemesetDetailFragment(info.getName_en());
    }

}
