/*
 * Routes a tap on a shop image tile to CommonUtil.moveDetailPage and never to MainActivity. A
 * normal tile without a category only shows a toast. A normal tile with one passes its category
 * and number, with null for the last three arguments. A more tile passes its subject as the fourth
 * argument as well.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.util.common.CommonUtil;

class MelravanShopImageClickListener implements View.OnClickListener {

    final MelravanShopImageListAdapter adapter;
    private final GetMelravanShopInfoDao.ShopContentInfo info;

    MelravanShopImageClickListener(MelravanShopImageListAdapter adapter, GetMelravanShopInfoDao.ShopContentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (!info.isMore()) {
            if (info.getCategory() == null) {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
            } else {
                CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), null, null, null);
            }
        } else {
            // This branch has no null-category check, so a more tile's category goes to
            // moveDetailPage as it is.
            CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), info.getSubject(), null, null);
        }

    }
}
