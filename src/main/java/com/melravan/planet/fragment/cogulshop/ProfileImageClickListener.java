/*
 * When the profile image is tapped, opens the artist gallery screen for the theme's designer. The
 * host activity must be a MainActivity.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;

class ProfileImageClickListener implements View.OnClickListener {

    final ThemeDetailCallback callback;
    private final GetThemeDetailDao.ResponseData data;

    ProfileImageClickListener(final ThemeDetailCallback callback, final GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) callback.fragment.getActivity()).showAritstAgalleryFragment(data.getDesigner());
    }
}
