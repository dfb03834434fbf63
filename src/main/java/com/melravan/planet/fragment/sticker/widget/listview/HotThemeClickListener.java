/*
 * Handles taps on the hot-theme entry that ThemeListCallback builds from the response, opening its
 * link URL through CommonUtil.moveUrl with the adapter's context.
 */
package com.melravan.planet.fragment.sticker.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class HotThemeClickListener implements View.OnClickListener
{
    private final GetThemeListDao.ThemeInfo info;
    final StickerGeneralListAdapter adapter;

    HotThemeClickListener(StickerGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        CommonUtil.moveUrl(adapter.context, info.getThemeHotInfo().getLinkurl());
    }
}
