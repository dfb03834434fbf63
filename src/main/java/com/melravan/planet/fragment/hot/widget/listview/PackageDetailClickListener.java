/*
 * Click handler for a package list item. On tap it casts the adapter's context to MainActivity and
 * opens the theme set detail fragment for the item's English name, so the adapter must be built
 * with a MainActivity context.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;

class PackageDetailClickListener implements View.OnClickListener {
    private final GetHotDetailInfoDao.HotDetailInfos infos;
    final HotDetailPackageListAdapter adapter;

    PackageDetailClickListener(HotDetailPackageListAdapter adapter, GetHotDetailInfoDao.HotDetailInfos infos) {
        this.adapter = adapter;
        this.infos = infos;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)adapter.context).showThemesetDetailFragment(this.infos.getName_en());
    }
}
