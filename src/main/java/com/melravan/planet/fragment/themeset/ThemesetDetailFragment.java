/*
 * Screen for one theme package: onCreateView restores packageName from the arguments and binds the
 * header views and grid, then initView wires the back button and requests the package detail. The
 * request goes out while a loading dialog is shown, and ThemesetDetailCallback fills titleView,
 * gridView and shareButton, which are package-visible for that callback.
 */
package com.melravan.planet.fragment.themeset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemePackageDetailDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class ThemesetDetailFragment extends RootFragment {
	/**
	 * Sent with the detail request and read by the share parameters; once the view is created, the
	 * arguments bundle is its source.
	 */
	String packageName;

	private ImageButton backButton;
	TextView titleView;
	ImageButton shareButton;
	TwoWayView gridView;

	public ThemesetDetailFragment() {

	}

	public ThemesetDetailFragment(String packageName) {
		this.packageName = packageName;
	}

	public static ThemesetDetailFragment newInstance(String packageName) {
		ThemesetDetailFragment fragment = new ThemesetDetailFragment(packageName);

		// onCreateView reads the name back from these arguments, so a fragment rebuilt through the
		// empty constructor still gets it.
		Bundle args = new Bundle();
		args.putString("packageName", packageName);
		fragment.setArguments(args);
		return fragment;
	}

	public void initView() {
		backButton.setOnClickListener(new BackClickListener(this));

		GetThemePackageDetailDao getThemePackageDetailDao = new GetThemePackageDetailDao();
		getThemePackageDetailDao.setPackage_name(packageName);
		LoadingDialog.showLoadingDialog(getActivity());
		getThemePackageDetailDao.execute(new ThemesetDetailCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			packageName = getArguments().getString("packageName");
		}
		View rootView = inflater.inflate(R.layout.fragment_themeset_detail_list, container, false);
		this.titleView = (TextView) rootView.findViewById(R.id.fragment_themeset_detail_top_navi_title);
		this.backButton = (ImageButton) rootView.findViewById(R.id.fragment_themeset_detail_top_navi_btn_back);
		this.shareButton = (ImageButton) rootView.findViewById(R.id.fragment_themeset_detail_top_navi_btn_share);
		this.gridView = (TwoWayView) rootView.findViewById(R.id.fragment_themeset_detail_gridview);

		// Views must be bound before this call, since the callback it sets up writes into them.
		initView();
		return rootView;
	}

}
