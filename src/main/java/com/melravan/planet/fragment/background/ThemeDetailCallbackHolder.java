/*
 * Share taps on a theme detail screen land here. Every value is read through owner.fragment at tap
 * time, so the fragment's themeDetail, category and themeNo must be set before the button can be
 * used.
 */
package com.melravan.planet.fragment.background;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.util.common.CommonUtil;

/**
 * Share button handler: opens the system share chooser with the theme's share text and records a
 * share count.
 */
class ThemeDetailCallbackHolder implements View.OnClickListener {
	final BackgroundDetailCallback owner;

	ThemeDetailCallbackHolder(BackgroundDetailCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The share text takes its category from the loaded themeDetail, while the share count
		// below uses the fragment's own category field.
		share.putExtra(Intent.EXTRA_TEXT, CommonUtil.getShareUrls(owner.fragment.getActivity(), owner.fragment.themeDetail.getCategory(),
				owner.fragment.themeDetail.getSubject(), new ThemeDetailParamsMap(this)));

		// This is requested before the chooser opens, so a share is counted even when the user
		// cancels the chooser.
		SaveShareCountDao.callDownloadHit(owner.fragment.category, owner.fragment.themeNo);

		owner.fragment.startActivity(Intent.createChooser(share, owner.fragment.getActivity().getString(R.string.message_share)));
	}
}
