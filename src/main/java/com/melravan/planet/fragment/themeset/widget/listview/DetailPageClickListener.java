/*
 * Opens the detail page of a non-ad row when its image is tapped. It passes the row's category,
 * number and profile type, plus two nulls, to CommonUtil.moveDetailPage, using the context of the
 * adapter that created the listener.
 */
package com.melravan.planet.fragment.themeset.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemePackageDetailDao;
import com.melravan.planet.util.common.CommonUtil;

class DetailPageClickListener implements View.OnClickListener {
    private final GetThemePackageDetailDao.PackageDetailInfo packageDetailInfo;
    final ThemesetDetailListAdapter adapter;

    DetailPageClickListener(ThemesetDetailListAdapter adapter, final GetThemePackageDetailDao.PackageDetailInfo packageDetailInfo) {
        this.adapter = adapter;
        this.packageDetailInfo = packageDetailInfo;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.moveDetailPage(this.adapter.context, this.packageDetailInfo.getCategory(), this.packageDetailInfo.getNo(), null, null, this.packageDetailInfo.getKakaotalkprofiletype());
    }
}
