/*
 * Builds the tabbed pager of KakaoMusicListFragment from the categories the server returns. It
 * turns each category into a tab item, installs the adapter, styles the tab strip, and on the
 * first load of the "kakaomusic" category moves to the second tab. Every path ends by hiding the
 * loading dialog that initView showed.
 */
package com.melravan.planet.fragment.kakaomusic;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.kakaomusic.widget.viewpager.KakaoMusicViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class KakaoMusicCategoryCallback implements CGWorkerCallback {
    final KakaoMusicListFragment fragment;

    KakaoMusicCategoryCallback(KakaoMusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        handleCategoriesLoaded((GetThemeCategoryDao.ResponseData) response);
    }

    public void handleCategoriesLoaded(GetThemeCategoryDao.ResponseData response) {
        // If the fragment is no longer attached, getString and getChildFragmentManager cannot be
        // used, so the callback only closes the dialog and returns.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }
        // Categories come as one string joined by "#"; for example, "A#B#C" gives three tabs in
        // that order.
        String[] categories = response.getCategories().split("#");
        List<IndicatorItem> tabItemList = new ArrayList<IndicatorItem>();
        // The three known names are matched case-insensitively against string resources and get
        // first arguments 1, 2 and 0. Any other name is treated as a tag, gets 4, and is also
        // passed as the third argument.
        for (String category : categories) {
            // 최신곡
            if (category.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
                tabItemList.add(new IndicatorItem(1, category, null));
                // 인기곡
            } else if (category.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
                tabItemList.add(new IndicatorItem(2, category, null));
                // 장르별
            } else if (category.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_category))) {
                tabItemList.add(new IndicatorItem(0, category, null));
                // 태그
            } else {
                tabItemList.add(new IndicatorItem(4, category, category));
            }
        }
        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        fragment.viewPager.setAdapter(new KakaoMusicViewPagerAdapter(fragment.getChildFragmentManager(), tabItemList, fragment.category));
        fragment.tabStrip.setShouldExpand(true);
        // The strip is bound after setAdapter because PagerSlidingTabStrip takes its tabs from the
        // pager's adapter.
        fragment.tabStrip.setViewPager(fragment.viewPager);
        int backgroundColor = fragment.getActivity().getResources().getColor(R.color.fragment_kakaomusic_bg);
        int textColor = fragment.getActivity().getResources().getColor(R.color.fragment_kakaomusic_indicator_text);
        fragment.tabStrip.setDividerColor(textColor);
        fragment.tabStrip.setTextColor(textColor);
        // The indicator uses the background color and the dividers use the text color.
        fragment.tabStrip.setIndicatorColor(backgroundColor);
        // The height is in pixels.
        fragment.tabStrip.setIndicatorHeight(11);

        // 카카오뮤직 목록을 처음 불러올 때 두 번째 탭을 연다
        if (fragment.viewPager.getAdapter().getCount() > 1) {
            String category = fragment.category;
            if (category.equals("kakaomusic")) {
                if (fragment.firstLoad) {
                    fragment.viewPager.setCurrentItem(1);
                    fragment.firstLoad = false;
                }
            }
        }
        // Hidden last, after the pager is ready.
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleCategoryFailure((GetThemeCategoryDao.ResponseData) response);
    }

    public void handleCategoryFailure(GetThemeCategoryDao.ResponseData response) {
        // On failure no adapter is set, so the pager stays empty.
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

}
