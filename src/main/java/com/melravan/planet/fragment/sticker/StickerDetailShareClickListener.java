/*
 * Share taps on a sticker detail screen land here. The subject and theme number are read from
 * callback.fragment only when tapped, so themeDetail and themeNo must be set before the button can
 * be pressed.
 */
package com.melravan.planet.fragment.sticker;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.util.common.CommonUtil;

/**
 * Opens the system share chooser with the sticker's share text and records a share count.
 */
class StickerDetailShareClickListener implements View.OnClickListener {
	final StickerDetailCallback callback;

	StickerDetailShareClickListener(StickerDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The category is the literal "sticker" instead of themeDetail's category.
		share.putExtra(Intent.EXTRA_TEXT, CommonUtil.getShareUrls(callback.fragment.getActivity(), "sticker",
				callback.fragment.themeDetail.getSubject(), new StickerDetailShareParams(this)));

		// This runs before the chooser opens, so the count rises whether or not the user completes
		// the share.
		SaveShareCountDao.callDownloadHit("sticker", callback.fragment.themeNo);

		callback.fragment.startActivity(Intent.createChooser(share, callback.fragment.getActivity().getString(R.string.message_share)));
	}
}
