package com.melravan.planet.fragment.artistall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAllArtistInfoDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

/**
 * Lists all artists. onCreateView looks up the list and the two buttons, then initView starts the
 * artist request and wires the buttons. The request result is handled by ArtistAllLoadCallback,
 * which fills listView and hides the loading dialog.
 */
public class ArtistAllFragment extends RootFragment {

  /**
   * Package-private so ArtistAllLoadCallback can set its adapter once the artist data arrives.
   */
  TwoWayView listView;

  private ImageButton backButton;
  private ImageButton searchButton;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

    View layout = layoutInflater.inflate(R.layout.fragment_artist_all, container, false);

    // Reference of list view
    listView = (TwoWayView) layout.findViewById(R.id.fragment_artist_all_listview);

    backButton = (ImageButton) layout.findViewById(R.id.fragment_artist_top_navi_btn_back);
    searchButton = (ImageButton) layout.findViewById(R.id.fragment_artist_all_top_navi_btn_search);

    // Set views
    initView();

    return layout;
  }

  public void initView() {

    // Get all artists
    GetAllArtistInfoDao getAllArtistInfoDao = new GetAllArtistInfoDao();
    // Shown before the request starts; the callback hides it on success, on a returned failure and
    // on a connection failure.
    LoadingDialog.showLoadingDialog(getActivity());
    // The list stays empty until the callback receives the response.
    getAllArtistInfoDao.execute(new ArtistAllLoadCallback(this));

    // Back,search button
    backButton.setOnClickListener(new ArtistAllBackClickListener(this));
    searchButton.setOnClickListener(new ArtistAllSearchClickListener(this));
  }

}
