/*
 * Opens or closes the sliding menu on click; the IndexFragment passed in must be attached to a
 * MainActivity, or the cast fails.
 */
package com.melravan.planet.activity.widget;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class SidemenuToggleListener implements View.OnClickListener {

    final IndexFragment fragment;

    SidemenuToggleListener(IndexFragment f) {
        this.fragment = f;

    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.getSlidingMenu().toggle();
    }

}
