package com.melravan.planet.fragment.artistall.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetAllArtistInfoDao;

/**
 * Opens an artist's gallery screen, passing that artist's id, when a list row is tapped.
 */
class ArtistInfoClickListener implements View.OnClickListener {

  final ArtistListAdapter adapter;
  private final GetAllArtistInfoDao.ArtistInfo artistInfo;

  ArtistInfoClickListener(ArtistListAdapter adapter, GetAllArtistInfoDao.ArtistInfo artistInfo) {
    this.adapter = adapter;
    this.artistInfo = artistInfo;
  }

  @Override
  public void onClick(View v) {

    // Uses the adapter's context as the activity, so the adapter must be built with a
    // MainActivity.
    MainActivity mainActivity = (MainActivity) adapter.context;
    mainActivity.showAritstAgalleryFragment(artistInfo.getId());

  }
}
