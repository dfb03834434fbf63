/*
 * Click handler for shop tiles bound by MelravanShopImageHListAdapter. A normal tile opens its
 * detail page through CommonUtil.moveDetailPage, or shows a toast when its category is null. A
 * more tile opens the shop list for its category through MainActivity, whereas
 * MelravanShopImageClickListener sends more tiles to moveDetailPage.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.util.common.CommonUtil;

class MelravanShopImageHClickListener implements View.OnClickListener {

    final MelravanShopImageHListAdapter adapter;
    private final GetMelravanShopInfoDao.ShopContentInfo info;

    MelravanShopImageHClickListener(MelravanShopImageHListAdapter adapter, GetMelravanShopInfoDao.ShopContentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // isMore is checked before the category, so a more tile reaches
        // showMelravanShopListFragment even with a null category.
        if (!info.isMore()) {
            if (info.getCategory() == null) {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
            } else {
                CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), null, null, null);
            }
        } else {
            ((MainActivity) adapter.context).showMelravanShopListFragment(info.getCategory());
        }
    }
}
