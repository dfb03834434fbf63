/*
 * Handles the theme-category response for the shop list fragment. On success it sets the title,
 * wires the search button and builds one tab per '#'-separated category, then binds the tabs to
 * the view pager and the tab strip. The success and return-failure callbacks cast the generic
 * response to the theme-category type and forward it to onDataLoaded or onDataFailed. Every path
 * ends by hiding the loading dialog.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.cogulshop.widget.viewpager.MelravanShopViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class ThemeCategoryCallback implements CGWorkerCallback {

    final MelravanShopListFragment fragment;

    ThemeCategoryCallback(MelravanShopListFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataLoaded(GetThemeCategoryDao.ResponseData data) {

        // If the fragment was detached while the request was in flight, its views and resources
        // can't be used, so only the dialog is dismissed.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        // SearchConfirmListener later passes this label to the search result screen.
        fragment.label = data.getTitle();

        fragment.titleView.setText(data.getTitle());
        fragment.searchButton.setOnClickListener(new SearchClickListener(this));

        // For example "A#B" yields two tabs and "A#B#" also yields two, since split drops trailing
        // empties. An empty string still yields one tab with an empty name.
        String[] categories = data.getCategories().split("#");

        // tabList
        List<IndicatorItem> tabs = new ArrayList<>();
        // Names equal to the recent or popular criteria strings, ignoring case, get types 1 and 2
        // with a null third value. Any other name gets type 4 and is passed again as its own third
        // value.
        for (String category : categories) {
            if (category.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
                tabs.add(new IndicatorItem(1, category, null));
            } else if (category.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
                tabs.add(new IndicatorItem(2, category, null));
            } else {
                tabs.add(new IndicatorItem(4, category, category));
            }
        }

        // setAdapter
        fragment.viewPager.setAdapter(new MelravanShopViewPagerAdapter(fragment.getChildFragmentManager(),
                tabs, fragment.category));

        // setPagerTab
        fragment.tabStrip.setShouldExpand(true);
        fragment.tabStrip.setViewPager(fragment.viewPager);

        // color
        int tabBgColor = fragment.getResources().getColor(R.color.fragment_theme_bg);
        int tabTextColor = fragment.getResources().getColor(R.color.fragment_theme_indicator_text);

        fragment.tabStrip.setDividerColor(tabTextColor);
        fragment.tabStrip.setTextColor(tabTextColor);

        fragment.tabStrip.setIndicatorColor(tabBgColor);
        fragment.tabStrip.setIndicatorHeight(11);

        // A single tab gives the strip nothing to switch between, so it is hidden.
        if (tabs.size() == 1)
            fragment.tabStrip.setVisibility(View.GONE);

        LoadingDialog.hideLoadingDialog();
    }

    public void onDataFailed(GetThemeCategoryDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();
        System.out.println(data);
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        LoadingDialog.hideLoadingDialog();
        System.out.println(e);
    }

    @Override
    public void onReturnFailed(CGResponse data) {
        this.onDataFailed((GetThemeCategoryDao.ResponseData) data);
    }

    @Override
    public void onSuccess(CGResponse data) {
        this.onDataLoaded((GetThemeCategoryDao.ResponseData) data);
    }
}
