/*
 * Click handler for a ringtone list item. On tap it casts the adapter's context to MainActivity
 * and opens the ringtone detail fragment for the item's number, passing true, so the adapter needs
 * a MainActivity context.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;

class RingtoneDetailClickListener implements View.OnClickListener {
    final HotDetailRingtoneListAdapter adapter;
    private final GetHotDetailInfoDao.HotDetailInfos infos;

    RingtoneDetailClickListener(HotDetailRingtoneListAdapter adapter, GetHotDetailInfoDao.HotDetailInfos infos) {
        this.adapter = adapter;
        this.infos = infos;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showRingtoneDetailFragment(this.infos.getNo(), true);
    }
}
