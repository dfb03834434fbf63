/*
 * Category list screen for backgrounds. newInstance stores the category and a sliding-menu flag in
 * the arguments; onCreateView reads the category back, binds the views and calls initView.
 * initView sets the title from the category, wires the menu and search buttons, and requests that
 * category's list with the app version and language code, handing the result to
 * BackgroundCategoryCallback. The tab strip and pager are package-private so that other classes in
 * this package can reach them. The overridden lifecycle methods only print their names to standard
 * output and call the superclass.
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

public class BackgroundListFragment extends RootFragment{
	
	String category;
	boolean menuEnabled = true;
	private ImageButton menuButton;
	private TextView titleView;
	private ImageButton searchButton;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	
	public BackgroundListFragment() {
	}
	
	/**
	 * The arguments set in newInstance replace this value in onCreateView.
	 */
	public BackgroundListFragment(String category){
		super();
		this.category = category;
	}
	
	public static BackgroundListFragment newInstance(String category){
		BackgroundListFragment fragment = new BackgroundListFragment(category);
		final Bundle args = new Bundle();
		// Stored in the arguments only; this class never reads it back.
		args.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
		args.putString("category", category);
		fragment.setArguments(args);
		return fragment;
	}
	
	public void initView(){
		// Compared with case-sensitive equals, so "Background" does not match here and gets the
		// generic theme title.
		if(this.category.equals("background")){
			this.titleView.setText(this.getResources().getString(R.string.fragment_background_title));
		}else if(this.category.equals("starbackground")){
			this.titleView.setText(this.getResources().getString(R.string.fragment_star_background_title));
		}else if(this.category.equals("gifbackground")){
			this.titleView.setText(this.getResources().getString(R.string.fragment_gif_background_title));
		}else{
			this.titleView.setText(this.getActivity().getString(R.string.message_theme));
		}
		
		this.menuButton.setOnClickListener(new SlidingMenuToggleListener(this));
		
		this.searchButton.setOnClickListener(new SearchClickListener(this));
		
		GetThemeCategoryDao dao = new GetThemeCategoryDao();
		dao.setCategory(category);
		dao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		
		// Shown before the request so that the callback can hide it.
		LoadingDialog.showLoadingDialog(this.getActivity());
		dao.execute(new BackgroundCategoryCallback(this));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The arguments override the constructor value.
		if(getArguments() != null){
			this.category = getArguments().getString("category");
		}
		View view = inflater.inflate(R.layout.fragment_background_list, container, false);
		this.menuButton = (ImageButton)view.findViewById(R.id.fragment_background_top_navi_btn_menu);
		this.searchButton = (ImageButton)view.findViewById(R.id.fragment_background_top_navi_btn_search);
		this.titleView = (TextView)view.findViewById(R.id.fragment_background_top_navi_title);
		this.tabStrip = (PagerSlidingTabStrip)view.findViewById(R.id.fragment_background_tpi_header);
		this.viewPager = (ViewPager)view.findViewById(R.id.fragment_background_vp_pages);
		
		// Runs after all views are bound, since it writes the title and sets the button listeners.
		this.initView();
		return view;
	}
	
	@Override
    public void onStop() {
		super.onStop();
        System.out.println("onStop()");
    }

	@Override
    public void onDestroy() {
		super.onDestroy();
        System.out.println("onDestroy()");
    }

	@Override
    public void onDestroyView() {
        System.out.println("onDestroyView()");
    	super.onDestroyView();
	}

	@Override
    public void onDetach() {
        System.out.println("onDetach()");
    	super.onDetach();
	}

}
