/*
 * Themeset button handler for ThemeDetailFragment: opens the themeset detail screen in
 * MainActivity for the package name of fragment.themeDetail, read at tap time rather than
 * captured.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class ThemeDetailPackageClickListener implements View.OnClickListener {
    final ThemeDetailCallback callback;

    ThemeDetailPackageClickListener(ThemeDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) callback.fragment.getActivity()).showThemesetDetailFragment(callback.fragment.themeDetail.getPackage_name());
    }
}
