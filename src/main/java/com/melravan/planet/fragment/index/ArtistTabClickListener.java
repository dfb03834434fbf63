/*
 * Click listener that selects the tab held in the clicked view's tag and redraws the week content.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

class ArtistTabClickListener implements View.OnClickListener {

    final ArtistFragment fragment;

    ArtistTabClickListener(ArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 클릭한 탭의 태그로 현재 탭 변경
        this.fragment.currentTab = (Integer) v.getTag();

        // The tag must be a non-null Integer, or the cast or unboxing throws.
        this.fragment.refreshWeekContent();
    }
}
