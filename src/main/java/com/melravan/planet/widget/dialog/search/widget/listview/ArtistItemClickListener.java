/*
 * Opens the artist gallery for one artist search result when its row is clicked, passing that
 * artist's id to the main activity.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistSearchDao;

class ArtistItemClickListener implements View.OnClickListener {

    final SearchResultArtistListAdapter adapter;
    private final GetArtistSearchDao.ArtistInfo info;

    ArtistItemClickListener(SearchResultArtistListAdapter adapter, GetArtistSearchDao.ArtistInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * The adapter's context must be a MainActivity, or the cast throws ClassCastException on
     * click.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showAritstAgalleryFragment(info.getId());
    }
}
