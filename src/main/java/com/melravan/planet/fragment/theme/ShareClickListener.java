/*
 * Shares a theme as plain text through the system chooser and, in the same click, asks the server
 * to count the share for the theme's category and number.
 */
package com.melravan.planet.fragment.theme;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.util.common.CommonUtil;

class ShareClickListener implements View.OnClickListener {
	final ThemeDetailCallback fragment;

	ShareClickListener(ThemeDetailCallback themeDetailCallback) {
		fragment = themeDetailCallback;
	}

	@Override
	public void onClick(View v) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);

		// The text comes from CommonUtil.getShareUrls, built from category, subject and a
		// ShareParamsMap bound to this listener.
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						CommonUtil.getShareUrls(
								fragment.fragment.getActivity(),
								fragment.fragment.themeDetail.getCategory(),
								fragment.fragment.themeDetail.getSubject(),
								new ShareParamsMap(this)));

		sendIntent.setType("text/plain");

		SaveShareCountDao shareCount = new SaveShareCountDao();
		shareCount.setCategory(fragment.fragment.category);
		shareCount.setNo(fragment.fragment.themeNo);
		// The count request is issued before the chooser opens, so it is sent even if the user
		// then cancels the chooser; its result goes to ShareCountCallback.
		shareCount.execute(new ShareCountCallback(this));
		fragment.fragment.startActivity(Intent.createChooser(sendIntent, fragment.fragment.getActivity().getString(R.string.message_share)));
	}
}
