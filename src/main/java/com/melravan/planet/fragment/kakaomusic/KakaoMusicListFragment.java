/*
 * Shows a list of themes with a title bar and a tab strip over a ViewPager. onCreateView binds the
 * views and calls initView, which sets the title and button listeners and requests the category
 * list. KakaoMusicCategoryCallback then reads the package-private fields category, tabStrip,
 * viewPager and firstLoad to build the tabs, so those views must be bound before initView runs.
 */
package com.melravan.planet.fragment.kakaomusic;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

public class KakaoMusicListFragment extends RootFragment {
    /**
     * Decides both the title and the server request; it must not be null when initView runs,
     * because of the equals call.
     */
    String category;
    private ImageButton menuButton;
    private ImageButton favoriteButton;
    private TextView titleView;
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    /**
     * Cleared by the category callback after it first moves to the second tab.
     */
    boolean firstLoad = true;

    /**
     * Used when the framework re-creates the fragment; category is then restored from the
     * arguments in onCreateView.
     */
    public KakaoMusicListFragment() {

    }

    public KakaoMusicListFragment(String category) {
        this.category = category;
    }

    /**
     * Stores the category in the arguments as well as in the field, so it survives re-creation.
     * The sliding-menu flag is always set to true.
     */
    public static KakaoMusicListFragment newInstance(String category) {
        KakaoMusicListFragment fragment = new KakaoMusicListFragment(category);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments, when present, override the value set by the constructor.
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
        View rootView = inflater.inflate(R.layout.fragment_kakaomusic_list, container, false);
        menuButton = (ImageButton) rootView.findViewById(R.id.fragment_kakaomusic_top_navi_btn_menu);
        favoriteButton = (ImageButton) rootView.findViewById(R.id.fragment_kakaomusic_top_navi_btn_favorite);
        titleView = (TextView) rootView.findViewById(R.id.fragment_kakaomusic_top_navi_title);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.fragment_kakaomusic_tpi_header);
        viewPager = (ViewPager) rootView.findViewById(R.id.fragment_kakaomusic_vp_pages);
        initView();
        return rootView;
    }

    /**
     * "kakaomusic" gets its own title; every other category shows the theme message title.
     */
    public void initView() {
        if (category.equals("kakaomusic"))
            titleView.setText(getResources().getString(R.string.fragment_kakaomusic_title));
        else
            titleView.setText(getString(com.melravan.planet.R.string.message_theme));

        menuButton.setOnClickListener(new KakaoMusicMenuClickListener(this));
        favoriteButton.setOnClickListener(new KakaoMusicFavoriteClickListener(this));

        GetThemeCategoryDao themeCategory = new GetThemeCategoryDao();
        themeCategory.setCategory(category);
        themeCategory.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
        themeCategory.setLanguage(CommonUtil.getLanguageCode(getActivity()));
        // The dialog is shown just before the request runs; KakaoMusicCategoryCallback hides it on
        // every path.
        LoadingDialog.showLoadingDialog(getActivity());
        themeCategory.execute(new KakaoMusicCategoryCallback(this));
    }
}
