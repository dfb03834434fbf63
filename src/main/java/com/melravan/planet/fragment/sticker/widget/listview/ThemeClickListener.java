/*
 * Opens a theme's detail screen on tap by casting the adapter's context to MainActivity and
 * calling showStickerDetailFragment with the theme number, so the adapter must be built with that
 * activity.
 */
package com.melravan.planet.fragment.sticker.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeListDao;

class ThemeClickListener implements View.OnClickListener
{
    private final GetThemeListDao.ThemeInfo info;
    final StickerGeneralListAdapter adapter;

    ThemeClickListener(StickerGeneralListAdapter adapter, GetThemeListDao.ThemeInfo info)
    {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v)
    {
        MainActivity mainActivity = (MainActivity) adapter.context;
        mainActivity.showStickerDetailFragment(info.getNo(), true);
    }
}
