package com.melravan.planet.fragment.themeset;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemePackageDetailDao;
import com.melravan.planet.util.common.CommonUtil;

/**
 * Opens the system share chooser with the themeset's share text. A themeset has no content
 * number, so no share count is sent.
 */
class ThemesetDetailShareClickListener implements View.OnClickListener {
	final ThemesetDetailCallback callback;
	private final GetThemePackageDetailDao.ResponseData responseData;

	ThemesetDetailShareClickListener(ThemesetDetailCallback callback, GetThemePackageDetailDao.ResponseData responseData) {
		this.callback = callback;
		this.responseData = responseData;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, CommonUtil.getShareUrls(callback.fragment.getActivity(), "package",
				responseData.getTitle(), new PackageParamsMap(this)));

		callback.fragment.startActivity(Intent.createChooser(share, callback.fragment.getActivity().getString(R.string.message_share)));
	}
}
