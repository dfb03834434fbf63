/*
 * Opens the themeset detail screen for the theme's package name. It is attached only when that
 * name is non-empty, and the host activity must be a MainActivity.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class ThemesetClickListener implements View.OnClickListener {

    final ThemeDetailCallback callback;

    ThemesetClickListener(final ThemeDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) callback.fragment.getActivity()).showThemesetDetailFragment(callback.fragment.themeData.getPackage_name());
    }
}
