/*
 * Click handler for the second home banner. It reports a click on banner 1 to the server and
 * leaves navigation to SecondBannerClickCountCallback.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import java.util.List;

class HomeSecondBannerClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    private final List banners;

    HomeSecondBannerClickListener(HomeFragment fragment, List banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onClick(View v) {
        SaveBannerClickCountDao saveBannerClickCountDao = new SaveBannerClickCountDao();
        // The list needs at least two entries, and index 1 must be a BannerInfos.
        saveBannerClickCountDao.setNo(((BannerInfos) this.banners.get(1)).getNo());
        saveBannerClickCountDao.setType(((BannerInfos) this.banners.get(1)).getType());

        // Every SecondBannerClickCountCallback outcome opens the banner link and closes this
        // dialog.
        LoadingDialog.showLoadingDialog(this.fragment.getActivity());
        saveBannerClickCountDao.execute(new SecondBannerClickCountCallback(this, this.banners));
    }
}
