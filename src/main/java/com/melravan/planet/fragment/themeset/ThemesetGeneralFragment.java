/*
 * One page listing theme packages: onCreateView restores listType and tag from the arguments and
 * binds the list, and initView requests the package list for those values. ThemesetGeneralCallback
 * fills listView, which is package-visible for that callback.
 */
package com.melravan.planet.fragment.themeset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemePackageListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class ThemesetGeneralFragment extends RootFragment {
	private int listType;
	private String tag;

	TwoWayView listView;

	public ThemesetGeneralFragment() {

	}

	public ThemesetGeneralFragment(int listType, String tag) {
		this.listType = listType;
		this.tag = tag;
	}

	public static ThemesetGeneralFragment newInstance(int listType, String tag) {
		ThemesetGeneralFragment fragment = new ThemesetGeneralFragment(listType, tag);

		// onCreateView reloads both values from this bundle, so they survive re-creation through
		// the empty constructor.
		Bundle args = new Bundle();
		args.putInt("listType", listType);
		args.putString("tag", tag);
		fragment.setArguments(args);
		return fragment;
	}

	public void initView() {
		GetThemePackageListDao getThemePackageListDao = new GetThemePackageListDao();
		getThemePackageListDao.setListtype(listType);
		// A null tag is not set on the request, leaving only the list type.
		if (tag != null) {
			getThemePackageListDao.setTag(tag);
		}
		getThemePackageListDao.execute(new ThemesetGeneralCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getArguments() != null) {
			listType = getArguments().getInt("listType");
			tag = getArguments().getString("tag");
		}
		View rootView = inflater.inflate(R.layout.fragment_themeset_general_list, container, false);
		listView = (TwoWayView) rootView.findViewById(R.id.fragment_themeset_general_listview);
		// initView runs on every view creation, so the list is requested again each time the view
		// is rebuilt.
		initView();
		return rootView;
	}

}
