/*
 * Click handler for an introduction link row that opens the stored URL in MainActivity's web view
 * fragment. The adapter's context is cast directly, so it must be a MainActivity.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class InstroductionLinkClickListener implements View.OnClickListener {

    final ArtistGalleryInstroductionLinkListAdapter adapter;

    private final String url;

    InstroductionLinkClickListener(ArtistGalleryInstroductionLinkListAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity)adapter.context).showWebViewFragment(url);
    }

}
