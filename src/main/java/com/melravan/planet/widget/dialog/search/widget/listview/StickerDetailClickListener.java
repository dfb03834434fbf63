package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeSearchDao;

/**
 * Opens the sticker detail screen for one sticker search result on click, passing its number and
 * the flag true to the main activity, which the adapter's context must be.
 */
class StickerDetailClickListener implements View.OnClickListener {

    final SearchResultStickerListAdapter adapter;
    private final GetThemeSearchDao.SearchResultInfo info;

    StickerDetailClickListener(SearchResultStickerListAdapter adapter, GetThemeSearchDao.SearchResultInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showStickerDetailFragment(info.getNo(), true);
    }
}
