/*
 * Handles a click on a regular theme cell of the general grid by opening its detail page through
 * CommonUtil.moveDetailPage. It passes the adapter's context and the theme's category, number,
 * name and one link URL from the item, and gives null as the last argument.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class GeneralItemClickListener implements View.OnClickListener {
    final BackgroundGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo info;

    GeneralItemClickListener(BackgroundGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveDetailPage(adapter.context, this.info.getCategory(), this.info.getNo(), this.info.getName(), this.info.getKakaomusiclinkurl(),
                null);
    }
}
