/*
 * Opens the ad that a detail-list row represents when its image is tapped, passing the ad's type,
 * number and banner link to CommonUtil.moveAds with the adapter's context.
 */
package com.melravan.planet.fragment.themeset.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class AdsClickListener implements View.OnClickListener {
    private final ListAdsInfo info;
    final ThemesetDetailListAdapter adapter;

    AdsClickListener(ThemesetDetailListAdapter adapter, final ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveAds(this.adapter.context, this.info.getType(), this.info.getNo(), this.info.getBannerlinkurl());
    }
}
