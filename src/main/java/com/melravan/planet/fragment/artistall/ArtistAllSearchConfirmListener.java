package com.melravan.planet.fragment.artistall;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

/**
 * Turns a confirmed search keyword into a search result screen by handing it to the host activity
 * with the "artist" category and 0.
 */
class ArtistAllSearchConfirmListener implements SearchDialog.OnSearchComfirmListner {

  final ArtistAllSearchClickListener clickListener;

  ArtistAllSearchConfirmListener(ArtistAllSearchClickListener clickListener){
    this.clickListener = clickListener;
  }

  @Override
  public void onSearchConfirm(String searchKeyword) {

    // The cast requires the fragment to be hosted by MainActivity; any other host throws
    // ClassCastException here.
    MainActivity mainActivity = (MainActivity) clickListener.fragment.getActivity();
    mainActivity.showSearchResultFragment("artist", 0, searchKeyword);
  }
}
