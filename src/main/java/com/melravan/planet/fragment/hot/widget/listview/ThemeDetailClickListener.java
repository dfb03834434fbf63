/*
 * Click handler for a regular theme cell. On tap it opens the item's detail page through
 * CommonUtil.moveDetailPage with its category, number, English name and profile type, with null as
 * the fifth argument.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeDetailClickListener implements View.OnClickListener {
    final HotDetailThemeListAdapter adapter;
    private final GetHotDetailInfoDao.HotDetailInfos infos;

    ThemeDetailClickListener(HotDetailThemeListAdapter adapter, GetHotDetailInfoDao.HotDetailInfos infos) {
        this.adapter = adapter;
        this.infos = infos;
    }

    @Override
    public void onClick(View v) {
        // Without a category there is nothing to navigate to, so a short not-found toast is shown
        // and the handler returns before moveDetailPage.
        if (infos.getCategory() == null) {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
            return;
        }
        CommonUtil.moveDetailPage(
                adapter.context,
                infos.getCategory(),
                infos.getNo(),
                infos.getName_en(),
                null,
                infos.getKakaotalkprofiletype()
        );
    }
}
