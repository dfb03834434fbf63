/*
 * On a banner tap, shows the loading dialog and records the click through a
 * SaveBannerClickCountDao filled with the banner's number and type. The result goes to a
 * BannerClickHideLoadingCallback built from this listener and the banner.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.app.Activity;
import android.view.View;

import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

class HomeBannerClickListener implements View.OnClickListener {

        final HomeBannerPagerAdapter adapter;
        private final BannerInfos bannerInfo;

        HomeBannerClickListener(HomeBannerPagerAdapter adapter, BannerInfos bannerInfo){
            this.adapter = adapter;
            this.bannerInfo = bannerInfo;
        }

        @Override
        public void onClick(View v) {
            SaveBannerClickCountDao saveBannerClickCountDao =
                    new SaveBannerClickCountDao();
            saveBannerClickCountDao.setNo(bannerInfo.getNo());
            saveBannerClickCountDao.setType(bannerInfo.getType());

            // The adapter's context must be an Activity for this cast.
            LoadingDialog.showLoadingDialog((Activity) adapter.context);
            saveBannerClickCountDao.execute(new BannerClickHideLoadingCallback(this, bannerInfo));
        }
    }
