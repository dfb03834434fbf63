/*
 * Opens a gallery entry's detail screen: on click it casts the adapter's context to MainActivity
 * and passes the stored entry's number to showAgalleryDetailFragment.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistInfoDao;

class ArtistAgalleryClickListener implements View.OnClickListener {

    final ArtistAgalleryListAdapter adapter;
    private final GetArtistInfoDao.AgalleryInfo info;

    ArtistAgalleryClickListener(ArtistAgalleryListAdapter adapter, GetArtistInfoDao.AgalleryInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * The cast throws ClassCastException if the adapter was built with any context other than
     * MainActivity.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showAgalleryDetailFragment(info.getNo());
    }
}
