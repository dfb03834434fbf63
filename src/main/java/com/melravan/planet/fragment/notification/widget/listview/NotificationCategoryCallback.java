/*
 * Turns the theme-category response into the category list's content. On success it splits the
 * '#'-separated string into items, sets an adapter and a divider on the fragment's list view, and
 * hides the loading dialog. Failure, connection errors and a detached fragment only hide the
 * dialog that the fragment's initView showed before the request.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.notification.domain.NotificationCategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.DividerItemDecoration;

import retrofit.RetrofitError;

class NotificationCategoryCallback implements CGWorkerCallback {

    final NotificationCategoryFragment fragment;

    NotificationCategoryCallback(NotificationCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void populateCategories(GetThemeCategoryListDao.ResponseData responseData) {
        // Once the fragment is detached, getActivity may be null and getResources would fail, so
        // only the dialog is dismissed.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        String category = responseData.getCategories();
        // Categories arrive as "name#count#name#count..."
        String[] categoryArray = category.split("#");

        List<NotificationCategoryItem> items = new ArrayList<NotificationCategoryItem>();

        // Walks the array in pairs: "News#3#Sports#7" gives [News,3,Sports,7] and so the items
        // (News,3) and (Sports,7). The i + 1 bound drops a trailing name that has no count, and a
        // non-numeric count makes parseInt throw NumberFormatException.
        for (int i = 0; i + 1 < categoryArray.length; i += 2) {
            NotificationCategoryItem item = new NotificationCategoryItem();
            item.setCategory(categoryArray[i]);
            item.setCount(Integer.parseInt(categoryArray[i+1]));
            items.add(item);
        }

        fragment.listView.setAdapter(new NotificationCategoryListAdapter(fragment.getActivity(), fragment.category, items));
        fragment.listView.addItemDecoration(new DividerItemDecoration(
                fragment.getResources().getDrawable(R.drawable.fragment_notification_category_list_divider)));
        LoadingDialog.hideLoadingDialog();
    }

    /**
     * The response data is not read; failure only dismisses the dialog.
     */
    public void handleCategoryFailure(GetThemeCategoryListDao.ResponseData responseData) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onSuccess(CGResponse response) {
        populateCategories((GetThemeCategoryListDao.ResponseData) response);
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleCategoryFailure((GetThemeCategoryListDao.ResponseData) response);
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

}
