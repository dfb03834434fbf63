/*
 * Top-level sticker list screen with a tab strip above a view pager. onCreateView reads the
 * category from its arguments, binds the views and calls initView. initView sets the title, wires
 * the menu and search buttons, and requests the category list for this app version and language.
 * StickerListCallback then fills the pager and tab strip from the response.
 */
package com.melravan.planet.fragment.sticker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

public class StickerListFragment extends RootFragment {
	// parameter
	String category = "sticker";

	// UIcomponents
	private ImageButton menuButton;
	private TextView titleView;
	private ImageButton searchButton;

	/**
	 * Package-private so StickerListCallback can set the adapter and style the tabs.
	 */
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;

	public static StickerListFragment newInstance() {
		final StickerListFragment f = new StickerListFragment();

		final Bundle b = new Bundle();
		// onCreateView reads the category key back into the category field.
		b.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
		b.putString("category", "sticker");
		f.setArguments(b);

		return f;
	}

	public void initView() {
		titleView.setText(getResources().getString(
				R.string.fragment_sticker_title));
		menuButton.setOnClickListener(new StickerListMenuClickListener(this));
		searchButton.setOnClickListener(new StickerListSearchClickListener(this));

		final GetThemeCategoryDao dao = new GetThemeCategoryDao();
		dao.setCategory(category);
		dao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));

		LoadingDialog.showLoadingDialog(getActivity());
		// The dialog stays up until StickerListCallback hides it, whether the request succeeds,
		// fails or returns to a detached fragment.
		dao.execute(new StickerListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view;

		if (getArguments() != null) {
			// If the arguments exist but lack a category key, getString returns null, which
			// replaces the sticker default.
			category = getArguments().getString("category");
		}

		view = inflater.inflate(R.layout.fragment_sticker_list, container,
				false);
		menuButton = (ImageButton) view
				.findViewById(R.id.fragment_sticker_top_navi_btn_menu);
		searchButton = (ImageButton) view
				.findViewById(R.id.fragment_sticker_top_navi_btn_search);
		
		titleView = (TextView) view
				.findViewById(R.id.fragment_sticker_top_navi_title);

		tabStrip = (PagerSlidingTabStrip) view
				.findViewById(R.id.fragment_sticker_tpi_header);
		viewPager = (ViewPager) view
				.findViewById(R.id.fragment_sticker_vp_pages);

		// Must run after every view is bound, because initView uses the title and buttons and the
		// callback later uses tabStrip and viewPager.
		initView();
		return view;
	}
}
