/*
 * Opens the detail page of the theme bound to a tag-list item when it is clicked. The listener
 * hands CommonUtil.moveDetailPage the theme's category, number, name and music link, with the
 * adapter's context, and passes null as the last argument.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class BackgroundTagDetailClickListener implements View.OnClickListener {

    final BackgroundTagGeneralListAdapter adapter;

    private final GetThemeListDao.ThemeInfo themeInfo;

    BackgroundTagDetailClickListener(BackgroundTagGeneralListAdapter adapter, GetThemeListDao.ThemeInfo themeInfo) {
        this.adapter = adapter;
        this.themeInfo = themeInfo;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.moveDetailPage(adapter.context, themeInfo.getCategory(), themeInfo.getNo(), themeInfo.getName(), themeInfo.getKakaomusiclinkurl(), null);
    }

}
