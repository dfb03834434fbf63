/*
 * Applies the shop API result to MelravanShopFragment. The product list gets a
 * MelravanShopListAdapter with a divider, and the banner pager gets its adapter and a styled page
 * indicator. onSuccess and onReturnFailed cast the response to GetMelravanShopInfoDao.ResponseData
 * before delegating, and failures change nothing on screen. The loading dialog is closed on every
 * path, including the early return when the fragment is no longer added.
 */
package com.melravan.planet.fragment.index;

import android.graphics.drawable.Drawable;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.index.widget.listview.MelravanShopListAdapter;
import com.melravan.planet.fragment.index.widget.viewpager.MelravanShopBannerPagerAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;

import retrofit.RetrofitError;

class MelravanShopInfoCallback implements CGWorkerCallback {

    final MelravanShopFragment fragment;

    MelravanShopInfoCallback(MelravanShopFragment fragment) {
        this.fragment = fragment;
    }

    public void applyMelravanShopInfo(GetMelravanShopInfoDao.ResponseData responseData) {
        // A detached fragment has no activity or resources to build the adapters with, so only the
        // dialog is closed.
        if (!this.fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }
        // 코굴 샵 상품 정보를 set
        this.fragment.shopListView.setAdapter(new MelravanShopListAdapter(this.fragment.getActivity(), responseData.getShop()));
        Drawable divider = this.fragment.getResources().getDrawable(R.drawable.fragment_cogulshop_list_divider);
        // The divider drawable is loaded from resources and drawn between product rows.
        this.fragment.shopListView.addItemDecoration(new DividerItemDecoration(divider));

//            배너 데이타 set
        this.fragment.bannerPager.setAdapter(new MelravanShopBannerPagerAdapter(this.fragment.getActivity(), responseData.getBanner()));
        // The indicator is bound after setAdapter, so it follows a pager that already holds the
        // banner pages.
        this.fragment.bannerIndicator.setViewPager(this.fragment.bannerPager);
        // A zero stroke width draws the page circles with no outline. Unfocused and focused colors
        // come from resources, and each circle has radius 7.
        this.fragment.bannerIndicator.setStrokeWidth(0.0f);
        this.fragment.bannerIndicator.setPageColor(this.fragment.getActivity().getResources().getColor(R.color.fragment_cogulshop_indicator_not_focus));
        this.fragment.bannerIndicator.setFillColor(this.fragment.getActivity().getResources().getColor(R.color.fragment_cogulshop_indicator_focus));
        this.fragment.bannerIndicator.setRadius(7.0f);

        LoadingDialog.hideLoadingDialog();
    }

    public void handleMelravanShopInfoFailure(GetMelravanShopInfoDao.ResponseData responseData) {
        // On a failure reply from the server the list and banner keep their previous state.
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
//            코굴 샵 정보를 받아오지 못한 경우
        GetMelravanShopInfoDao.ResponseData responseData = (GetMelravanShopInfoDao.ResponseData) response;
        handleMelravanShopInfoFailure(responseData);
    }

    @Override
    public void onSuccess(CGResponse response) {
//            코굴 샵 정보를 정상적으로 받아온 경우
        GetMelravanShopInfoDao.ResponseData responseData = (GetMelravanShopInfoDao.ResponseData) response;
        applyMelravanShopInfo(responseData);
    }
}
