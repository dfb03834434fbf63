/*
 * Opens the theme-set detail screen for a tapped package by asking MainActivity to show it,
 * identified by the package's English name.
 */
package com.melravan.planet.fragment.themeset.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemePackageListDao;

class ThemesetOpenClickListener implements View.OnClickListener {
    private final GetThemePackageListDao.PackageInfo info;
    final ThemesetListAdapter adapter;

    ThemesetOpenClickListener(ThemesetListAdapter adapter, final GetThemePackageListDao.PackageInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * The adapter's context must be a MainActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) this.adapter.context).showThemesetDetailFragment(this.info.getName_en());
    }
}
