/*
 * Shows the detail screen for one emoticon theme, identified by a theme number. Creating the view
 * reads the number and the theme-set flag from the arguments and looks up the widgets. initView
 * then wires the back button, sets the favorite button from the local database and starts a detail
 * request behind a loading dialog. The request's callback fills the widgets and attaches the other
 * listeners, which read the package-visible fields themeNo, favorited and responseData.
 */
package com.melravan.planet.fragment.emoticon;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.common.widget.layout.FixedHeightLinearLayout;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

public class EmoticonDetailFragment extends RootFragment {
    String themeNo = null;
    TextView titleView;
    TextView nameView;
    ImageView profileImageView;
    FixedHeightLinearLayout thumbnailsLayout;
    ImageButton downloadButton;
    ImageButton themesetButton;
    ImageButton favoriteButton;
    ImageButton shareButton;
    /**
     * Whether the theme-set button may be shown; the callback also requires a non-empty package
     * name before making it visible.
     */
    boolean showThemesetButton = false;
    private ImageButton backButton;
    private SparseArray<Object> itemCache = new SparseArray<>();
    /**
     * Null until the detail request succeeds, which is why the listeners that read it are attached
     * only on the success path.
     */
    GetThemeDetailDao.ResponseData responseData;
    boolean favorited = false;

    public EmoticonDetailFragment() {
    }

    public EmoticonDetailFragment(String no, boolean showThemesetButton) {
        this.themeNo = no;
        this.showThemesetButton = showThemesetButton;
    }

    public static EmoticonDetailFragment newInstance(String no, boolean showThemesetButton) {
        EmoticonDetailFragment fragment = new EmoticonDetailFragment(no, showThemesetButton);
        Bundle args = new Bundle();
        args.putString("no", no);
        // Storing both values as arguments lets onCreateView restore them when the fragment is
        // recreated through the no-argument constructor.
        args.putBoolean("isShowThemesetBtn", showThemesetButton);
        fragment.setArguments(args);
        return fragment;
    }

    public static void showUrlWithBrowser(Context context, String url) {
        String realUrl = "";
        if(!url.startsWith("http://") && !url.startsWith("https://")) {
            realUrl = "http://" + url;
        } else {
            realUrl = url;
        }
        CommonUtil.moveUrl(context, realUrl);
    }

    public void checkFavorite() {
        if(DatabaseManager.getInstance().isExistFavorite(themeNo)) {
            favorited = true;
            favoriteButton.setBackgroundResource(R.drawable.btn_download_favorited);
        } else {
            favorited = false;
            favoriteButton.setBackgroundResource(R.drawable.btn_download_favorite);
        }
    }

    /**
     * Needs onCreateView to have looked up backButton and favoriteButton first. The callback hides
     * the loading dialog shown here on success and on either kind of failure.
     */
    public void initView() {
        backButton.setOnClickListener(new EmoticonDetailBackClickListener(this));
        checkFavorite();
        GetThemeDetailDao dao = new GetThemeDetailDao();
        dao.setCategory("emoticon");
        dao.setNo(themeNo);
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new EmoticonDetailThemeCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Argument values override the constructor values, so a recreated fragment still knows its
        // theme.
        if (getArguments() != null) {
            themeNo = getArguments().getString("no");
            showThemesetButton = getArguments().getBoolean("isShowThemesetBtn");
        }
        View v = inflater.inflate(R.layout.fragment_emoticon_detail, container, false);
        this.backButton = v.findViewById(R.id.fragment_emoticon_detail_top_navi_btn_back);
        this.titleView = v.findViewById(R.id.fragment_emoticon_detail_top_navi_title);
        this.nameView = v.findViewById(R.id.fragment_emoticon_detail_top_navi_name);
        this.profileImageView = v.findViewById(R.id.fragment_emoticon_detail_top_navi_profile_image);
        this.thumbnailsLayout = v.findViewById(R.id.fragment_emoticon_detail_thumbnails);
        this.downloadButton = v.findViewById(R.id.fragment_emoticon_detail_btn_download);
        this.themesetButton = v.findViewById(R.id.fragment_emoticon_detail_btn_themeset);
        this.favoriteButton = v.findViewById(R.id.fragment_emoticon_detail_btn_favorite);
        this.shareButton = v.findViewById(R.id.fragment_emoticon_detail_btn_share);

        initView();
        return v;
    }

}
