/*
 * Opens the ringtone detail screen for one ringtone search result on click, passing its number and
 * the flag true to the main activity.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeSearchDao;

class RingtoneDetailClickListener implements View.OnClickListener {

    final SearchResultRingtoneListAdapter adapter;
    private final GetThemeSearchDao.SearchResultInfo info;

    RingtoneDetailClickListener(SearchResultRingtoneListAdapter adapter, GetThemeSearchDao.SearchResultInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * The adapter's context must be a MainActivity, or the cast throws on click.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showRingtoneDetailFragment(info.getNo(), true);
    }
}
