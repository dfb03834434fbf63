/*
 * Click listener that moves ArtistFragment to the next weekday tab and redraws it.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

class ArtistNextTabListener implements View.OnClickListener {

    final ArtistFragment fragment;

    ArtistNextTabListener(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 다음 탭으로 이동, 마지막 탭이면 첫 탭으로
        this.fragment.currentTab = this.fragment.currentTab + 1 < 5 ? this.fragment.currentTab + 1 : 0;

        // Wraps over five tabs: 2 becomes 3 and 4 becomes 0, then the content is refreshed.
        this.fragment.refreshWeekContent();
    }
}
