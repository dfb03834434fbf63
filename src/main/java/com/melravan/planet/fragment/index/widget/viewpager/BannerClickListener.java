/*
 * Handles a tap on a side-menu banner by toggling the sliding menu, showing the loading dialog,
 * and sending the banner's click-count save request. BannerClickMoveUrlCallback later hides the
 * dialog and opens the link.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.app.Activity;
import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

class BannerClickListener implements View.OnClickListener {

    final SidemenuBannerPagerAdapter adapter;
    private final BannerInfos banner;

    BannerClickListener(SidemenuBannerPagerAdapter adapter, BannerInfos banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).getSlidingMenu().toggle();
        // The request identifies the banner by its number and type.
        SaveBannerClickCountDao saveBanner = new SaveBannerClickCountDao();
        saveBanner.setNo(banner.getNo());
        saveBanner.setType(banner.getType());
        // The dialog is shown before execute so that the callback's hide always has a dialog to
        // close; both casts require the adapter's context to be a MainActivity.
        LoadingDialog.showLoadingDialog((Activity) adapter.context);
        saveBanner.execute(new BannerClickMoveUrlCallback(this, banner));
    }
}
