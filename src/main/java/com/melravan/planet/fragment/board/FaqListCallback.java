/*
 * Binds a guide list response into the board list screen as the FAQ list. It sets the FAQ title,
 * an adapter built with the fragment's type, and spacing and divider decorations, then closes the
 * loading dialog. Returned failures and connection failures share showLoadFailure.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetGuideListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.board.widget.listview.NoticeListAdapter;

import android.widget.Toast;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class FaqListCallback implements CGWorkerCallback {
    final BoardListFragment fragment;

    FaqListCallback(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        // The cast assumes a GetGuideListDao.ResponseData; a response of another type throws
        // ClassCastException here.
        bindFaqList((GetGuideListDao.ResponseData) response);
    }

    public void bindFaqList(GetGuideListDao.ResponseData data) {
        // The response can arrive after the fragment has left its activity, and getResources()
        // would then throw. In that case only the dialog is closed and nothing is bound.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        fragment.titleView.setText( fragment.getResources().getString(R.string.fragment_advice_listitem_faq_title) );
        fragment.listView.setAdapter(new NoticeListAdapter(fragment.getActivity(), fragment.type, data.getBoardListInfos()));
        fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
        fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_board_list_divider)));

        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleFaqListFailure((GetGuideListDao.ResponseData) response);
    }

    /**
     * Both failure handlers bind nothing; they hide the loading dialog and tell the user the load failed.
     */
    public void handleFaqListFailure(GetGuideListDao.ResponseData data) {
        showLoadFailure();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        showLoadFailure();
    }

    private void showLoadFailure() {
        LoadingDialog.hideLoadingDialog();
        // The toast needs a context, so it is skipped when the fragment has no activity; the
        // dialog is still closed first in every case.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.message_unknown_error, Toast.LENGTH_SHORT).show();
        }
    }
}
