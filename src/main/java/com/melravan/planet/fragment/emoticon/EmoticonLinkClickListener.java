/*
 * Opens the theme's emoticon link in a browser when the download button is tapped;
 * showUrlWithBrowser adds an http scheme if the link has none.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

class EmoticonLinkClickListener implements View.OnClickListener {
    final EmoticonDetailThemeCallback callback;

    EmoticonLinkClickListener(EmoticonDetailThemeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        EmoticonDetailFragment.showUrlWithBrowser(callback.fragment.getActivity(), callback.fragment.responseData.getEmolinkurl());
    }
}
