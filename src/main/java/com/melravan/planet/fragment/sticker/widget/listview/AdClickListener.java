/*
 * Opens the target of a list ad when its tile is tapped, passing the ad's type, number and banner
 * link to CommonUtil.moveAds with the adapter's context.
 */
package com.melravan.planet.fragment.sticker.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class AdClickListener implements View.OnClickListener
{
    private final ListAdsInfo info;
    final StickerGeneralListAdapter adapter;

    AdClickListener(StickerGeneralListAdapter adapter, ListAdsInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
    }
}
