/*
 * Themeset button handler for the GIF profile screen: asks the hosting MainActivity to open the
 * themeset detail for the package name in the fragment's current themeDetail, read at tap time.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class ThemesetPackageClickListener implements View.OnClickListener {
    final KakaoProfileGifDetailCallback callback;

    ThemesetPackageClickListener(KakaoProfileGifDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) callback.fragment.getActivity()).showThemesetDetailFragment(callback.fragment.themeDetail.getPackage_name());
    }
}
