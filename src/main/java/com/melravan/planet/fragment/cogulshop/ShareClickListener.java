/*
 * Shares the current theme as plain text. It builds an ACTION_SEND intent whose body comes from
 * CommonUtil.getShareUrls, fires a share-count request for the theme, then opens the system
 * chooser. The listener is attached only after the detail response arrives, so themeData is set
 * when it runs.
 */
package com.melravan.planet.fragment.cogulshop;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.util.common.CommonUtil;

class ShareClickListener implements View.OnClickListener {

    final ThemeDetailCallback callback;

    ShareClickListener(final ThemeDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The share text is built from the theme's category and subject plus a ShareParamsMap that
        // holds the category, number and the type "detail".
        String shareBody = CommonUtil.getShareUrls(callback.fragment.getActivity(), callback.fragment.themeData.getCategory(), callback.fragment.themeData.getSubject(), new ShareParamsMap(this));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        SaveShareCountDao saveShareCountDao = new SaveShareCountDao();
        saveShareCountDao.setCategory(callback.fragment.category);
        saveShareCountDao.setNo(callback.fragment.no);

        // The count is sent when the chooser opens, whether or not the user goes on to share, and
        // ShareCountCallback takes no action on its reply.
        saveShareCountDao.execute(new ShareCountCallback(this));

        // Wrapping the intent in createChooser shows the app picker with the localized share
        // title.
        callback.fragment.startActivity(Intent.createChooser(sharingIntent, callback.fragment.getActivity().getString(R.string.message_share)));
    }
}
