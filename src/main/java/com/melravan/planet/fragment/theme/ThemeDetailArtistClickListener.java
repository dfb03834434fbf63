/*
 * Artist name label handler for ThemeDetailFragment, set by ThemeDetailCallback: each tap opens a
 * translucent, title-less ArtistDetailDialog over the fragment's activity, built from the captured
 * theme detail.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class ThemeDetailArtistClickListener implements View.OnClickListener {
    final ThemeDetailCallback callback;
    private final GetThemeDetailDao.ResponseData detail;

    ThemeDetailArtistClickListener(ThemeDetailCallback callback, GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.detail = data;
    }

    @Override
    public void onClick(View v) {
        // The detail passed is the one from the response that wired this listener, not re-read
        // from the fragment.
        ArtistDetailDialog artistDetailDialog = new ArtistDetailDialog(callback.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, detail);
        artistDetailDialog.show();
    }
}
