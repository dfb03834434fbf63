/*
 * Click handler for ad cells in the shop list. It hands the ad's type, number and banner link URL
 * to CommonUtil.moveAds, using the adapter's context for navigation.
 */
package com.melravan.planet.fragment.cogulshop.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class AdsClickListener implements View.OnClickListener {

    final MelravanShopGeneralListAdapter adapter;
    private final ListAdsInfo adsInfo;

    AdsClickListener(MelravanShopGeneralListAdapter adapter, ListAdsInfo adsInfo) {
        this.adapter = adapter;
        this.adsInfo = adsInfo;
    }

    @Override
    public void onClick(View v) {

        CommonUtil.moveAds(adapter.context,
                adsInfo.getType(),
                adsInfo.getNo(),
                adsInfo.getBannerlinkurl());
    }
}
