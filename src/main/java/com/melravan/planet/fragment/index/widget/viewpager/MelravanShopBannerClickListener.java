/*
 * On a shop banner tap, shows the loading dialog and sends the banner's number and type through a
 * SaveBannerClickCountDao. The result goes to a MelravanShopBannerSaveCallback, which hides the
 * dialog and opens the banner's link.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.app.Activity;
import android.view.View;

import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

class MelravanShopBannerClickListener implements View.OnClickListener {

        /**
         * Package-visible because the save callback reads the context through it as
         * clickListener.adapter.context.
         */
        final MelravanShopBannerPagerAdapter adapter;
        private final GetMelravanShopInfoDao.BannerInfo bannerInfo;

        MelravanShopBannerClickListener(MelravanShopBannerPagerAdapter adapter, GetMelravanShopInfoDao.BannerInfo bannerInfo) {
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
            saveBannerClickCountDao.execute(new MelravanShopBannerSaveCallback(this, bannerInfo));
        }
    }
