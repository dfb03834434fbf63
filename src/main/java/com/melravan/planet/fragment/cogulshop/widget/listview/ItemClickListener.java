/*
 * Click handler for an ordinary theme cell. It opens the item's detail page by passing its
 * category, number, name and link URL to CommonUtil.moveDetailPage, using the adapter's context
 * and null as the last argument.
 */
package com.melravan.planet.fragment.cogulshop.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class ItemClickListener implements View.OnClickListener {

    final MelravanShopGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo info;

    ItemClickListener(MelravanShopGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveDetailPage(adapter.context,
                info.getCategory(),
                info.getNo(),
                info.getName(),
                info.getKakaomusiclinkurl(),
                null);
    }
}
