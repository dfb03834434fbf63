/*
 * Opens an artist detail dialog over the fragment's activity when the artist name is tapped, using
 * a translucent, title-less platform theme and the detail response captured when the listener was
 * created.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class EmoticonArtistClickListener implements View.OnClickListener {

    final EmoticonDetailThemeCallback callback;
    private final GetThemeDetailDao.ResponseData responseData;

    EmoticonArtistClickListener(EmoticonDetailThemeCallback callback, GetThemeDetailDao.ResponseData responseData) {
        this.callback = callback;
        this.responseData = responseData;
    }

    @Override
    public void onClick(View v) {
        new ArtistDetailDialog(callback.fragment.getActivity(),
                android.R.style.Theme_Translucent_NoTitleBar,
                responseData).show();
    }
}
