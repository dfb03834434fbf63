/*
 * Shows one category of an artist's items (stickers, ringtones, notifications, morning calls,
 * backgrounds or a general grid) in a TwoWayView whose layout depends on the category.
 * onCreateView reads the designer and category from arguments, inflates the matching layout, binds
 * the list and wait image, then calls initView, which sends the detail request.
 * ArtistGalleryGeneralCallback fills the list from the response using the same category branches.
 * Without a designer id the fragment shows a toast, pops the back stack and returns no view.
 */
package com.melravan.planet.fragment.artistgallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class ArtistGalleryGeneralFragment extends RootFragment {
	private String designerId;
	/**
	 * Category is case-insensitive, and onCreateView and initView call equalsIgnoreCase on it, so
	 * it must be non-null once a designer id is present.
	 */
	String category;
	@SuppressWarnings("rawtypes")
	TwoWayView listView;
	GifImageView loadingImage;

	/**
	 * Needed for system recreation; designer and category then come back from the arguments
	 * bundle.
	 */
	public ArtistGalleryGeneralFragment() {
	}

	public ArtistGalleryGeneralFragment(String designerId, String category) {
		this.designerId = designerId;
		this.category = category;
	}

	/**
	 * Stores both values under the keys onCreateView reads, so a rebuilt fragment gets the same
	 * designer and category.
	 */
	public static ArtistGalleryGeneralFragment newInstance(String designerId,
			String category) {
		ArtistGalleryGeneralFragment fragment = new ArtistGalleryGeneralFragment(
				designerId, category);
		Bundle args = new Bundle();
		args.putString("designerId", designerId);
		args.putString("category", category);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Ringtones ask for list type 4; notifications and every other category ask for 3.
	 */
	public void initView() {
		GetArtistGalleryDetailDao dao = new GetArtistGalleryDetailDao();
		if (category.equalsIgnoreCase("ringtone")) {
			dao.setListtype(4);
		} else if (category.equalsIgnoreCase("notification")) {
			dao.setListtype(3);
		} else {
			dao.setListtype(3);
		}
		dao.setDesigner(designerId);
		dao.setCategory(category);
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		dao.execute(new ArtistGalleryGeneralCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (getArguments() != null) {
			designerId = getArguments().getString("designerId");
			category = getArguments().getString("category");
		}

		View view = null;
		// With no designer id the method returns a null view, leaving the fragment without UI
		// after popping itself off the back stack.
		if (designerId == null) {
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.message_not_found_data),
					Toast.LENGTH_SHORT).show();
			getFragmentManager().popBackStack();
		} else {
			// These branches must stay in step with the ones in
			// ArtistGalleryGeneralCallback.showList, which assumes the matching list view was
			// bound.
			if (category.equalsIgnoreCase("sticker")) {
				view = inflater.inflate(
						R.layout.fragment_artist_gallery_general_sticker,
						container, false);
				listView = (TwoWayView) view
						.findViewById(R.id.fragment_artist_gallery_general_sticker_gridview);
			} else if (category.equalsIgnoreCase("ringtone")) {
				view = inflater.inflate(
						R.layout.fragment_artist_gallery_general_ringtone,
						container, false);
				listView = (TwoWayView) view
						.findViewById(R.id.fragment_artist_gallery_general_ringtone_listview);
			} else if (category.equalsIgnoreCase("notification")
					|| category.equalsIgnoreCase("morningcall")) {
				view = inflater
						.inflate(
								R.layout.fragment_artist_gallery_notification_general_list,
								container, false);
				listView = (TwoWayView) view
						.findViewById(R.id.fragment_artist_gallery_notification_listview);
			} else if (category.equalsIgnoreCase("background")
					|| category.equalsIgnoreCase("gifbackground")
					|| category.equalsIgnoreCase("starbackground")) {
				view = inflater.inflate(
						R.layout.fragment_artist_gallery_background, container,
						false);
				listView = (TwoWayView) view
						.findViewById(R.id.fragment_artist_gallery_background_gridview);
			} else {
				view = inflater.inflate(
						R.layout.fragment_artist_gallery_general, container,
						false);
				listView = (TwoWayView) view
						.findViewById(R.id.fragment_artist_gallery_general_gridview);
			}
			// May be null when the chosen layout has no wait image; the callback checks for this.
			loadingImage = (GifImageView) view
					.findViewById(R.id.plzWaitImageView);
			// Runs only after listView is bound, since the callback writes the adapter into it.
			initView();
		}

		return view;
	}

}
