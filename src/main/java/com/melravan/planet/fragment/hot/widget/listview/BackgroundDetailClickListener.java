/*
 * Click handler for a regular item in HotDetailBackgroundListAdapter. On tap it opens the item's
 * detail page through CommonUtil.moveDetailPage, passing the adapter's context with the item's
 * category, number, English name and profile type, and null as the fifth argument.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.util.common.CommonUtil;

class BackgroundDetailClickListener implements View.OnClickListener {
    final HotDetailBackgroundListAdapter adapter;
    private final GetHotDetailInfoDao.HotDetailInfos infos;

    BackgroundDetailClickListener(HotDetailBackgroundListAdapter adapter, GetHotDetailInfoDao.HotDetailInfos infos) {
        this.adapter = adapter;
        this.infos = infos;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveDetailPage(
                adapter.context,
                infos.getCategory(),
                infos.getNo(),
                infos.getName_en(),
                null,
                infos.getKakaotalkprofiletype()
        );
    }
}
