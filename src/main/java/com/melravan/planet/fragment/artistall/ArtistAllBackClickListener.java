/*
 * Pops the fragment back stack when the artist list screen's back button is tapped.
 */
package com.melravan.planet.fragment.artistall;

import android.view.View;

class ArtistAllBackClickListener implements View.OnClickListener {

  final ArtistAllFragment fragment;

  ArtistAllBackClickListener(ArtistAllFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {

    fragment.getFragmentManager().popBackStack();
  }
}
