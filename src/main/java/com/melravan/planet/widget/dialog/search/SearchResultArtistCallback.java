/*
 * Receives the artist search response for a SearchResultFragment and updates its list. On success
 * it fills the fragment's listView with an artist adapter. A failed return shows a not-found toast
 * and pops the fragment off the back stack. A connection failure only hides the loading dialog, so
 * no adapter is set on the list. Each path ends by hiding the loading dialog.
 */
package com.melravan.planet.widget.dialog.search;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistSearchDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.widget.dialog.search.widget.listview.SearchResultArtistListAdapter;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class SearchResultArtistCallback implements CGWorkerCallback {
    final SearchResultFragment fragment;

    SearchResultArtistCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public void showArtistResults(GetArtistSearchDao.ResponseData responseData) {
        fragment.listView.setAdapter(new SearchResultArtistListAdapter(fragment.getActivity(), responseData.getArtistInfos()));
        fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));

        LoadingDialog.hideLoadingDialog();
    }

    public void showArtistNotFound(GetArtistSearchDao.ResponseData responseData) {
        Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.message_not_found_search_info), Toast.LENGTH_LONG).show();

        fragment.getFragmentManager().popBackStack();

        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse cgResponse) {
        // The failure response is cast to the artist response type, so the DAO must deliver that
        // type even on failure.
        showArtistNotFound((GetArtistSearchDao.ResponseData) cgResponse);
    }

    @Override
    public void onSuccess(CGResponse cgResponse) {
        showArtistResults((GetArtistSearchDao.ResponseData) cgResponse);
    }
}
