package com.melravan.planet.fragment.artistgallery;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.util.common.CommonUtil;

/**
 * Opens the system share chooser with the artist gallery's share text. A gallery has no content
 * number, so no share count is sent.
 */
class ArtistGalleryShareClickListener implements View.OnClickListener {
	final ArtistGalleryIntroductionsCallback callback;
	private final GetArtistGalleryDetailDao.ResponseData data;

	ArtistGalleryShareClickListener(ArtistGalleryIntroductionsCallback callback, GetArtistGalleryDetailDao.ResponseData data) {
		this.callback = callback;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, CommonUtil.getShareUrls(callback.fragment.getActivity(), "gallery",
				data.getName(), new ArtistGalleryShareParams(this)));

		callback.fragment.startActivity(Intent.createChooser(share, callback.fragment.getActivity().getString(R.string.message_share)));
	}
}
