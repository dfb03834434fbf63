/*
 * Leaves the theme list screen by asking MainActivity to clear its whole back stack, where the
 * detail screen pops only one entry. The hosting activity must be a MainActivity.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class ListBackClickListener implements View.OnClickListener {

    final MelravanShopListFragment fragment;

    ListBackClickListener(final MelravanShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).clearBackStack();
    }
}
