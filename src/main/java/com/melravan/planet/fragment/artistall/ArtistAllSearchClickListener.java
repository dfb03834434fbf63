package com.melravan.planet.fragment.artistall;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

/**
 * Opens the search dialog when the artist list's search button is tapped; a confirmed keyword is
 * passed to ArtistAllSearchConfirmListener.
 */
class ArtistAllSearchClickListener implements View.OnClickListener {

  final ArtistAllFragment fragment;

  ArtistAllSearchClickListener(ArtistAllFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {

    // Dialog
    SearchDialog searchDialog = new SearchDialog(fragment.getActivity(), R.style.SearchDialog, new ArtistAllSearchConfirmListener(this));
    // Builds a new dialog on every tap, and the confirm listener reaches the fragment through this
    // click listener.
    searchDialog.show();
  }
}
