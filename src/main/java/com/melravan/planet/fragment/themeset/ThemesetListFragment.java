/*
 * Top-level themeset screen: a header with menu and search buttons over a tab strip and a pager.
 * onCreateView binds the views and initView attaches the click listeners, shows the loading dialog
 * and requests the package categories with the app version and language code; ThemesetListCallback
 * then builds the tabs into tabStrip and viewPager, which are package-visible for it.
 */
package com.melravan.planet.fragment.themeset;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.astuetz.PagerSlidingTabStrip;
import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

public class ThemesetListFragment extends RootFragment {
	private ImageButton menuButton;
	private ImageButton searchButton;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;

	public ThemesetListFragment() {
		// Arguments are set in the constructor, so every instance carries the
		// isSlidingMenuUsingSoftKeyToggle flag.
		Bundle args = new Bundle();
		args.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
		this.setArguments(args);
	}

	public void initView() {
		menuButton.setOnClickListener(new ThemesetListMenuClickListener(this));
		searchButton.setOnClickListener(new ThemesetListSearchClickListener(this));

		GetThemeCategoryDao getThemeCategoryDao = new GetThemeCategoryDao();
		// The request is scoped to "package", the same value the search confirm listener passes
		// on.
		getThemeCategoryDao.setCategory("package");
		getThemeCategoryDao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
		getThemeCategoryDao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		// The dialog is shown before execute, so each callback outcome has one to hide.
		LoadingDialog.showLoadingDialog(getActivity());
		getThemeCategoryDao.execute(new ThemesetListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_themeset_list, container, false);
		this.menuButton = (ImageButton) rootView.findViewById(R.id.fragment_themeset_top_navi_btn_menu);
		this.searchButton = (ImageButton) rootView.findViewById(R.id.fragment_themeset_top_navi_btn_search);
		this.tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.fragment_themeset_tpi_header);
		this.viewPager = (ViewPager) rootView.findViewById(R.id.fragment_themeset_vp_pages);
		initView();
		return rootView;
	}

}
