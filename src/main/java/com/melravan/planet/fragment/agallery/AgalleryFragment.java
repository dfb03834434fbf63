/*
 * Agallery screen with a back button and a grid. onCreateView finds both views, then initViews
 * attaches BackClickListener and requests list type 1 from GetAgalleryListDao, with
 * AgalleryGeneralCallback filling gridView.
 */
package com.melravan.planet.fragment.agallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

/**
 * fragment_agallery
 */
public class AgalleryFragment extends RootFragment {
	
	TwoWayView gridView;
	private ImageButton backButton;

	/**
	 * Relies on onCreateView having already set backButton. The list type is always 1 here, since
	 * this class takes no argument.
	 */
	private void initViews() {
		backButton.setOnClickListener(new BackClickListener(this));
		
		GetAgalleryListDao dao = new GetAgalleryListDao();
		dao.setListtype(1);
		dao.execute(new AgalleryGeneralCallback(this));
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_agallery, container, false);
		
		backButton = (ImageButton) fragmentView.findViewById(R.id.fragment_agallery_top_navi_btn_back);
		gridView = (TwoWayView) fragmentView.findViewById(R.id.fragment_agallery_gridview);
		
		initViews();
		
        return fragmentView;
    }
}
