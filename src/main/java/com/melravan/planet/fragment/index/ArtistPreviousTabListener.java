/*
 * Click listener that moves ArtistFragment to the previous weekday tab and redraws it.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

class ArtistPreviousTabListener implements View.OnClickListener {

    final ArtistFragment fragment;

    ArtistPreviousTabListener(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 이전 탭으로 이동, 첫 탭이면 마지막 탭으로
        this.fragment.currentTab = this.fragment.currentTab - 1 < 0 ? 4 : this.fragment.currentTab - 1;

        // Wraps over five tabs: 3 becomes 2 and 0 becomes 4, then the content is refreshed.
        this.fragment.refreshWeekContent();
    }
}
