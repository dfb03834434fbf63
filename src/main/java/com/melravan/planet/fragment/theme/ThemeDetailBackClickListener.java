/*
 * Back button handler for ThemeDetailFragment: each tap pops the latest transaction off the
 * fragment manager's back stack.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

class ThemeDetailBackClickListener implements View.OnClickListener {
    final ThemeDetailFragment fragment;

    ThemeDetailBackClickListener(ThemeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
