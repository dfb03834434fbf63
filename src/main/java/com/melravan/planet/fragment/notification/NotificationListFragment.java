package com.melravan.planet.fragment.notification;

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

/**
 * Notification List main fragment.
 * Contains Top Navigation, Indicator, and Category View Pager.
 *
 */
public class NotificationListFragment extends RootFragment {
	
	private TextView titleView;
	private ImageButton menuButton;
	private ImageButton searchButton;
	
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	
	// Moves to the second page only on the first load
	boolean firstLoad = true;
	/**
	 * Set through the constructor, or restored from the arguments stored by newInstance. It
	 * must be non-null, since initView and the callback call equals on it.
	 */
	String category;

	public NotificationListFragment() {
	}

	public NotificationListFragment(String category) { 
		this.category = category;
	}
	
	public static NotificationListFragment newInstance(String category) {
		NotificationListFragment fragment = new NotificationListFragment(category);
		
		Bundle args = new Bundle();
		// The flag and the category go into the arguments.
		args.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
		args.putString("category", category);
		fragment.setArguments(args);
		
	    return fragment;
	}
	
	/**
	 * View event setting and loading view pager.
	 */
	public void initView() {
		// "morningcall" gets the morning call title. Every other category, including
		// "notification", gets the notification title.
		if (this.category.equals("morningcall")) {
			this.titleView.setText(getResources().getString(R.string.fragment_morningcall_title));
		} else {
			this.titleView.setText(getResources().getString(R.string.fragment_notification_title));
		}
		
		this.menuButton.setOnClickListener(new NotificationListMenuClickListener(this));
		this.searchButton.setOnClickListener(new NotificationListSearchClickListener(this));
		
		GetThemeCategoryDao dao = new GetThemeCategoryDao();
		dao.setCategory(category);
		dao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
		dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		
		// NotificationListCallback hides this dialog on success, returned failure and connection
		// failure alike.
		LoadingDialog.showLoadingDialog(getActivity());
		
		// The pager and tab strip stay empty until this callback runs, because the request
		// completes asynchronously.
		dao.execute(new NotificationListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_notification_list,
				container, false);
		
		// Top Navigation Bar & Sliding Menu
		this.titleView = (TextView) rootView.findViewById(R.id.fragment_notification_top_navi_title);
		this.searchButton = (ImageButton) rootView.findViewById(R.id.fragment_notification_top_navi_btn_search);
		this.menuButton = (ImageButton) rootView.findViewById(R.id.fragment_notification_top_navi_btn_menu);
		
		// Category Indicator & Fragment View Pager
		this.tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.fragment_notification_tpi_header);
		this.viewPager = (ViewPager) rootView.findViewById(R.id.fragment_notification_vp_pages);
		
		if (this.category == null && getArguments() != null) {
			this.category = getArguments().getString("category");
		}
		
		// Must follow the view lookups above, since initView sets text and listeners on those
		// views.
		initView();
		
		return rootView;
	}
}
