/*
 * Click handler for an ad row in the sticker list. On each click it passes the ad's type, number
 * and banner link URL to CommonUtil.moveAds, with the sticker adapter's context.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class StickerAdsClickListener implements View.OnClickListener {

    final ArtistGalleryStickerListAdapter adapter;

    private final ListAdsInfo info;

    StickerAdsClickListener(ArtistGalleryStickerListAdapter adapter, ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
    }

}
