/*
 * Opens the theme-set detail screen for one package search result on click, identifying the set by
 * its English name rather than its number.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeSearchDao;

class PackageDetailClickListener implements View.OnClickListener {

    final SearchResultPackageListAdapter adapter;
    private final GetThemeSearchDao.SearchResultInfo info;

    PackageDetailClickListener(SearchResultPackageListAdapter adapter, GetThemeSearchDao.SearchResultInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * The adapter's context must be a MainActivity, or the cast fails on click.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showThemesetDetailFragment(info.getName_en());
    }
}
