/*
 * Click handler for an ad item in HotDetailBackgroundListAdapter. On tap it passes the adapter's
 * context and the ad's type, number and banner link URL to CommonUtil.moveAds, which handles the
 * navigation.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class BackgroundAdsClickListener implements View.OnClickListener {
    final HotDetailBackgroundListAdapter adapter;
    private final ListAdsInfo info;

    BackgroundAdsClickListener(HotDetailBackgroundListAdapter adapter, ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
    }
}
