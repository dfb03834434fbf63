/*
 * Shows one shop theme. onCreateView restores the category, number and themeset-button flag from
 * the arguments and binds the views. initView then sets the favorite state and starts an
 * asynchronous detail request under a loading dialog. ThemeDetailCallback stores the response in
 * themeData, fills the views and wires the buttons. The views, ids and flags are package-visible
 * because that callback and the click listeners in this package read and write them directly.
 */
package com.melravan.planet.fragment.cogulshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDeleteDialog;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MelravanShopDetailFragment extends RootFragment {

    private PackageNeedDialog packageNeedDialog = null;
    private PackageNeedDeleteDialog packageNeedDeleteDialog = null;

    private ImageButton backButton;

    TextView titleView;
    TextView artistView;
    ImageView profileImage;
    LinearLayout thumbnailContainer;

    ImageButton buyNowButton;
    ImageButton themesetButton;
    ImageButton favoriteButton;
    ImageButton shareButton;

    /**
     * category and no identify the theme for the detail request, favorites and share counting. The
     * constructor sets them, and onCreateView overwrites them from the arguments.
     */
    String category;
    String no;

    GetThemeDetailDao.ResponseData themeData;
    /**
     * Mirrors whether the database holds a favorite for no; only checkFavorite changes it.
     */
    boolean favorited = false;
    /**
     * While this is false, the callback never makes the themeset button visible.
     */
    boolean showThemesetButton = false;

    /**
     * One shared loader instance is used for both the profile image and the preview thumbnails.
     */
    final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The no-argument constructor lets the framework recreate the fragment, and then the values
     * come only from the arguments bundle.
     */
    public MelravanShopDetailFragment() {
    }

    public MelravanShopDetailFragment(String category, String no, boolean isShowThemesetBtn) {
        this.category = category;
        this.no = no;
        this.showThemesetButton = isShowThemesetBtn;
    }

    /**
     * Values go into the bundle as well as the fields so they survive recreation. The keys must
     * match those read in onCreateView.
     */
    public static MelravanShopDetailFragment newInstance(String category, String no, boolean isShowThemesetBtn) {
        MelravanShopDetailFragment fragment = new MelravanShopDetailFragment(category, no, isShowThemesetBtn);
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("no", no);
        args.putBoolean("isShowThemesetBtn", isShowThemesetBtn);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Queries the database rather than trusting the flag, so it reflects an add or delete just
     * made. favoriteButton must already be bound, so this runs only after the views are found.
     */
    public void checkFavorite() {
        if (DatabaseManager.getInstance().isExistFavorite(no)) {
            favorited = true;
            favoriteButton.setBackgroundResource(R.drawable.btn_download_favorited);
        } else {
            favorited = false;
            favoriteButton.setBackgroundResource(R.drawable.btn_download_favorite);
        }
    }

    public void initView() {
        backButton.setOnClickListener(new DetailBackClickListener(this));
        checkFavorite();

        // category and no must both be set before execute.
        GetThemeDetailDao getThemeDetailDao = new GetThemeDetailDao();
        getThemeDetailDao.setCategory(category);
        getThemeDetailDao.setNo(no);

        // ThemeDetailCallback hides this dialog on success, on a returned failure and on a
        // connection failure.
        LoadingDialog.showLoadingDialog(getActivity());
        getThemeDetailDao.execute(new ThemeDetailCallback(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Argument values replace whatever the constructor set.
        if (getArguments() != null) {
            category = getArguments().getString("category");
            no = getArguments().getString("no");
            showThemesetButton = getArguments().getBoolean("isShowThemesetBtn");
        }

        View rootView = inflater.inflate(R.layout.fragment_cogulshop_detail, container, false);

        backButton = (ImageButton) rootView.findViewById(R.id.fragment_cogulshop_detail_top_navi_btn_back);
        titleView = (TextView) rootView.findViewById(R.id.fragment_cogulshop_detail_top_navi_title);
        artistView = (TextView) rootView.findViewById(R.id.fragment_cogulshop_detail_top_navi_name);
        profileImage = (ImageView) rootView.findViewById(R.id.fragment_cogulshop_detail_top_navi_profile_image);
        thumbnailContainer = (LinearLayout) rootView.findViewById(R.id.fragment_cogulshop_detail_thumbnails);


        buyNowButton = (ImageButton) rootView.findViewById(R.id.fragment_cogulshop_detail_btn_buynow);
        themesetButton = (ImageButton) rootView.findViewById(R.id.fragment_cogulshop_detail_btn_themeset);
        favoriteButton = (ImageButton) rootView.findViewById(R.id.fragment_cogulshop_detail_btn_favorite);
        shareButton = (ImageButton) rootView.findViewById(R.id.fragment_cogulshop_detail_btn_share);

        // initView comes after every findViewById because it and checkFavorite use the bound
        // views.
        initView();

        return rootView;
    }
}
