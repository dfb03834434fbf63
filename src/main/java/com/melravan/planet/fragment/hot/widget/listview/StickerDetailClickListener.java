/*
 * Click handler for a regular sticker cell. On tap it casts the adapter's context to MainActivity
 * and opens the sticker detail fragment for the item's number with true, so the context must be a
 * MainActivity.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;

class StickerDetailClickListener implements View.OnClickListener {
    final HotDetailStickerListAdapter adapter;
    private final GetHotDetailInfoDao.HotDetailInfos infos;

    StickerDetailClickListener(HotDetailStickerListAdapter adapter, GetHotDetailInfoDao.HotDetailInfos infos) {
        this.adapter = adapter;
        this.infos = infos;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showStickerDetailFragment(infos.getNo(), true);
    }
}
