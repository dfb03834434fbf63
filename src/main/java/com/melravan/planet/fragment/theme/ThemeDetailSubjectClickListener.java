/*
 * Subject title handler for ThemeDetailFragment: each tap opens the translucent
 * ArtistDetailDialog, the same dialog the artist label opens, built from the captured theme
 * detail.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class ThemeDetailSubjectClickListener implements View.OnClickListener {
    final ThemeDetailCallback callback;
    private final GetThemeDetailDao.ResponseData detail;

    ThemeDetailSubjectClickListener(ThemeDetailCallback callback, GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.detail = data;
    }

    @Override
    public void onClick(View v) {
        // Needs the fragment attached, since getActivity() supplies the dialog's context.
        ArtistDetailDialog artistDetailDialog = new ArtistDetailDialog(callback.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, detail);
        artistDetailDialog.show();
    }
}
