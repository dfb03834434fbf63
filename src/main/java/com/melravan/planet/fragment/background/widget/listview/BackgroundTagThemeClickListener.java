/*
 * Opens the link of a theme's hot banner in the tag list. The URL is read from the theme's
 * ThemeHotInfo at click time and passed to CommonUtil.moveUrl with the adapter's context.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

/**
 * 배경화면 카테고리 메인 리스트 항목에서 배너 클릭시 수행
 */
class BackgroundTagThemeClickListener implements View.OnClickListener {

    final BackgroundTagGeneralListAdapter adapter;

    private final GetThemeListDao.ThemeInfo themeInfo;

    BackgroundTagThemeClickListener(BackgroundTagGeneralListAdapter adapter, GetThemeListDao.ThemeInfo themeInfo) {
        this.adapter = adapter;
        this.themeInfo = themeInfo;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.moveUrl(adapter.context, themeInfo.getThemeHotInfo().getLinkurl());
    }

}
