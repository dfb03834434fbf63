/*
 * Shows an artist's introduction page: a main image, name, style and debut, description, optional
 * blog links and a share button. onCreateView binds every view, then initView requests list type 1
 * with the "introductions" category, and ArtistGalleryIntroductionsCallback fills the views. The
 * image loader writes the scaled size back into imageWidth and imageHeight. Without a designer id,
 * the fragment shows a toast, pops itself and returns no view.
 */
package com.melravan.planet.fragment.artistgallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

public class ArtistGalleryIntroductionsFragment extends RootFragment {
	/**
	 * Package-visible because ArtistGalleryShareParams reads it when a share starts.
	 */
	String designerId;
	ImageButton shareButton;
	ImageView mainImage;
	TextView artistName;
	TextView artistTypeAndDate;
	TextView artistContent;
	ListView linkListView;
	View topDivider;
	View bottomDivider;

	/**
	 * Set by ArtistGalleryImageLoadListener to the scaled image's size; both are 0 until an image
	 * loads.
	 */
	int imageWidth, imageHeight;

	public ArtistGalleryIntroductionsFragment() {
	}

	/**
	 * Any arguments found in onCreateView replace this value.
	 */
	public ArtistGalleryIntroductionsFragment(String designerId) {
		this.designerId = designerId;
	}

	public static ArtistGalleryIntroductionsFragment newInstance(
			String designerId) {
		ArtistGalleryIntroductionsFragment fragment = new ArtistGalleryIntroductionsFragment(
				designerId);
		Bundle args = new Bundle();
		args.putString("designerId", designerId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Must run after the views are bound, since the callback writes into all of them.
	 */
	public void initView() {
		GetArtistGalleryDetailDao dao = new GetArtistGalleryDetailDao();
		dao.setListtype(1);
		dao.setDesigner(designerId);
		dao.setCategory("introductions");
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		dao.execute(new ArtistGalleryIntroductionsCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (getArguments() != null) {
			designerId = getArguments().getString("designerId");
		}

		View view = null;
		// The view returned is null in this case, so the fragment has no UI after popping itself.
		if (designerId == null) {
			Toast.makeText(getActivity(),
					getActivity().getString(R.string.message_not_found_data),
					Toast.LENGTH_SHORT).show();
			getFragmentManager().popBackStack();
		} else {
			view = inflater.inflate(
					R.layout.fragment_artist_gallery_introductions, container,
					false);

			shareButton = (ImageButton) view
					.findViewById(R.id.fragment_artist_gallery_introduction_btn_share);
			mainImage = (ImageView) view
					.findViewById(R.id.fragment_artist_gallery_introduction_main_image);
			artistName = (TextView) view
					.findViewById(R.id.fragment_artist_gallery_introduction_artist_name);
			artistTypeAndDate = (TextView) view
					.findViewById(R.id.fragment_artist_gallery_introduction_artist_type_and_date);
			artistContent = (TextView) view
					.findViewById(R.id.fragment_artist_gallery_introduction_artist_content);
			linkListView = (ListView) view
					.findViewById(R.id.fragment_artist_gallery_introduction_artist_link_listview);

			topDivider = view
					.findViewById(R.id.fragment_artist_gallery_introduction_artist_link_listview_top_divider);
			bottomDivider = view
					.findViewById(R.id.fragment_artist_gallery_introduction_artist_link_listview_bottom_divider);
			initView();
		}
		return view;
	}

}
