/*
 * Opens the same artist detail dialog as the artist-name listener, but for taps on the theme
 * title. It uses the response captured at construction, not the fragment's current field.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class EmoticonSubjectClickListener implements View.OnClickListener {

    final EmoticonDetailThemeCallback callback;
    private final GetThemeDetailDao.ResponseData responseData;

    EmoticonSubjectClickListener(EmoticonDetailThemeCallback callback, GetThemeDetailDao.ResponseData responseData) {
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
