/*
 * Shows the themes for one tag. onCreateView restores category and tag from the arguments and
 * finds the back button, title and grid. loadThemeList then wires the back button, shows the tag
 * as title and requests list type 4 for that category and tag. NotificationTagCallback fills the
 * grid.
 */
package com.melravan.planet.fragment.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class NotificationTagListFragment extends RootFragment {
	
	private ImageButton backButton;
	private TextView titleView;
	TwoWayView gridView;
	
	private String categoryKey = "notification_category";
	
	private String category;
	private String tag;

	/**
	 * Empty constructor used by the fragment manager when the fragment is restored.
	 */
	public NotificationTagListFragment() { }
	
	public NotificationTagListFragment(String category, String tag) { 
		this.category = category;
		this.tag = tag;
	}
	
	public static NotificationTagListFragment newInstance(String category, String tag) {
		NotificationTagListFragment fragment = new NotificationTagListFragment(category, tag);
		
		Bundle args = new Bundle();
		args.putString("category", category);
		args.putString("tag", tag);
		fragment.setArguments(args);
		
	    return fragment;
	}
	
	/**
	 * View event setting and loading theme list.
	 */
	private void loadThemeList() {
		this.backButton.setOnClickListener(new NotificationTagBackClickListener(this));
		
		this.titleView.setText(tag);
		
		GetThemeListDao dao = new GetThemeListDao();
		dao.setCategory(category);
		// Type 4 is the same value NotificationListCallback gives to tabs named by a tag.
		dao.setListtype(4);
		dao.setTag(tag);
		
		dao.execute(new NotificationTagCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The arguments from newInstance take precedence, so category and tag stay set after the
		// fragment is recreated through the empty constructor. Without arguments, the
		// constructor's values remain.
		if (getArguments() != null) {
			this.category = getArguments().getString("category");
			this.tag = getArguments().getString("tag");
		}
		
		View rootView = inflater.inflate(R.layout.fragment_notification_tag,
				container, false);
		
		backButton = (ImageButton) rootView.findViewById(R.id.fragment_notification_tag_notification_top_navi_btn_back);
		titleView = (TextView) rootView.findViewById(R.id.fragment_notification_tag_notification_top_navi_title);
		gridView = (TwoWayView) rootView.findViewById(R.id.fragment_notification_tag_notification_gridview);
		
		// Must run after the views are found, since it sets a listener and text on them.
		loadThemeList();
		
		return rootView;
	}
}
