/*
 * Opens an ad's target on click in the background search list, handing the ad's type, number and
 * banner link URL to the shared ad helper with the adapter's context.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class ThemeBackgroundAdsClickListener implements View.OnClickListener {

    final SearchResultBackgroundListAdapter adapter;
    private final ListAdsInfo info;

    ThemeBackgroundAdsClickListener(SearchResultBackgroundListAdapter adapter, ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
    }
}
