/*
 * Opens an ad's target on click in the theme search list, passing the ad's type, number and banner
 * link URL to the shared ad helper.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class ThemeAdsClickListener implements View.OnClickListener {

    final SearchResultThemeListAdapter adapter;
    private final ListAdsInfo info;

    ThemeAdsClickListener(SearchResultThemeListAdapter adapter, ListAdsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveAds(adapter.context, info.getType(), info.getNo(), info.getBannerlinkurl());
    }
}
