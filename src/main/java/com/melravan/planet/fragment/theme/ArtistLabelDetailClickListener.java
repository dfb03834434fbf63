/*
 * Artist name label handler on the GIF profile screen: each tap opens a translucent, title-less
 * ArtistDetailDialog built from the theme detail captured when KakaoProfileGifDetailCallback wired
 * the label.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class ArtistLabelDetailClickListener implements View.OnClickListener {
    final KakaoProfileGifDetailCallback callback;
    private final GetThemeDetailDao.ResponseData detail;

    ArtistLabelDetailClickListener(KakaoProfileGifDetailCallback callback, GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.detail = data;
    }

    @Override
    public void onClick(View v) {
        // Uses the fragment's current activity as context, so the fragment must still be attached
        // when the label is tapped.
        ArtistDetailDialog artistDetailDialog = new ArtistDetailDialog(callback.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, detail);
        artistDetailDialog.show();
    }
}
