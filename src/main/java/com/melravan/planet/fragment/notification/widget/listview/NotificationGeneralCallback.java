/*
 * Handles the theme list response for NotificationGeneralFragment. On success it takes the
 * server's theme list and puts a highlighted entry first when the response carries one. It then
 * sets the adapter and decorations on the fragment's list view and hides the loading dialog.
 * Failure, connection errors and a detached fragment only hide the dialog.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import java.util.List;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class NotificationGeneralCallback implements CGWorkerCallback {



    final NotificationGeneralFragment fragment;

    NotificationGeneralCallback(NotificationGeneralFragment fragment) {
        this.fragment = fragment;
    }

    public void populateGeneralList(GetThemeListDao.ResponseData responseData) {

        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        List<GetThemeListDao.ThemeInfo> categoryList = responseData.getAgalleryInfo();

        if (responseData.getThemeHotInfo() != null) {
            // Inserts the hot entry at index 0 of the list returned by the response, changing that
            // list in place, so the adapter's row 0, which has its own view type, is this entry
            // when it is present. The returned list must support add.
            categoryList.add(0, new GetThemeListDao.ThemeInfo(true, responseData.getThemeHotInfo()));
        }

        fragment.listView.setAdapter(new NotificationGeneralListAdapter(fragment.getActivity(), categoryList));
        fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
        fragment.listView.addItemDecoration(new DividerItemDecoration(
                    fragment.getResources().getDrawable(R.drawable.fragment_notification_list_divider)));
        LoadingDialog.hideLoadingDialog();
    }

    public void handleGeneralFailure(GetThemeListDao.ResponseData responseData) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onSuccess(CGResponse response) {
        populateGeneralList((GetThemeListDao.ResponseData) response);
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleGeneralFailure((GetThemeListDao.ResponseData) response);
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

}
