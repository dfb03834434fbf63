/*
 * Opens the favorites list through the host MainActivity, which it gets by a cast, passing the
 * favorite type.
 */
package com.melravan.planet.fragment.kakaomusic;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.fragment.favorite.FavoriteListFragment;

class KakaoMusicFavoriteClickListener implements View.OnClickListener {
    final KakaoMusicListFragment fragment;

    KakaoMusicFavoriteClickListener(KakaoMusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.getActivity()).showFavoriteListFragment(FavoriteListFragment.TYPE_FAVORITE);
    }
}
