/*
 * Hosts the artist gallery screen: it binds the header, tab strip and pager views, then starts one
 * gallery request for the designer, with a loading dialog shown until the callback returns.
 * ArtistGalleryDataCallback later fills these package-visible fields, so they must be bound before
 * loadGallery runs. The designer id travels in the arguments bundle, so a fragment rebuilt through
 * the empty constructor still knows which artist to load.
 */
package com.melravan.planet.fragment.artistgallery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ArtistGalleryFragment extends RootFragment {
	private String designerId;
	ImageView titleImage;
	PagerSlidingTabStrip tabStrip;
	ViewPager pager;
	private ImageButton backButton;
	TextView artistName;
	TextView artistTitle;
	ImageView topNaviImage;

	/**
	 * RGB_565 stores each pixel in two bytes instead of four and drops alpha; a corner radius of
	 * 1000 px rounds the profile image into a circle for any image smaller than 2000 px.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(1000)).build();

	/**
	 * The empty constructor lets the system recreate the fragment; the id then comes from the
	 * arguments read in onCreateView.
	 */
	public ArtistGalleryFragment() {
	}

	public ArtistGalleryFragment(String designerId) {
		this.designerId = designerId;
	}

	/**
	 * Needs the views from onCreateView to be bound first; the dialog is shown before execute so
	 * the callback's hide always has a dialog to dismiss.
	 */
	private void loadGallery() {
		backButton.setOnClickListener(new ArtistGalleryBackClickListener(this));
		GetArtistGalleryDao dao = new GetArtistGalleryDao();
		dao.setDesigner(designerId);
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		LoadingDialog.showLoadingDialog(getActivity());
		dao.execute(new ArtistGalleryDataCallback(this));
	}

	/**
	 * The id goes both into the field and into the arguments under "mDesignerId", the key
	 * onCreateView reads back.
	 */
	public static ArtistGalleryFragment newInstance(String designerId) {
		ArtistGalleryFragment fragment = new ArtistGalleryFragment(designerId);
		Bundle args = new Bundle();
		args.putString("mDesignerId", designerId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Arguments take precedence over the constructor value; without them the field keeps
		// whatever the constructor set, possibly null.
		if (getArguments() != null) {
			designerId = getArguments().getString("mDesignerId");
		}

		View view = inflater.inflate(R.layout.fragment_artist_gallery,
				container, false);

		titleImage = (ImageView) view
				.findViewById(R.id.fragment_artist_gallery_title_image);
		tabStrip = (PagerSlidingTabStrip) view
				.findViewById(R.id.fragment_artist_gallery_tpi_header);
		pager = (ViewPager) view
				.findViewById(R.id.fragment_artist_gallery_vp_pages);

		backButton = (ImageButton) view
				.findViewById(R.id.fragment_artist_gallery_top_navi_btn_back);

		topNaviImage = (ImageView) view
				.findViewById(R.id.fragment_artist_gallery_top_navi_image);
		artistName = (TextView) view
				.findViewById(R.id.fragment_artist_gallery_top_navi_artist_name);
		artistTitle = (TextView) view
				.findViewById(R.id.fragment_artist_gallery_top_navi_artist_title);

		// The request is started after every view lookup, because the callback writes into these
		// fields.
		loadGallery();

		return view;
	}

}
