/*
 * Leaves the theme detail screen by popping one entry off the fragment manager's back stack, so
 * earlier entries stay.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {

    final MelravanShopDetailFragment fragment;

    DetailBackClickListener(final MelravanShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
