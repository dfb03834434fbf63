/*
 * Top-level screen that lists the user's favorites or downloads grouped by category, with the mode
 * chosen by type. onCreateView binds every view, restores type from the arguments and then calls
 * initView. initView queries the database for the group list and either fills the empty area with
 * mode-specific icon and text, or attaches FavoriteListAdapter with a divider. It ends by hiding
 * the loading dialog on every path.
 */
package com.melravan.planet.fragment.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.favorite.domain.FavoriteDownloadItem;
import com.melravan.planet.fragment.favorite.widget.listview.FavoriteListAdapter;

import java.util.List;

import org.lucasr.twowayview.TwoWayView;
import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

public class FavoriteListFragment extends RootFragment {
	
	/**
	 * Also compared by FavoriteDetailFragment. Both fields are non-final static ints, so their
	 * values 1 and 2 can be reassigned at runtime.
	 */
	public static int TYPE_FAVORITE = 1;
	public static int TYPE_DOWNLOAD = 2; 
	
	private TextView titleView;
	private ImageButton backButton;
	private TwoWayView listView;
	
	private RelativeLayout emptyArea;
	private ImageView emptyIcon;
	private TextView emptyText;
	private TextView emptyHintText;
	
	/**
	 * Defaults to 0, which matches neither mode and leaves the title, list and empty area unset.
	 */
	private int type;

	public FavoriteListFragment() {
	}

	/**
	 * Storing type in the arguments lets onCreateView restore it after the system recreates the
	 * fragment with the no-argument constructor.
	 */
	public FavoriteListFragment(int type) { 
		super(); 
		this.type = type;
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}
	
	/**
	 * Requires onCreateView to have bound every view field first.
	 */
	public void initView() { 
		backButton.setOnClickListener(new FavoriteListBackClickListener(this));
		
		List<FavoriteDownloadItem> items = null;
		if (type == TYPE_FAVORITE) {
			titleView.setText(getResources().getString(R.string.fragment_favorite_title));
			items = DatabaseManager.getInstance().getFavoriteGroupCount();
			// A null result and an empty list are both handled as empty, and the list view then
			// gets no adapter.
			if (items == null || items.size() == 0) {
				emptyIcon.setBackgroundResource(R.drawable.favorite_empty);
				emptyText.setText(getResources().getString(R.string.fragment_favorite_empty));
				emptyHintText.setText(getResources().getString(R.string.fragment_favorite_empty_hint));
				emptyArea.setVisibility(View.VISIBLE);
			} else {
				FavoriteListAdapter adapter = new FavoriteListAdapter(getActivity(), items, TYPE_FAVORITE);
				listView.setAdapter(adapter);
				listView.addItemDecoration(new SpacingItemDecoration(0,0));
				listView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.fragment_favorite_list_divider)));
			}
		} else if (type == TYPE_DOWNLOAD) {
			titleView.setText(getResources().getString(R.string.fragment_download_title));
			items = DatabaseManager.getInstance().getDownloadGroupCount();
			if (items == null || items.size() == 0) {
				emptyIcon.setBackgroundResource(R.drawable.download_empty);
				emptyText.setText(getResources().getString(R.string.fragment_download_empty));
				emptyHintText.setText(getResources().getString(R.string.fragment_download_empty_hint));
				emptyArea.setVisibility(View.VISIBLE);
			} else {
				FavoriteListAdapter adapter = new FavoriteListAdapter(getActivity(), items, TYPE_DOWNLOAD);
				listView.setAdapter(adapter);
				listView.addItemDecoration(new SpacingItemDecoration(0,0));
				listView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.fragment_favorite_list_divider)));
			}
		}
		
		// Runs even when type matches neither mode.
		LoadingDialog.hideLoadingDialog();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = null;
		rootView = inflater.inflate(R.layout.fragment_favorite_list, container, false);
		
		titleView = (TextView) rootView.findViewById(R.id.fragment_favorite_top_navi_title);
		backButton = (ImageButton) rootView.findViewById(R.id.fragment_favorite_top_navi_btn_back);
		
		listView = (TwoWayView) rootView.findViewById(R.id.fragment_favorite_listview);
		
		emptyArea = (RelativeLayout) rootView.findViewById(R.id.fragment_favorite_empty_area);
		emptyIcon = (ImageView) rootView.findViewById(R.id.fragment_favorite_ico_empty);
		emptyText = (TextView) rootView.findViewById(R.id.fragment_favorite_text_empty);
		emptyHintText = (TextView) rootView.findViewById(R.id.fragment_favorite_text_empty_hint);
		
		if (getArguments() != null) {
			// Passing the current type as the default keeps the constructor's value if the key is
			// missing.
			type = getArguments().getInt("type", type);
		}
		
		initView();
		
		return rootView;
	}
}
