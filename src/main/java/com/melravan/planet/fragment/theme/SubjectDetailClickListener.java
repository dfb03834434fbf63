/*
 * Subject title handler on the GIF profile screen: each tap opens the same translucent
 * ArtistDetailDialog as the artist label, built from the theme detail captured at wiring time.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class SubjectDetailClickListener implements View.OnClickListener {
    final KakaoProfileGifDetailCallback callback;
    private final GetThemeDetailDao.ResponseData detail;

    SubjectDetailClickListener(KakaoProfileGifDetailCallback callback, GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.detail = data;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is created on every tap; none is kept for reuse.
        ArtistDetailDialog artistDetailDialog = new ArtistDetailDialog(callback.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar,detail);
        artistDetailDialog.show();
    }
}
