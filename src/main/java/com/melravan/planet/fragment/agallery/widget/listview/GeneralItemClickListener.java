/*
 * Opens the detail screen for one gallery tile when it is clicked, passing the item's number to
 * MainActivity.showAgalleryDetailFragment. It reads the adapter's context at click time and casts
 * it to MainActivity, so any other context would throw ClassCastException.
 */
package com.melravan.planet.fragment.agallery.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetAgalleryListDao;

/**
 * 수장품 항목 클릭 리스너
 */

class GeneralItemClickListener implements View.OnClickListener
{
    private final GetAgalleryListDao.AgalleryInfo info;
    final AgalleryGeneralListAdapter adapter;
    GeneralItemClickListener(AgalleryGeneralListAdapter adapter, GetAgalleryListDao.AgalleryInfo info)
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
