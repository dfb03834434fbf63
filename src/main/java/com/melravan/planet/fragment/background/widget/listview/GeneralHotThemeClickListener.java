/*
 * Handles a click on the hot-theme cell of the general grid by opening the hot theme's link URL
 * through CommonUtil.moveUrl. The adapter attaches it only when getThemeHotInfo() is non-null, so
 * the call on that result has an object to use.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class GeneralHotThemeClickListener implements View.OnClickListener {
    final BackgroundGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo info;

    GeneralHotThemeClickListener(BackgroundGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveUrl(adapter.context, this.info.getThemeHotInfo().getLinkurl());
    }
}
