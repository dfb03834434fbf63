/*
 * Horizontal list of agallery entries for one list type. onCreateView restores listType from the
 * "listType" argument, finds the TwoWayView and calls initView. initView requests that list type
 * through GetAgalleryListDao and passes the result to AgalleryFameCallback, which reaches listView
 * through its package-private field.
 */
package com.melravan.planet.fragment.agallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class AgalleryFameFragment extends RootFragment {
	
	TwoWayView listView;
	private int listType;

	public AgalleryFameFragment() {
	}
	
	public AgalleryFameFragment(int listType) {
		this.listType = listType;
	}
	
	public static AgalleryFameFragment newInstance(int listType) {
		AgalleryFameFragment f = new AgalleryFameFragment(listType);

        Bundle args = new Bundle();
        args.putInt("listType", listType);
        f.setArguments(args);

        return f;
    }
	
	public void initView() {
		GetAgalleryListDao dao = new GetAgalleryListDao();
		dao.setListtype(listType);
		dao.execute(new AgalleryFameCallback(this));
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must happen before initView, which sends listType. The argument replaces the constructor
		// value, which is lost when Android recreates the fragment.
		if (getArguments() != null) {
			listType = getArguments().getInt("listType");
        }
		
		View fragmentView = inflater.inflate(R.layout.fragment_agallery_fame, container, false);
		listView = (TwoWayView) fragmentView.findViewById(R.id.fragment_agallery_fame_listview);
		initView();
		
        return fragmentView;
    }
}
