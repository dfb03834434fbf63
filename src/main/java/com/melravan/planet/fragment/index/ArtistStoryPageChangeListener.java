package com.melravan.planet.fragment.index;

import android.support.v4.view.ViewPager;

/**
 * Redraws the story pager's left and right arrows whenever another story is selected.
 */
class ArtistStoryPageChangeListener implements ViewPager.OnPageChangeListener {

    final ArtistInfoCallback callback;

    ArtistStoryPageChangeListener(ArtistInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The arrows read the pager's current item, which is already the selected page here.
        this.callback.fragment.updateStoryIndicators();
    }
}
