/*
 * Shows the detail screen for one sticker theme. onCreateView reads the theme number and themeset
 * flag from the arguments, binds the views, then calls initView. initView wires the back button,
 * sets the favorite button from the database and requests the theme detail while a loading dialog
 * shows. StickerDetailCallback and the listeners it creates read and write this fragment's
 * package-private fields directly, so those fields are the screen's shared state.
 */
package com.melravan.planet.fragment.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StickerDetailFragment extends RootFragment {
	// parameter
	String themeNo;
	/**
	 * Null until the detail request succeeds. The callback sets it, and the download, favorite and
	 * themeset listeners read it.
	 */
	GetThemeDetailDao.ResponseData themeDetail;
	/**
	 * Cached result of the last checkFavorite call; the favorite listener uses it to choose delete
	 * or insert.
	 */
	boolean favorited = false;
	boolean showThemesetButton = false;

	final ImageLoader imageLoader = ImageLoader.getInstance();

	// UIcomponents
	private ImageButton backButton;
	TextView titleView;
	TextView artistNameView;
	ImageView profileImageView;
	ImageView themeImageView;

	ImageButton downloadButton;
	ImageButton themesetButton;
	ImageButton favoriteButton;
	ImageButton shareButton;

	public StickerDetailFragment() {
	}

	/**
	 * onCreateView overwrites these fields from the arguments that newInstance also stores. The
	 * arguments are therefore what carries the values when Android re-creates the fragment through
	 * the empty constructor.
	 */
	public StickerDetailFragment(String themeNo, boolean showThemesetButton) {
		this.themeNo = themeNo;
		this.showThemesetButton = showThemesetButton;
	}

	public static StickerDetailFragment newInstance(String themeNo,
			boolean showThemesetButton) {
		StickerDetailFragment f = new StickerDetailFragment(themeNo,
				showThemesetButton);

		Bundle b = new Bundle();
		// These keys must match the ones read back in onCreateView.
		b.putString("no", themeNo);
		b.putBoolean("isShowThemesetBtn", showThemesetButton);
		f.setArguments(b);

		return f;
	}

	/**
	 * Needs favoriteButton to be bound, so it may run only after onCreateView has found the views.
	 */
	public void checkFavorite() {
		if (DatabaseManager.getInstance().isExistFavorite(themeNo)) {
			favorited = true;
			favoriteButton.setBackgroundResource(R.drawable.btn_download_favorited);
		} else {
			favorited = false;
			favoriteButton.setBackgroundResource(R.drawable.btn_download_favorite);
		}
	}

	public void initView() {
		backButton.setOnClickListener(new StickerDetailBackClickListener(this));

		// Runs before the request, so the favorite button matches the database even if the detail
		// never loads.
		checkFavorite();

		// get detail info
		final String category = "sticker";
		final GetThemeDetailDao dao = new GetThemeDetailDao();
		dao.setCategory(category);
		dao.setNo(themeNo);

		LoadingDialog.showLoadingDialog(getActivity());
		// The callback hides the loading dialog on success and on both failure paths.
		dao.execute(new StickerDetailCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view;

		// Without arguments, the values from the constructor stay in place.
		if (getArguments() != null) {
			themeNo = getArguments().getString("no");
			showThemesetButton = getArguments().getBoolean("isShowThemesetBtn");
		}

		view = inflater.inflate(R.layout.fragment_sticker_detail, container,
				false);
		backButton = (ImageButton) view
				.findViewById(R.id.fragment_sticker_detail_top_navi_btn_back);
		titleView = (TextView) view
				.findViewById(R.id.fragment_sticker_detail_top_navi_title);
		artistNameView = (TextView) view
				.findViewById(R.id.fragment_sticker_detail_top_navi_name);
		profileImageView = (ImageView) view
				.findViewById(R.id.fragment_sticker_detail_top_navi_profile_image);

		themeImageView = (ImageView) view
				.findViewById(R.id.fragment_sticker_detail_image);

		downloadButton = (ImageButton) view
				.findViewById(R.id.fragment_sticker_detail_btn_download);
		themesetButton = (ImageButton) view
				.findViewById(R.id.fragment_sticker_detail_btn_themeset);
		favoriteButton = (ImageButton) view
				.findViewById(R.id.fragment_sticker_detail_btn_favorite);
		shareButton = (ImageButton) view
				.findViewById(R.id.fragment_sticker_detail_btn_share);

		// initView uses the bound views, so it must run after every findViewById call.
		initView();
		return view;
	}
}
