/*
 * Fills the list of an ArtistGalleryGeneralFragment once its detail request returns, choosing the
 * adapter and item decoration from the fragment's category. The branches match the layout choices
 * the fragment made in onCreateView, so each adapter lands in the list view it was inflated for.
 * Each outcome, success or either kind of failure, ends by hiding the wait image if the layout has
 * one.
 */
package com.melravan.planet.fragment.artistgallery;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.artistgallery.widget.listview.ArtistGalleryBackgroundListAdapter;
import com.melravan.planet.fragment.artistgallery.widget.listview.ArtistGalleryGeneralListAdapter;
import com.melravan.planet.fragment.artistgallery.widget.listview.ArtistGalleryNotificationListAdapter;
import com.melravan.planet.fragment.artistgallery.widget.listview.ArtistGalleryRingtoneListAdapter;
import com.melravan.planet.fragment.artistgallery.widget.listview.ArtistGalleryStickerListAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class ArtistGalleryGeneralCallback implements CGWorkerCallback {
	final ArtistGalleryGeneralFragment fragment;

	ArtistGalleryGeneralCallback(ArtistGalleryGeneralFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Matching is case-insensitive, so "Ringtone" and "RINGTONE" take the same branch; an unknown
	 * category, for example "wallpaper", falls to the general adapter with 15 px spacing.
	 */
	@SuppressWarnings("unchecked")
    public void showList(GetArtistGalleryDetailDao.ResponseData data) {
		if (fragment.category.equalsIgnoreCase("sticker")) {
			fragment.listView.setAdapter(new ArtistGalleryStickerListAdapter(fragment
					.getActivity(), data.getList()));
			// Decorations are added, not replaced, so each call adds another one to the list view.
			fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
		} else if (fragment.category.equalsIgnoreCase("ringtone")) {
			fragment.listView.setAdapter(new ArtistGalleryRingtoneListAdapter(fragment
					.getActivity(), data.getList()));
			fragment.listView
					.addItemDecoration(new DividerItemDecoration(fragment
							.getResources().getDrawable(
									R.drawable.fragment_ringtone_list_divider)));
		} else if (fragment.category.equalsIgnoreCase("notification")) {
			fragment.listView.setAdapter(new ArtistGalleryNotificationListAdapter(fragment
					.getActivity(), data.getList()));
			fragment.listView.addItemDecoration(new DividerItemDecoration(fragment
					.getResources().getDrawable(
							R.drawable.fragment_notification_list_divider)));
		} else if (fragment.category.equalsIgnoreCase("morningcall")) {
			// Morning calls reuse the notification adapter and divider, mirroring the shared
			// layout in the fragment.
			fragment.listView.setAdapter(new ArtistGalleryNotificationListAdapter(fragment
					.getActivity(), data.getList()));

			fragment.listView.addItemDecoration(new DividerItemDecoration(fragment
					.getResources().getDrawable(
							R.drawable.fragment_notification_list_divider)));
		} else if (fragment.category.equalsIgnoreCase("background")
				|| fragment.category.equalsIgnoreCase("gifbackground")
				|| fragment.category.equalsIgnoreCase("starbackground")) {
			fragment.listView.setAdapter(new ArtistGalleryBackgroundListAdapter(fragment
					.getActivity(), data.getList()));
			fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
		} else {
			fragment.listView.setAdapter(new ArtistGalleryGeneralListAdapter(fragment
					.getActivity(), data.getList()));
			fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
		}

		// The view may be null when the inflated layout has no plzWaitImageView, so it is checked
		// before use.
		if (fragment.loadingImage != null)
			fragment.loadingImage.setVisibility(View.GONE);
	}

	/**
	 * Failures leave the list empty and hide any wait image.
	 */
	public void handleFailure(GetArtistGalleryDetailDao.ResponseData data) {
		if (fragment.loadingImage != null)
			fragment.loadingImage.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(CGResponse response) {
		// The cast assumes the worker passes this ResponseData subtype; any other type throws
		// ClassCastException.
		showList((GetArtistGalleryDetailDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		handleFailure((GetArtistGalleryDetailDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError exception) {
		// handleFailure never reads its argument, so passing null for a connection failure is
		// allowed.
		handleFailure(null);
	}
}
