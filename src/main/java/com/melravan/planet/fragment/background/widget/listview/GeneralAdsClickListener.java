/*
 * Handles a click on an ad cell in the general background grid. It passes the adapter's context
 * and the ad's type, number and banner link URL to CommonUtil.moveAds.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class GeneralAdsClickListener implements View.OnClickListener {
    final BackgroundGeneralListAdapter adapter;
    private final ListAdsInfo info;

    GeneralAdsClickListener(BackgroundGeneralListAdapter adapter, ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveAds(adapter.context, this.info.getType(), this.info.getNo(), this.info.getBannerlinkurl());
    }
}
