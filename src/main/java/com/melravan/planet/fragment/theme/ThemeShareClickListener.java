/*
 * Share button handler: builds a plain-text ACTION_SEND intent whose text comes from
 * CommonUtil.getShareUrls with the theme's category, subject and a ShareUrlParamsMap, sends a
 * share-count request, then opens the system chooser.
 */
package com.melravan.planet.fragment.theme;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeShareClickListener implements View.OnClickListener {
    final KakaoProfileGifDetailCallback callback;

    ThemeShareClickListener(KakaoProfileGifDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

        // The category here comes from themeDetail, while the params map uses the fragment's own
        // category field.
        String shareBody = CommonUtil.getShareUrls(callback.fragment.getActivity(), callback.fragment.themeDetail.getCategory(), callback.fragment.themeDetail.getSubject(),
                new ShareUrlParamsMap(this));
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        SaveShareCountDao saveShareCountDao = new SaveShareCountDao();
        saveShareCountDao.setCategory(callback.fragment.category);
        saveShareCountDao.setNo(callback.fragment.themeNo);
        // The count request goes out before the chooser opens, so a tap is counted even if the
        // user then cancels the chooser.
        saveShareCountDao.execute(new ShareCountCallback(this));

        callback.fragment.startActivity(Intent.createChooser(share, callback.fragment.getActivity().getString(R.string.message_share)));
    }
}
