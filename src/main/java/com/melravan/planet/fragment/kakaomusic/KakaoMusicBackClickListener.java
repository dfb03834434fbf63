/*
 * Returns to the previous screen by popping the back stack of the fragment manager that holds the
 * tag list fragment.
 */
package com.melravan.planet.fragment.kakaomusic;

import android.view.View;

class KakaoMusicBackClickListener implements View.OnClickListener {
    final KakaoMusicTagListFragment fragment;

    KakaoMusicBackClickListener(KakaoMusicTagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
