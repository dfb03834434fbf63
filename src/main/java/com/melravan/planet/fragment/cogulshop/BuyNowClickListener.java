/*
 * Handles the buy-now tap on the theme detail screen: it records a download hit, then sends the
 * user to the theme's shop link.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.util.common.CommonUtil;

class BuyNowClickListener implements View.OnClickListener {

    final ThemeDetailCallback callback;
    private final GetThemeDetailDao.ResponseData data;

    BuyNowClickListener(final ThemeDetailCallback callback, final GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The hit is sent before leaving the screen. It takes the category from the response but
        // the number from the fragment.
        SaveDownloadHitCountDao.callDownloadHit(data.getCategory(), callback.fragment.no);
        // themeData is the same response object passed in as data; ThemeDetailCallback stores it
        // before it attaches this listener.
        CommonUtil.moveUrl(callback.fragment.getActivity(), callback.fragment.themeData.getCogulshoplinkurl());
    }
}
