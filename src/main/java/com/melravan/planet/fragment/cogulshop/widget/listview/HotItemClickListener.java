/*
 * Click handler for the hot-theme cell that ThemeListCallback puts at the top of the list. It
 * opens the hot theme's link URL through CommonUtil.moveUrl with the adapter's context.
 */
package com.melravan.planet.fragment.cogulshop.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class HotItemClickListener implements View.OnClickListener {

    final MelravanShopGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo info;

    HotItemClickListener(MelravanShopGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveUrl(adapter.context, info.getThemeHotInfo().getLinkurl());
    }
}
