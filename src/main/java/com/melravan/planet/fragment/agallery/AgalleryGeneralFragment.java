/*
 * Grid of agallery entries for a given list type. onCreateView restores listType from the
 * "listType" argument and finds the TwoWayView. initView then sends that type through
 * GetAgalleryListDao, and AgalleryGeneralFragmentCallback fills the grid through the
 * package-private gridView field.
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

public class AgalleryGeneralFragment extends RootFragment {
	
	TwoWayView gridView;
	private int listType;

	public AgalleryGeneralFragment() {
	}
	
	public AgalleryGeneralFragment(int listType) {
		this.listType = listType;
	}

	public static AgalleryGeneralFragment newInstance(int listType) {
        AgalleryGeneralFragment f = new AgalleryGeneralFragment(listType);

        Bundle args = new Bundle();
        args.putInt("listType", listType);
        f.setArguments(args);

        return f;
    }
	
	public void initView() {
		GetAgalleryListDao dao = new GetAgalleryListDao();
		dao.setListtype(listType);
		dao.execute(new AgalleryGeneralFragmentCallback(this));
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read before initView runs, so the request uses the restored type even after Android
		// recreates the fragment through the empty constructor.
		if (getArguments() != null) {
			listType = getArguments().getInt("listType");
        }
		
		View fragmentView = inflater.inflate(R.layout.fragment_agallery_general, container, false);
		
		gridView = (TwoWayView) fragmentView.findViewById(R.id.fragment_agallery_general_gridview);
		
		initView();
		
        return fragmentView;
    }
}
