/*
 * Opens the detail screen for one featured-artist item when its view is clicked, passing the
 * item's number to MainActivity.showAgalleryDetailFragment. The adapter's context is cast to
 * MainActivity on every click, so the adapter must be built with that activity as its context.
 */
package com.melravan.planet.fragment.agallery.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetAgalleryListDao;

/**
 * 명사작가소개 항목 클릭 리스너
 */

class FameItemClickListener implements View.OnClickListener
{
    private final GetAgalleryListDao.AgalleryInfo info;
    final AgalleryFameListAdapter adapter;
    FameItemClickListener(AgalleryFameListAdapter adapter, GetAgalleryListDao.AgalleryInfo info)
    {
        this.adapter = adapter;
        this.info = info;

    }

    @Override
    public void onClick(View v)
    {
        ((MainActivity)adapter.context).showAgalleryDetailFragment(info.getNo());
    }
}
