/*
 * Handles a hot section's more button by opening the hot detail screen through MainActivity with
 * the section's category and number, the same call HotImageClickListener makes for a more tile.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetHotInfoDao;

class HotListClickListener implements View.OnClickListener {

    final HotListAdapter adapter;
    private final GetHotInfoDao.HotInfos info;

    HotListClickListener(HotListAdapter adapter, GetHotInfoDao.HotInfos info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Requires the adapter's context to be MainActivity, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showHotDetailFragment(info.getCategory(), info.getNo());
    }
}
