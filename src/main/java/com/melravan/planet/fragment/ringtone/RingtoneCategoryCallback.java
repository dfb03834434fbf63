/*
 * Turns the result of a theme category request into the ringtone fragment's tabs. On success, the
 * '#'-separated category string becomes one indicator item per category. Those items feed a new
 * view pager adapter, and the tab strip is then bound to that pager and styled. Every outcome
 * hides the loading dialog: success, failure responses, connection errors, and a fragment that is
 * no longer added.
 */
package com.melravan.planet.fragment.ringtone;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.ringtone.widget.viewpager.RingtoneViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

class RingtoneCategoryCallback implements CGWorkerCallback {

    /**
     * The fragment whose viewPager, tabStrip and category fields are read or written directly when
     * a result arrives.
     */
    final RingtoneListFragment fragment;

    RingtoneCategoryCallback(RingtoneListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(CGResponse res) {
        applyCategories((GetThemeCategoryDao.ResponseData) res);
    }

    @Override
    public void onReturnFailed(CGResponse res) {
        handleCategoryFailure((GetThemeCategoryDao.ResponseData) res);
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        LoadingDialog.hideLoadingDialog();
    }

    public void applyCategories(GetThemeCategoryDao.ResponseData res) {
        // A response can arrive after the fragment was detached, when its resources and child
        // fragment manager are not usable, so only the dialog is closed.
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        // String.split drops trailing empty pieces, so "A#B#" gives two categories, while an empty
        // string still gives one empty category, which falls into the id 4 branch.
        String[] categories = res.getCategories().split("#");
        List<IndicatorItem> indicatorItems = new ArrayList<>();
        // Each piece is compared case-insensitively with three localized labels, and order is
        // kept. For example, "Popular" matching the popular label gets id 2 and no extra value,
        // while an unmatched "Jazz" gets id 4 and carries its own name as the third argument.
        for (String categroy : categories) {
            if (categroy.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_recent))) {
                indicatorItems.add(new IndicatorItem(1, categroy, null));
            } else if (categroy.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_popular))) {
                indicatorItems.add(new IndicatorItem(2, categroy, null));
            } else if (categroy.equalsIgnoreCase(fragment.getString(R.string.criteria_default_type_theme_music))) {
                indicatorItems.add(new IndicatorItem(3, categroy, null));
            } else {
                indicatorItems.add(new IndicatorItem(4, categroy, categroy));
            }
        }
        // The stored category is passed to the pager adapter together with the built items.
        fragment.viewPager.setAdapter(new RingtoneViewPagerAdapter(fragment.getChildFragmentManager(), indicatorItems, fragment.category));
        fragment.tabStrip.setShouldExpand(true);
        fragment.tabStrip.setViewPager(fragment.viewPager);
        int tabBackgroundColor = fragment.getResources().getColor(R.color.fragment_theme_bg);
        int textColor = fragment.getResources().getColor(R.color.fragment_theme_indicator_text);
        // The same text color is used for the dividers and the tab labels, while the indicator
        // takes the background color.
        fragment.tabStrip.setDividerColor(textColor); // 구분선 색상 설정
        fragment.tabStrip.setTextColor(textColor);
        fragment.tabStrip.setIndicatorColor(tabBackgroundColor);
        fragment.tabStrip.setIndicatorHeight((int) (11));
        LoadingDialog.hideLoadingDialog();
    }

    public void handleCategoryFailure(GetThemeCategoryDao.ResponseData res) {
        LoadingDialog.hideLoadingDialog();
    }
}
