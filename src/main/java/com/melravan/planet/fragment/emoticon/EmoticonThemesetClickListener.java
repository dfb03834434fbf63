/*
 * Asks the hosting activity, which must be a MainActivity, to show the theme-set detail for the
 * response's package name. This listener is attached only once that name is known to be non-empty.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class EmoticonThemesetClickListener implements View.OnClickListener {

    final EmoticonDetailThemeCallback callback;

    EmoticonThemesetClickListener(EmoticonDetailThemeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)callback.fragment.getActivity()).showThemesetDetailFragment(callback.fragment.responseData.getPackage_name());
    }
}
