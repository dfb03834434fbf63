/*
 * Handles a tap on an artist entry in a week tab list by passing the stored artist's id to
 * MainActivity.showAritstAgalleryFragment.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistInfoDao;

class ArtistWeekTabClickListener implements View.OnClickListener {

    final ArtistWeekTabContentListAdapter adapter;
    private final GetArtistInfoDao.ArtistInfo info;

    ArtistWeekTabClickListener(ArtistWeekTabContentListAdapter adapter, GetArtistInfoDao.ArtistInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * The adapter's context must be the MainActivity; any other context throws ClassCastException
     * on this cast.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showAritstAgalleryFragment(info.getId());
    }
}
