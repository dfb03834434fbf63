/*
 * Click handler for the first home banner. It reports a click on banner 0 to the server and leaves
 * navigation to BannerClickCountCallback.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import java.util.List;

class HomeBannerClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    private final List banners;

    HomeBannerClickListener(HomeFragment fragment, List banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onClick(View v) {
        SaveBannerClickCountDao saveBannerClickCountDao = new SaveBannerClickCountDao();
        saveBannerClickCountDao.setNo(((BannerInfos) this.banners.get(0)).getNo());
        saveBannerClickCountDao.setType(((BannerInfos) this.banners.get(0)).getType());

        // The dialog shown here is closed by every BannerClickCountCallback outcome, and each
        // outcome also opens the banner link.
        LoadingDialog.showLoadingDialog(this.fragment.getActivity());
        saveBannerClickCountDao.execute(new BannerClickCountCallback(this, this.banners));
    }
}
