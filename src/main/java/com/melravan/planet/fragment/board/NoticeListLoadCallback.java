/*
 * Loads notice entries into the board list screen. When the fragment is still attached, it sets an
 * adapter of the fragment's type over the notice list, adds spacing and divider decorations, and
 * closes the loading dialog. Returned failures and connection errors only close the dialog. No
 * message is shown and the list stays as it was.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetNoticeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.board.widget.listview.NoticeListAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class NoticeListLoadCallback implements CGWorkerCallback {
    final BoardListFragment fragment;

    NoticeListLoadCallback(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        // The response must be a GetNoticeListDao.ResponseData, or the cast throws
        // ClassCastException.
        bindNoticeList((GetNoticeListDao.ResponseData) response);
    }

    public void bindNoticeList(GetNoticeListDao.ResponseData data) {
        // The response may arrive after the fragment detached, and getResources() would then
        // throw. Only the dialog is closed in that case.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        fragment.listView.setAdapter(new NoticeListAdapter(fragment.getActivity(), fragment.type, data.getNoticeInfo()));
        fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
        fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_board_list_divider)));

        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleNoticeListFailure((GetNoticeListDao.ResponseData) response);
    }

    public void handleNoticeListFailure(GetNoticeListDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }
}
