/*
 * Artist profile image handler on the GIF profile screen: on tap it casts the fragment's activity
 * to MainActivity, so that activity must host the fragment, and opens the artist gallery via
 * showAritstAgalleryFragment with the captured detail's designer.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;

class ArtistGalleryClickListener implements View.OnClickListener {
    final KakaoProfileGifDetailCallback callback;
    private final GetThemeDetailDao.ResponseData detail;

    ArtistGalleryClickListener(KakaoProfileGifDetailCallback callback, GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.detail = data;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) callback.fragment.getActivity()).showAritstAgalleryFragment(detail.getDesigner());
    }
}
