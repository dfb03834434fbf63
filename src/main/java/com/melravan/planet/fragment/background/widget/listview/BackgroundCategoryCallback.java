/*
 * Handles the result of the theme-category request that BackgroundCategoryFragment starts, and
 * turns it into that fragment's list. On success it splits the response string into name/count
 * pairs and builds one BackgroundCategoryItem per pair. It then installs a
 * BackgroundCategoryListAdapter and a divider decoration on the fragment's listView. On their
 * normal paths, the success, server-failure and connection-failure callbacks all close the loading
 * dialog that the fragment opened before sending the request.
 */
package com.melravan.planet.fragment.background.widget.listview;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.background.domain.BackgroundCategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.DividerItemDecoration;

import retrofit.RetrofitError;

class BackgroundCategoryCallback implements CGWorkerCallback {

    final BackgroundCategoryFragment fragment;

    BackgroundCategoryCallback(BackgroundCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReturnFailed(CGResponse data) {
        handleFailure((GetThemeCategoryListDao.ResponseData) data);
    }

    @Override
    public void onConnectionFailed(RetrofitError retrofitError) {
        // A network failure only closes the dialog, so listView is left without an adapter.
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onSuccess(CGResponse data) {
        showCategories((GetThemeCategoryListDao.ResponseData) data);
    }

    // categories arrive as "name#count#name#count..."
    public void showCategories(GetThemeCategoryListDao.ResponseData data) {
        // Example: "Nature#12#City#5" gives four tokens and the loop builds the items (Nature,12)
        // and (City,5). The string must hold an even number of tokens, and each count must be
        // numeric. Otherwise the i + 1 index or Integer.parseInt throws before the dialog is
        // closed.
        String[] tokenCategory = data.getCategories().split("#");

        List<BackgroundCategoryItem> listItems = new ArrayList<BackgroundCategoryItem>();
        BackgroundCategoryItem item;
        for (int i = 0; i < tokenCategory.length; i += 2) {
            item = new BackgroundCategoryItem();
            item.setCategory(tokenCategory[i]);
            item.setCount(Integer.parseInt(tokenCategory[i + 1]));
            listItems.add(item);
        }

        // Parsing runs before this check. If the fragment was detached while the request ran, its
        // activity and resources can't be used, so the dialog is closed and nothing is shown.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }
        fragment.listView.setAdapter(new BackgroundCategoryListAdapter(
                fragment.getActivity(), fragment.category, listItems));
        fragment.listView.addItemDecoration(new DividerItemDecoration(this.fragment.getResources()
                .getDrawable(R.drawable.fragment_background_category_list_divider)));

        LoadingDialog.hideLoadingDialog();
    }

    /**
     * The response body is ignored. A failure reported by the server only closes the loading
     * dialog.
     */
    public void handleFailure(GetThemeCategoryListDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();
    }
}
