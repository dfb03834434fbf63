/*
 * Click handler for an ad cell in HotDetailThemeListAdapter. On tap it hands the adapter's context
 * and the ad's type, number and banner link URL to CommonUtil.moveAds.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class ThemeAdsClickListener implements View.OnClickListener {
    final HotDetailThemeListAdapter adapter;
    private final ListAdsInfo info;

    ThemeAdsClickListener(HotDetailThemeListAdapter adapter, ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
    }
}
