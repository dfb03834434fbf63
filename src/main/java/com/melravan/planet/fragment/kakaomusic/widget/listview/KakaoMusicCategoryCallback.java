/*
 * Receives the reply to the theme category request that KakaoMusicCategoryFragment starts, and
 * turns the '#'-separated category string into KakaoMusicCategoryItem objects. On success it
 * installs them in the fragment's list through a new KakaoMusicCategoryListAdapter. The fragment
 * shows a loading dialog before the request goes out. Every path here closes that dialog: success,
 * a server-reported failure and a connection failure. Neither failure path touches the list, so it
 * stays empty.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.kakaomusic.domain.KakaoMusicCategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.DividerItemDecoration;

import retrofit.RetrofitError;

class KakaoMusicCategoryCallback implements CGWorkerCallback {

    final KakaoMusicCategoryFragment fragment;

    KakaoMusicCategoryCallback(KakaoMusicCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public void bindCategories(GetThemeCategoryListDao.ResponseData responseData) {
        // The reply can arrive after the fragment has been detached. In that case getResources
        // would throw, so only the dialog is closed.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }
        String categories = responseData.getCategories();
        // entries alternate between category name and count
        String[] cate = categories.isEmpty() ? new String[0] : categories.split("#");
        List<KakaoMusicCategoryItem> items = new ArrayList<KakaoMusicCategoryItem>();
        // The loop steps by two and reads each count from the next slot. An odd number of entries,
        // or a count that is not a number, throws here instead of being skipped.
        for (int i = 0; i < cate.length; i=i+2) {
            KakaoMusicCategoryItem item = new KakaoMusicCategoryItem();
            item.setCategory(cate[i]);
            item.setCount(Integer.parseInt(cate[i + 1]));
            items.add(item);
        }

        // The adapter receives the fragment's parent category, so that a tapped row can open the
        // tag list under that category.
        fragment.listView.setAdapter(new KakaoMusicCategoryListAdapter(fragment.getActivity(), fragment.category, items));
        fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_kakaomusic_category_list_divider)));
        LoadingDialog.hideLoadingDialog();
    }

    public void handleFailure(GetThemeCategoryListDao.ResponseData responseData) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError retrofitError) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse cgResponse) {
        // handleFailure ignores the payload and only hides the dialog.
        handleFailure((GetThemeCategoryListDao.ResponseData)cgResponse);
    }

    @Override
    public void onSuccess(CGResponse cgResponse) {
        bindCategories((GetThemeCategoryListDao.ResponseData)cgResponse);
    }
}
