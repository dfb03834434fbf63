/*
 * Opens the detail page for one theme search result on click, or shows a short toast when the
 * result has no category.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeDetailClickListener implements View.OnClickListener {

    final SearchResultThemeListAdapter adapter;
    private final GetThemeSearchDao.SearchResultInfo info;

    ThemeDetailClickListener(SearchResultThemeListAdapter adapter, GetThemeSearchDao.SearchResultInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Navigation needs a category, so a null one stops here with a message. The number,
        // English name and profile type are passed on without checks.
        if (info.getCategory() == null) {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
        } else {
            CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), info.getName_en(), null, info.getKakaotalkprofiletype());
        }
    }
}
