/*
 * Ends the shop banner click flow. Whether the save succeeds, returns a failure or cannot connect,
 * it hides the loading dialog and opens the banner's link URL through CommonUtil.moveUrl with the
 * adapter's context. The user reaches the link even when the count was not recorded, and the
 * response data is never read.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class MelravanShopBannerSaveCallback
                implements CGWorkerCallback<SaveBannerClickCountDao.ResponseData> {

            /**
             * Held to reach the adapter's context through clickListener.adapter.context.
             */
            final MelravanShopBannerClickListener clickListener;
            private final GetMelravanShopInfoDao.BannerInfo bannerInfo;

            MelravanShopBannerSaveCallback(MelravanShopBannerClickListener clickListener,
                                        GetMelravanShopInfoDao.BannerInfo bannerInfo) {
                this.clickListener = clickListener;
                this.bannerInfo = bannerInfo;
            }

            @Override
            public void onSuccess(SaveBannerClickCountDao.ResponseData data) {
                this.handleSaveSuccess(data);
            }

            @Override
            public void onConnectionFailed(RetrofitError error) {
                // Hides the dialog first, as the other two paths do, so every outcome leaves the
                // dialog closed before moving to the link.
                LoadingDialog.hideLoadingDialog();
                CommonUtil.moveUrl(clickListener.adapter.context, this.bannerInfo.getBannerlinkurl());
            }

            @Override
            public void onReturnFailed(SaveBannerClickCountDao.ResponseData data) {
                this.handleSaveFailure(data);
            }

            /**
             * Does the same two steps as handleSaveFailure, so success and a returned failure end
             * identically.
             */
            public void handleSaveSuccess(SaveBannerClickCountDao.ResponseData data) {
                LoadingDialog.hideLoadingDialog();
                CommonUtil.moveUrl(clickListener.adapter.context,
                                   bannerInfo.getBannerlinkurl());
            }

            public void handleSaveFailure(SaveBannerClickCountDao.ResponseData data) {
                LoadingDialog.hideLoadingDialog();
                CommonUtil.moveUrl(clickListener.adapter.context,
                                   bannerInfo.getBannerlinkurl());
            }
        }
