/*
 * Opens the shop list for a clicked section by calling MainActivity.showMelravanShopListFragment
 * with the category held in the stored ShopInfos.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;

class MelravanShopListClickListener implements View.OnClickListener {

    final MelravanShopListAdapter adapter;
    private final GetMelravanShopInfoDao.ShopInfos info;

    MelravanShopListClickListener(MelravanShopListAdapter adapter, GetMelravanShopInfoDao.ShopInfos info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Only the category is passed, so sections sharing a category open the same list.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showMelravanShopListFragment(info.getCategory());
    }
}
