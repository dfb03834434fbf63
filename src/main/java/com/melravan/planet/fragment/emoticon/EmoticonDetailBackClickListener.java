/*
 * Makes the detail screen's back button pop the top entry of the fragment manager's back stack,
 * returning to the screen shown before it.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

class EmoticonDetailBackClickListener implements View.OnClickListener {

    final EmoticonDetailFragment fragment;

    EmoticonDetailBackClickListener(EmoticonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.getFragmentManager().popBackStack();
    }
}
