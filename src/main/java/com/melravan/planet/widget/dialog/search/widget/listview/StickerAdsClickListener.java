/*
 * Opens an ad's target on click in the sticker search list. It hands the ad's type, number and
 * banner link URL to the shared ad helper, reaching the context through the adapter.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class StickerAdsClickListener implements View.OnClickListener {

    final SearchResultStickerListAdapter adapter;
    private final ListAdsInfo info;

    StickerAdsClickListener(SearchResultStickerListAdapter adapter, ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
    }
}
