/*
 * Opens or closes the sliding menu of the host activity, which must be a MainActivity for the cast
 * to work.
 */
package com.melravan.planet.fragment.kakaomusic;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class KakaoMusicMenuClickListener implements View.OnClickListener {
    final KakaoMusicListFragment fragment;

    KakaoMusicMenuClickListener(KakaoMusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).getSlidingMenu().toggle();
    }
}
