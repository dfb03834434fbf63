/*
 * Lists the themes of one category in tabs. onCreateView reads the category, binds the navigation
 * views, tab strip and pager, then calls initView. initView sets the title from the category,
 * wires the menu and search buttons, and sends a GetThemeCategoryDao request with the category,
 * app version and language. ThemeCategoryCallback then fills the package-visible viewPager and
 * tabStrip and hides the loading dialog shown here.
 */
package com.melravan.planet.fragment.theme;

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

/**
 * 테마 리스트 Fragment 클래스.
 */
public class ThemeListFragment extends RootFragment {

    /** 테마 카테고리*/
    String category;

    /**
     * Left without tabs until the category response arrives; the callback then attaches it to
     * viewPager and hides it when only one category exists.
     */
    PagerSlidingTabStrip tabStrip;

    ViewPager viewPager;

    private ImageButton menuButton;

    private ImageButton searchButton;

    /** 테마 리스트 타이틀*/
    private TextView titleText;

    /**
     * Constructor.
     */
    public ThemeListFragment() {
        super();

    }

    /**
     * Constructor.
     * @param category String 테마 카테고리
     */
    public ThemeListFragment(String category) {
        super();
        this.category = category;
    }

    /**
     * Returns the new instance
     * @param category String 테마 카테고리
     * 
     * @return ThemeListFragment the fragment
     */
    public static ThemeListFragment newInstance(String category) {

        ThemeListFragment fragment = new ThemeListFragment(category);

        Bundle args = new Bundle();
        // onCreateView reads only the "category" key back from this bundle.
        args.putString("category", category);
        args.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 테마 리스트를 세팅한다.
     */
    public void initView() {

        // 카테고리 값에 따라 Title 텍스트를 세팅한다.
        if (category.equals("icon")) {
            // Only an exact, case-sensitive match of one of these keys sets a title; any other key
            // leaves the layout's title. A null category throws NullPointerException on the first
            // equals.
            this.titleText.setText(getResources().getString(R.string.fragment_icon_title));
        } else if (category.equals("emoticon")) {
            this.titleText.setText(getResources().getString(R.string.fragment_emoticon_title));
        } else if (category.equals("kakaotalk")) {
            this.titleText.setText(getResources().getString(R.string.fragment_kakaotalk_title));
        } else if (category.equals("kakaostory")) {
            this.titleText.setText(getResources().getString(R.string.fragment_kakaostory_title));
        } else if (category.equals("kakaotalkprofile")) {
            this.titleText.setText(getResources().getString(R.string.fragment_kakaoprofile_title));
        } else if (category.equals("kakaohome")) {
            this.titleText.setText(getResources().getString(R.string.fragment_kakaohome_title));
        } else if (category.equals("buzz")) {
            this.titleText.setText(getResources().getString(R.string.fragment_buzz_title));
        } else if (category.equals("launcherplanet")) {
            this.titleText.setText(getResources().getString(R.string.fragment_launcherplanet_title));
        } else if (category.equals("go")) {
            this.titleText.setText(getResources().getString(R.string.fragment_golauncher_title));
        } else if (category.equals("lock")) {
            this.titleText.setText(getResources().getString(R.string.fragment_golocker_title));
        } else if (category.equals("gokeyboard")) {
            this.titleText.setText(getResources().getString(R.string.fragment_gokeyboard_title));
        } else if (category.equals("dodolkeyboard")) {
            this.titleText.setText(getResources().getString(R.string.fragment_dodolkeyboard_title));
        } else if (category.equals("keyboard")) {
            this.titleText.setText(getResources().getString(R.string.fragment_smartkeyboard_title));
        } else if (category.equals("keukey")) {
            this.titleText.setText(getResources().getString(R.string.fragment_keukey_title));
        } else if (category.equals("battery")) {
            this.titleText.setText(getResources().getString(R.string.fragment_battery_title));
        } else if (category.equals("dayweekbar")) {
            this.titleText.setText(getResources().getString(R.string.fragment_dayweek_title));
        } else if (category.equals("killer")) {
            this.titleText.setText(getResources().getString(R.string.fragment_taskkiller_title));
        } else if (category.equals("gosms")) {
            this.titleText.setText(getResources().getString(R.string.fragment_gosms_title));
        } else if (category.equals("touchwiz")) {
            this.titleText.setText(getResources().getString(R.string.fragment_touchwiz_title));
        }


        // 네비게이션 바의 메뉴버튼을 세팅한다.
        menuButton.setOnClickListener(new ThemeListMenuClickListener(this));
        // The search listener keeps this fragment, so a confirmed search opens results for this
        // fragment's category.
        searchButton.setOnClickListener(new ThemeListSearchClickListener(this));

        GetThemeCategoryDao dao = new GetThemeCategoryDao();

        dao.setCategory(category);
        // Version and language are derived from the activity, which is available here because
        // initView runs from onCreateView.
        dao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
        dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));

        // Shown just before execute. Only ThemeCategoryCallback hides it, on success, on failure
        // or when the fragment has been detached.
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new ThemeCategoryCallback(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            // When arguments exist, they override the constructor value, so the category also
            // survives re-creation through the no-argument constructor.
            this.category = getArguments().getString("category");
        }

        View rootView = inflater.inflate(R.layout.fragment_theme_list, container, false);

        // 메뉴 버튼, 검색버튼을 세팅한다.
        this.menuButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_top_navi_btn_menu);
        this.searchButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_top_navi_btn_search);

        // 타이틀 텍스트를 세팅한다.
        this.titleText = (TextView) rootView.findViewById(R.id.fragment_theme_top_navi_title);
        // tabStrip and viewPager must be bound before the request starts, because the callback
        // writes into them when the response arrives.
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.fragment_theme_tpi_header);
        viewPager = (ViewPager) rootView.findViewById(R.id.fragment_theme_vp_pages);

        // initView needs every lookup above, so it must stay after them, just before the view is
        // returned.
        initView();

        return rootView;
    }

}
