/*
 * Shows the items of one category from the user's favorites or downloads. onCreateView restores
 * category and type, then picks a layout and its view ids per category. loadFavoriteList gathers
 * the item numbers from the local database, joins them with commas and sends them through
 * GetFavoriteListDao behind a loading dialog. FavoriteDetailResponseCallback later fills titleView
 * and listView, which is why those fields are package-private. The same category string picks the
 * layout here and the adapter there, so the two branch chains must stay in step.
 */
package com.melravan.planet.fragment.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;
import com.melravan.planet.fragment.RootFragment;

import java.util.Iterator;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;

public class FavoriteDetailFragment extends RootFragment {

	/**
	 * Matched case-insensitively against fixed names; any name not listed falls through to the
	 * theme layout and adapter.
	 */
	String category;
	/**
	 * Compared with FavoriteListFragment's TYPE_FAVORITE and TYPE_DOWNLOAD; any other value skips
	 * both database queries.
	 */
	private int type;
	
	TextView titleView;
	TwoWayView listView;
	
	private ImageButton backButton;
	
	public FavoriteDetailFragment() { }
	
	/**
	 * These fields are overwritten in onCreateView whenever arguments exist, and newInstance
	 * always supplies them.
	 */
	public FavoriteDetailFragment(String category, int type) {
		super();
		this.category = category;
		this.type = type;
	}

	/**
	 * Must run after onCreateView has bound backButton, titleView and listView, because the
	 * callback writes to the latter two.
	 */
	private void loadFavoriteList() {
		backButton.setOnClickListener(new FavoriteDetailBackClickListener(this));
		
		String categoryList = "";
		
		if (type == FavoriteListFragment.TYPE_FAVORITE) {
			List<FavoriteDatabaseObject> favorites = DatabaseManager.getInstance().getFavoriteListByCategory(category);
			// An empty category pops this fragment off the back stack, with nothing to request.
			if (favorites.size() == 0) {
				this.getFragmentManager().popBackStack();
				return;
			}
				
			for (FavoriteDatabaseObject favorite : favorites) {
				// Each number is appended after a comma, so the string starts with one. For
				// example, numbers 3 and 7 give ",3,7".
				categoryList = String.format("%s,%s", categoryList, favorite.getNo());
			}
		} else if (type == FavoriteListFragment.TYPE_DOWNLOAD) {
			List<DownloadHistoryDatabaseObject> downloads = DatabaseManager.getInstance().getDownloadHistoryListByCategory(category);
			if (downloads.size() == 0) {
				this.getFragmentManager().popBackStack();
				return;
			}
			
			for (DownloadHistoryDatabaseObject download : downloads) {
				categoryList = String.format("%s,%s", categoryList, download.getNo());
			}
		}
		
		// Strips the leading comma, turning ",3,7" into "3,7". The length check keeps substring(1)
		// from throwing when no branch added anything.
		if (categoryList.length() > 0) 
			categoryList = categoryList.substring(1);
		GetFavoriteListDao dao = new GetFavoriteListDao();
	    dao.setCategory(category);
	    dao.setContents(categoryList);
	    // Shown before the asynchronous request; every path of the callback hides it.
	    LoadingDialog.showLoadingDialog(getActivity());
	    dao.execute(new FavoriteDetailResponseCallback(this));
	}
	
	/**
	 * The arguments bundle lets onCreateView recover category and type after the system recreates
	 * the fragment through the no-argument constructor.
	 */
	public static FavoriteDetailFragment newInstance(String category, int type) {
        FavoriteDetailFragment fragment = new FavoriteDetailFragment(category, type);
        
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        
        return fragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// category must be set, either from these arguments or from the constructor, before the
		// comparisons below.
		if (getArguments() != null) {
			category = getArguments().getString("category");
			type = getArguments().getInt("type");
		}
		View rootView = null;
		// The three background kinds share one grid layout.
		if (category.equalsIgnoreCase("background") || category.equalsIgnoreCase("gifbackground") || category.equalsIgnoreCase("starbackground")) {
			rootView = inflater.inflate(R.layout.fragment_favorite_detail_background, container, false);
			
			backButton = (ImageButton) rootView.findViewById(R.id.fragment_favorite_detail_background_top_navi_btn_back);
			titleView = (TextView) rootView.findViewById(R.id.fragment_favorite_detail_background_top_navi_title);
			listView = (TwoWayView) rootView.findViewById(R.id.fragment_favorite_detail_background_gridview);
		} else if (category.equalsIgnoreCase("ringtone")) {
			rootView = inflater.inflate(R.layout.fragment_favorite_detail_ringtone, container, false);
			
			backButton = (ImageButton) rootView.findViewById(R.id.fragment_favorite_detail_ringtone_top_navi_btn_back);
			titleView = (TextView) rootView.findViewById(R.id.fragment_favorite_detail_ringtone_top_navi_title);
			listView = (TwoWayView) rootView.findViewById(R.id.fragment_favorite_detail_ringtone_listview);
		} else if (category.equalsIgnoreCase("notification")) {
			rootView = inflater.inflate(R.layout.fragment_favorite_detail_notification, container, false);
			
			backButton = (ImageButton) rootView.findViewById(R.id.fragment_favorite_detail_notification_top_navi_btn_back);
			titleView = (TextView) rootView.findViewById(R.id.fragment_favorite_detail_notification_top_navi_title);
			listView = (TwoWayView) rootView.findViewById(R.id.fragment_favorite_detail_notification_listview);
		} else if (category.equalsIgnoreCase("morningcall")) {
			// Morning call reuses the notification layout and its view ids.
			rootView = inflater.inflate(R.layout.fragment_favorite_detail_notification, container, false);
			
			backButton = (ImageButton) rootView.findViewById(R.id.fragment_favorite_detail_notification_top_navi_btn_back);
			titleView = (TextView) rootView.findViewById(R.id.fragment_favorite_detail_notification_top_navi_title);
			listView = (TwoWayView) rootView.findViewById(R.id.fragment_favorite_detail_notification_listview);
		} else if (category.equalsIgnoreCase("sticker")) {
			rootView = inflater.inflate(R.layout.fragment_favorite_detail_sticker, container, false);
			
			backButton = (ImageButton) rootView.findViewById(R.id.fragment_favorite_detail_sticker_top_navi_btn_back);
			titleView = (TextView) rootView.findViewById(R.id.fragment_favorite_detail_sticker_top_navi_title);
			listView = (TwoWayView) rootView.findViewById(R.id.fragment_favorite_detail_sticker_gridview);
		} else {
			// Any other category, themes included, uses the theme grid layout.
			rootView = inflater.inflate(R.layout.fragment_favorite_detail_theme, container, false);
			
			backButton = (ImageButton) rootView.findViewById(R.id.fragment_favorite_detail_theme_top_navi_btn_back);
			titleView = (TextView) rootView.findViewById(R.id.fragment_favorite_detail_theme_top_navi_title);
			listView = (TwoWayView) rootView.findViewById(R.id.fragment_favorite_detail_theme_gridview);
		}
		
		// Called only after all views are bound, since it registers the back listener and its
		// callback fills titleView and listView.
		loadFavoriteList();
		return rootView;
	}	
}
