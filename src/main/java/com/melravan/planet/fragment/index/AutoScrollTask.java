/*
 * Steps ArtistFragment's notice list one row per run and jumps back to the top after the last
 * notice. Each run reposts the fragment's task on its handler four seconds later, so the cycle
 * keeps going until the task is removed.
 */
package com.melravan.planet.fragment.index;

import com.melravan.planet.util.common.CommonUtil;

class AutoScrollTask implements Runnable {
    final ArtistFragment fragment;

    AutoScrollTask(ArtistFragment artistfragment) {
        this.fragment = artistfragment;
    }

    @Override
    public void run() {
        // The counter wraps to 0 once it reaches the notice count and is then incremented. With 5
        // notices it cycles 1 to 5: values 1 to 4 each scroll down 37dp, and 5 scrolls up by 4 x
        // 37dp.
        if (fragment.selectedTab >= fragment.notices.size())
            fragment.selectedTab = 0;
        fragment.selectedTab = fragment.selectedTab + 1;
        int scrollDistance;
        if (fragment.selectedTab == 0)
            fragment.noticeListView.smoothScrollToPosition(0);
        else {
            // past the last notice: scroll back to the top
            if (fragment.selectedTab == fragment.notices.size())
                scrollDistance = CommonUtil.GetPixelValueFromDp(fragment.getActivity(), 37F) * (-1 + fragment.notices.size()) * -1;
            else
                scrollDistance = CommonUtil.GetPixelValueFromDp(fragment.getActivity(), 37F);
            fragment.noticeListView.smoothScrollBy(scrollDistance, 2000);
        }
        fragment.handler.postDelayed(fragment.autoScrollTask, 4000L);
    }
}
