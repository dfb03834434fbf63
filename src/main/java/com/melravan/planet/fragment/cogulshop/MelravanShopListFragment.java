/*
 * Shows a theme category screen. onCreateView restores the category from the arguments and binds
 * the back and search buttons, title, tab strip and view pager. initView then starts an
 * asynchronous category request tagged with the app version and language code, and hands the
 * result to a ThemeCategoryCallback that holds this fragment. The package-visible view fields can
 * be reached by classes in this package.
 */
package com.melravan.planet.fragment.cogulshop;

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

public class MelravanShopListFragment extends RootFragment {

    private ImageButton backButton;
    ImageButton searchButton;

    TextView titleView;
    String category;
    String label;

    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;

    /**
     * The no-argument constructor lets the framework recreate the fragment, and onCreateView then
     * takes the category from the arguments.
     */
    public MelravanShopListFragment() {
    }

    public MelravanShopListFragment(String category) {
        this.category = category;
    }

    /**
     * The category goes into the arguments as well as the field, so it survives recreation; the
     * key must match the one read in onCreateView.
     */
    public static MelravanShopListFragment newInstance(String category) {
        MelravanShopListFragment fragment = new MelravanShopListFragment(category);
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
        fragment.setArguments(args);
        return fragment;
    }

    public void initView() {
        backButton.setOnClickListener(new ListBackClickListener(this));

        // Category, app version and language code are all set before execute.
        GetThemeCategoryDao getThemeCategoryDao = new GetThemeCategoryDao();
        getThemeCategoryDao.setCategory(category);
        getThemeCategoryDao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
        getThemeCategoryDao.setLanguage(CommonUtil.getLanguageCode(getActivity()));

        // The dialog is shown before the request starts so the screen is covered while the data
        // loads.
        LoadingDialog.showLoadingDialog(getActivity());
        getThemeCategoryDao.execute(new ThemeCategoryCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An argument value replaces the one the constructor set.
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
        View rootView = inflater.inflate(R.layout.fragment_cogulshop_list, container, false);

        backButton = (ImageButton) rootView.findViewById(R.id.fragment_cogulshop_top_navi_btn_back);
        searchButton = (ImageButton) rootView.findViewById(R.id.fragment_cogulshop_top_navi_btn_search);
        titleView = (TextView) rootView.findViewById(R.id.fragment_cogulshop_top_navi_title);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.fragment_cogulshop_tpi_header);

        viewPager = (ViewPager) rootView.findViewById(R.id.fragment_cogulshop_vp_pages);

        // initView runs after the views are found because it attaches a listener to backButton.
        initView();

        return rootView;
    }
}
