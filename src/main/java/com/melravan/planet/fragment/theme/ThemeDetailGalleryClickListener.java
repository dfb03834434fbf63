/*
 * Artist profile image handler for ThemeDetailFragment: on tap it asks the hosting activity, which
 * must be a MainActivity for the cast to succeed, to open the gallery for the captured detail's
 * designer via showAritstAgalleryFragment.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;

class ThemeDetailGalleryClickListener implements View.OnClickListener {
    final ThemeDetailCallback callback;
    private final GetThemeDetailDao.ResponseData detail;

    ThemeDetailGalleryClickListener(ThemeDetailCallback callback, GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.detail = data;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) callback.fragment.getActivity()).showAritstAgalleryFragment(detail.getDesigner());
    }
}
