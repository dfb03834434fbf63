/*
 * Click handler that pops the host fragment manager's back stack, returning from the hot detail
 * screen.
 */
package com.melravan.planet.fragment.hot;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final HotDetailFragment fragment;

    BackClickListener(HotDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
