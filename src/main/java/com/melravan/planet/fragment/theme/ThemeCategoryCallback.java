/*
 * Handles the theme category API result for a ThemeListFragment. On success it splits the
 * '#'-separated category string into tab items, gives the view pager a new adapter and styles the
 * tab strip, then hides the loading dialog. A return failure or connection failure hides the
 * dialog and prints the response or error to standard output.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.domain.IndicatorItem;
import com.melravan.planet.fragment.theme.widget.viewpager.ThemeViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * 테마 카테고리 API 콜백 클래스
 * 
 */
class ThemeCategoryCallback implements CGWorkerCallback {

    final ThemeListFragment fragment;

    /**
     * Constructor.
     */
    ThemeCategoryCallback(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 테마 카테고리 데이터를 가져온 후, 테마들을 화면에 표시한다.
     * 
     * @param response
     */
    public void onCategoriesLoaded(GetThemeCategoryDao.ResponseData response) {

        // A detached fragment would throw on getString and getChildFragmentManager, so in that
        // case the callback only hides the dialog and returns.
        if (!this.fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        String categories = response.getCategories();
        // For example, "A#B#C" yields three items, tested in order. A piece equal to the recent or
        // popular string gets type 1 or 2 with no name, and any other piece gets type 4 with
        // itself as the name.
        String[] delMsg = categories.split("#");
        List<IndicatorItem> indicator = new ArrayList<IndicatorItem>();

        for (String msg : delMsg) {

        	// 최신(1), 인기(2) 카테고리는 타입만, 그 외(4)는 카테고리명을 함께 넘긴다.
        	if (msg.equalsIgnoreCase(this.fragment.getString(R.string.criteria_default_type_recent))) {
        		// The match ignores case, so the server's casing of the recent and popular names
        		// does not matter.
        		indicator.add(new IndicatorItem(1, msg, null));
        	} else if (msg.equalsIgnoreCase(this.fragment.getString(R.string.criteria_default_type_popular))) {
        		indicator.add(new IndicatorItem(2, msg, null));
        	} else {
        		indicator.add(new IndicatorItem(4, msg, msg));
        	}
          
        }

        // SlidingTab 화면 구성 
        this.fragment.viewPager.setAdapter(new ThemeViewPagerAdapter(this.fragment.getChildFragmentManager(), indicator, fragment.category));
        // The strip can only be attached after the pager has its adapter, because it builds its
        // tabs from that adapter's pages.
        this.fragment.tabStrip.setShouldExpand(true);
        this.fragment.tabStrip.setViewPager(this.fragment.viewPager);
        int bgColor = this.fragment.getResources().getColor(R.color.fragment_theme_bg);
        int normalTextColor = this.fragment.getResources().getColor(R.color.fragment_theme_indicator_text);
        this.fragment.tabStrip.setDividerColor(normalTextColor);
        this.fragment.tabStrip.setTextColor(normalTextColor);
        this.fragment.tabStrip.setIndicatorColor(bgColor);
        this.fragment.tabStrip.setIndicatorHeight(11);
        // With one item the strip is hidden and the pager shows a single page. An empty categories
        // string also splits into one empty item and ends up here.
        if (indicator.size() == 1) {
            this.fragment.tabStrip.setVisibility(View.GONE);
        }

        // The dialog is hidden last, so it stays up while the adapter and tab strip are being set
        // up.
        LoadingDialog.hideLoadingDialog();
    };

    /**
     * 데이터를 가져오지 못했을 경우.
     * 
     * @param response
     */
    public void onCategoriesFailed(GetThemeCategoryDao.ResponseData response) {
        LoadingDialog.hideLoadingDialog();
        System.out.println(response);
    };

    /**
     * <pre>
     * 1. 개요 : API 호출시 Connection Failed된 경우
     * 2. 처리내용 :
     * </pre>
     * @param error
     * @see com.melravan.planet.common.api.callback.CGWorkerCallback#onConnectionFailed(retrofit.RetrofitError)
     */
    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
        System.out.println(error);
    }

    /**
     * <pre>
     * 1. 개요 : API 호출 결과가 Failed된 경우
     * 2. 처리내용 :
     * </pre>
     * @param response
     * @see com.melravan.planet.common.api.callback.CGWorkerCallback#onReturnFailed(com.melravan.planet.common.api.domain.CGResponse)
     */
    @Override
    public void onReturnFailed(CGResponse response) {
        onCategoriesFailed((GetThemeCategoryDao.ResponseData) response);
    }

    /**
     * <pre>
     * 1. 개요 : API 호출 결과가 Success된 경우
     * 2. 처리내용 :
     * </pre>
     * @param response
     * @see com.melravan.planet.common.api.callback.CGWorkerCallback#onSuccess(com.melravan.planet.common.api.domain.CGResponse)
     */
    @Override
    public void onSuccess(CGResponse response) {
        onCategoriesLoaded((GetThemeCategoryDao.ResponseData) response);
    }

}
