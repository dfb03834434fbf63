/*
 * When the theme title is tapped, opens the same artist detail dialog that the artist name opens,
 * with the theme detail response this listener holds.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class ThemeTitleClickListener implements View.OnClickListener {

    final ThemeDetailCallback callback;
    private final GetThemeDetailDao.ResponseData data;

    ThemeTitleClickListener(final ThemeDetailCallback callback, final GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The translucent, no-title platform theme keeps the detail screen visible behind the
        // dialog.
        new ArtistDetailDialog(callback.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, data).show();
    }
}
