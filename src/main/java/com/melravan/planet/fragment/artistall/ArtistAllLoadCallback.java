package com.melravan.planet.fragment.artistall;

import com.melravan.planet.api.dao.GetAllArtistInfoDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.artistall.widget.listview.ArtistListAdapter;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

/**
 * Receives the result of the all-artists request for ArtistAllFragment. On success it builds an
 * ArtistListAdapter from the returned artist list and puts it on the fragment's list view. Every
 * outcome, success or either kind of failure, ends by hiding the loading dialog.
 */
class ArtistAllLoadCallback implements CGWorkerCallback {

  final ArtistAllFragment fragment;

  ArtistAllLoadCallback(ArtistAllFragment fragment){
    this.fragment = fragment;
  }

  public void handleSuccessData(GetAllArtistInfoDao.ResponseData data) {
    // Data
    List<GetAllArtistInfoDao.ArtistInfo> artistInfos = data.getArtistInfos();

    ArtistListAdapter artistListAdapter = new ArtistListAdapter(fragment.getActivity(), artistInfos);
    fragment.listView.setAdapter(artistListAdapter);

    // Each successful load adds another decoration to the same list view; with both spacings at
    // zero it adds no gap between items.
    fragment.listView.addItemDecoration(
            new SpacingItemDecoration(0, 0));

    LoadingDialog.hideLoadingDialog();
  }

  @Override
  public void onConnectionFailed(RetrofitError ce) {
    // A connection error only closes the dialog and leaves the list as it was.
    LoadingDialog.hideLoadingDialog();
  }

  @Override
  public void onReturnFailed(CGResponse cr) {
    // The cast requires the response to be a GetAllArtistInfoDao.ResponseData, or it throws
    // ClassCastException.
    handleFailureData((GetAllArtistInfoDao.ResponseData) cr);
  }

  @Override
  public void onSuccess(CGResponse cr) {
    handleSuccessData((GetAllArtistInfoDao.ResponseData) cr);
  }

  public void handleFailureData(GetAllArtistInfoDao.ResponseData data) {
    LoadingDialog.hideLoadingDialog();
  }
}
