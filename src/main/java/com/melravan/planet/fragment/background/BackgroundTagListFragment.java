/*
 * Tag list screen for backgrounds. newInstance stores the category and tag in the arguments;
 * onCreateView reads them back, binds the back button, title, tab strip and pager, then calls
 * loadCategories. That method wires the back button and requests the fixed "background_category"
 * list with the app version and language code, handing the result to
 * BackgroundTagCategoryCallback. The category, tag and views are package-private so that other
 * classes in this package can read them.
 */
package com.melravan.planet.fragment.background;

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

public class BackgroundTagListFragment extends RootFragment{
	
	/**
	 * The category list is always requested with this fixed value, not with the category field.
	 */
	private String defaultCategory = "background_category";
	
	String category;
	String tag;
	TextView titleView;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	private ImageButton backButton;
	
	public BackgroundTagListFragment() {
	}
	
	public BackgroundTagListFragment(String category, String tag){
		super();
		this.category = category;
		this.tag = tag;
	}
	
	/**
	 * Must run after onCreateView has bound backButton.
	 */
	private void loadCategories(){
		this.backButton.setOnClickListener(new BackStackClickListener(this));
		
		GetThemeCategoryDao dao = new GetThemeCategoryDao();
		dao.setCategory(defaultCategory);
		dao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		// Shown before the request so that the callback can hide it.
		LoadingDialog.showLoadingDialog(this.getActivity());
		dao.execute(new BackgroundTagCategoryCallback(this));
	}
	
	public static BackgroundTagListFragment newInstance(String category, String tag){
		BackgroundTagListFragment fragment = new BackgroundTagListFragment(category, tag);
		final Bundle args = new Bundle();
		args.putString("category", category);
		args.putString("tag", tag);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The arguments override the values set by the two-argument constructor.
		if(getArguments() != null){
			this.category = getArguments().getString("category");
			this.tag = getArguments().getString("tag");
		}
		
		View view = inflater.inflate(R.layout.fragment_background_tag, container, false);
		backButton = (ImageButton)view.findViewById(R.id.fragment_background_tag_background_top_navi_btn_back);
		titleView = (TextView)view.findViewById(R.id.fragment_background_tag_background_top_navi_title);
		this.tabStrip = (PagerSlidingTabStrip)view.findViewById(R.id.fragment_background_tag_tpi_header);
		this.viewPager = (ViewPager)view.findViewById(R.id.fragment_background_tag_vp_pages);
		
		this.loadCategories();
		
		return view;
	}
}
