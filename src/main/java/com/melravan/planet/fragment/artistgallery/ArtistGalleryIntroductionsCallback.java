/*
 * Fills an ArtistGalleryIntroductionsFragment from its detail response: share button, main image,
 * name, blog links, style and debut line, and explanation text. When the response has an image
 * URL, the image is loaded asynchronously, and ArtistGalleryImageLoadListener sizes it to the
 * screen width. If the fragment has no activity at that point, the method returns before any text
 * or links are set. Failures and connection errors leave the views unchanged.
 */
package com.melravan.planet.fragment.artistgallery;

import android.util.DisplayMetrics;
import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.fragment.artistgallery.widget.listview.ArtistGalleryInstroductionLinkListAdapter;
import com.melravan.planet.util.common.CommonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class ArtistGalleryIntroductionsCallback implements CGWorkerCallback {
	final ArtistGalleryIntroductionsFragment fragment;

	ArtistGalleryIntroductionsCallback(ArtistGalleryIntroductionsFragment fragment) {
		this.fragment = fragment;
	}

	public void showDetails(GetArtistGalleryDetailDao.ResponseData data) {
		// The listener keeps this response, so sharing uses the data from this request.
		fragment.shareButton.setOnClickListener(new ArtistGalleryShareClickListener(
				this, data));

		// A null or blank URL hides the image view, and no load is started.
		if (data.getIntroductionimgurl() != null
				&& data.getIntroductionimgurl().trim().length() > 0) {
			DisplayMetrics metrics = new DisplayMetrics();

			// Returns when the fragment is detached, which also skips the name, links and text
			// below.
			if (fragment.getActivity() == null
					|| ((MainActivity) fragment.getActivity()).getWindowManager() == null)
				return;
			else
				fragment.getActivity().getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);

			// The screen width in pixels becomes the target width for the scaled image.
			int width = metrics.widthPixels;

			ImageLoader.getInstance().loadImage(data.getIntroductionimgurl(),
					ImageLoaderConfigurations.getDefaultCacheOptions(),
					new ArtistGalleryImageLoadListener(this, width));
			// The view is made visible before the asynchronous load completes.
			fragment.mainImage.setVisibility(View.VISIBLE);
		} else {
			fragment.mainImage.setVisibility(View.GONE);
		}

		if (data.getName() != null)
			fragment.artistName.setText(data.getName());

		// Collects up to two links in order, skipping any that are null or empty; with none, the
		// list and both dividers are hidden.
		List<String> linkArray = new ArrayList<String>();
		if (data.getBloglinkurl1() != null && !data.getBloglinkurl1().isEmpty())
			linkArray.add(data.getBloglinkurl1());
		if (data.getBloglinkurl2() != null && !data.getBloglinkurl2().isEmpty())
			linkArray.add(data.getBloglinkurl2());

		if (linkArray.size() > 0) {
			fragment.linkListView
					.setAdapter(new ArtistGalleryInstroductionLinkListAdapter(
							fragment.getActivity(), 0, linkArray));
			CommonUtil.setListViewHeightBasedOnChildren(fragment.linkListView);

			fragment.linkListView.setVisibility(View.VISIBLE);
			fragment.topDivider.setVisibility(View.VISIBLE);
			fragment.bottomDivider.setVisibility(View.VISIBLE);
		} else {
			fragment.linkListView.setVisibility(View.GONE);
			fragment.topDivider.setVisibility(View.GONE);
			fragment.bottomDivider.setVisibility(View.GONE);
		}

		// String.format prints a null style or debut as the text "null"; for example, "Pop" and
		// "2010" give "Pop / 2010".
		fragment.artistTypeAndDate.setText(String.format("%s / %s", data.getStyle(),
                data.getDebut()));
		fragment.artistContent.setText(data.getExplanation());
	}

	public void handleFailure(GetArtistGalleryDetailDao.ResponseData data) {
	}

	@Override
	public void onSuccess(CGResponse response) {
		showDetails((GetArtistGalleryDetailDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		handleFailure((GetArtistGalleryDetailDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
	}
}
