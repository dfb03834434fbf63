/*
 * Click handler for tiles bound by HotImageHListAdapter, with the same routing as
 * HotImageClickListener: a more tile opens the hot detail screen via MainActivity, a normal tile
 * opens its detail page via CommonUtil.moveDetailPage, and a normal tile lacking a category gets a
 * toast instead.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetHotInfoDao;
import com.melravan.planet.util.common.CommonUtil;

class HotImageHClickListener implements View.OnClickListener {

    final HotImageHListAdapter adapter;
    private final GetHotInfoDao.HotContentInfos info;

    HotImageHClickListener(HotImageHListAdapter adapter, GetHotInfoDao.HotContentInfos info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Tiles built by HotListAdapter for a section's more entry have isMore set, so they take
        // the MainActivity branch with the section's category and number.
        if (!info.isMore()) {
            if (info.getCategory() == null) {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
            } else {
                CommonUtil.moveDetailPage(adapter.context, info.getCategory(), info.getNo(), info.getName_en(), null, info.getKakaotalkprofiletype());
            }
        } else {
            ((MainActivity) adapter.context).showHotDetailFragment(info.getCategory(), info.getNo());
        }

    }
}
