/*
 * Opens the detail page for one background search result on click. It hands the result's category,
 * number, English name and profile type to the shared navigation helper.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.util.common.CommonUtil;

class BackgroundDetailClickListener implements View.OnClickListener {

    final SearchResultBackgroundListAdapter adapter;
    private final GetThemeSearchDao.SearchResultInfo info;

    BackgroundDetailClickListener(SearchResultBackgroundListAdapter adapter, GetThemeSearchDao.SearchResultInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The category goes to the helper unchecked, whereas ThemeDetailClickListener shows a
        // toast when it is null.
        CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), info.getName_en(), null, info.getKakaotalkprofiletype());
    }
}
