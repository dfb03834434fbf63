/*
 * Fills the search result list and handles search failures. On success, while the fragment is
 * attached, it sets an adapter of the results built with the fragment's type and adds spacing and
 * divider decorations. On either failure it shows a toast, not-found for a returned failure and
 * no-internet for a connection error, then pops the back stack to leave the search screen. No path
 * here closes the loading dialog.
 */
package com.melravan.planet.fragment.board;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetNoticeAndFAQSearchDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.board.widget.listview.NoticeListAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class SearchResultCallback implements CGWorkerCallback {
    final BoardSearchListFragment fragment;

    SearchResultCallback(BoardSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        bindSearchResults((GetNoticeAndFAQSearchDao.ResponseData) response);
    }

    public void bindSearchResults(GetNoticeAndFAQSearchDao.ResponseData data) {
        // A detached fragment has no activity or resources to bind with, so a late result is
        // dropped.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.listView.setAdapter(new NoticeListAdapter(fragment.getActivity(), fragment.type, data.getSearchResultList()));
        fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
        fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_board_list_divider)));
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleSearchFailure((GetNoticeAndFAQSearchDao.ResponseData) response);
    }

    public void handleSearchFailure(GetNoticeAndFAQSearchDao.ResponseData data) {
        // Without an activity there is no context for the toast, so the failure is ignored and
        // nothing is popped.
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.message_not_found_search_info), Toast.LENGTH_SHORT).show();

        // Popping removes the search screen after the message, returning to the screen that opened
        // it.
        fragment.getFragmentManager().popBackStack();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.message_not_connected_internet), Toast.LENGTH_SHORT).show();

        fragment.getFragmentManager().popBackStack();
    }
}
