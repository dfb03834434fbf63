/*
 * Shows the detail of one GIF theme. onCreateView restores the category, number and themeset flag
 * from the arguments, inflates the layout, binds every view and calls initView. initView wires the
 * back button, sets the favorite icon from the local database and starts a GetThemeDetailDao
 * request. The result of that request goes to KakaoProfileGifDetailCallback, which receives this
 * fragment and its package-visible fields.
 */
package com.melravan.planet.fragment.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDeleteDialog;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import pl.droidsonroids.gif.GifImageView;

/**
 * 카카오톡 프로필 Gif 테마 상세 Fragment 클래스.
 */
public class KakaoProfileGifThemeDetailFragment extends RootFragment {

    // 네비게이션 바에 표시되는 뒤로가기 버튼
    private ImageButton backButton;

    TextView subjectText;

    TextView artistNameText;

    ImageView artistProfileImage;

    ImageView previewImage;

    GifImageView gifView;

    ImageButton downloadButton;

    ImageButton themesetButton;

    ImageButton favoriteButton;

    ImageButton shareButton;

    /**
     * Nothing in this class assigns this field, so it stays null until other code in the package
     * sets it.
     */
    GetThemeDetailDao.ResponseData themeDetail;

    /**
     * 이미지로더를 정의한다.
     */
    final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * 패키지 필요 다이얼로그
     */
    private PackageNeedDialog packageNeedDialog = null;

    /**
     * 설치된 패키지 삭제 필요 다이얼로그
     */
    private PackageNeedDeleteDialog packageNeedDeleteDialog = null;

    /**
     * Reflects the database only as of the last checkFavorite call; nothing else in this class
     * refreshes it.
     */
    boolean isFavorite = false;

    boolean showThemesetLink = false;

    /**
     * Both stay null when the fragment has neither constructor values nor arguments, and are then
     * passed as null to the favorite lookup and the detail request.
     */
    String category, themeNo;

    public KakaoProfileGifThemeDetailFragment() {
        super();
    }

    /**
     * These values are read again from the arguments in onCreateView. The bundle built in
     * newInstance is the copy that survives the system re-creating the fragment through the
     * no-argument constructor.
     */
    public KakaoProfileGifThemeDetailFragment(String category, String no, boolean isShowThemesetBtn) {
        this.category = category;
        this.themeNo = no;
        this.showThemesetLink = isShowThemesetBtn;
    }

    /**
     * Returns the new instance
     * 
     * @return the fragment
     */
    public static KakaoProfileGifThemeDetailFragment newInstance(String category, String no, boolean isShowThemesetBtn) {

        KakaoProfileGifThemeDetailFragment fragment = new KakaoProfileGifThemeDetailFragment(category, no,
                isShowThemesetBtn);

        Bundle args = new Bundle();

        // The keys "category", "no" and "isShowThemesetBtn" must match the ones read back in
        // onCreateView.
        args.putString("category", category);
        args.putString("no", no);
        args.putBoolean("isShowThemesetBtn", isShowThemesetBtn);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Requires favoriteButton to be bound, so call it only after onCreateView's lookups. The
     * lookup is keyed on themeNo alone, not on category.
     */
    public void checkFavorite() {
        if (DatabaseManager.getInstance().isExistFavorite(this.themeNo)) {
            isFavorite = true;
            this.favoriteButton.setBackgroundResource(R.drawable.btn_download_favorited);
        } else {
            isFavorite = false;
            this.favoriteButton.setBackgroundResource(R.drawable.btn_download_favorite);
        }
    }

    /**
     * 카카오톡 Gif 카테고리 상세를  화면에 표시한다.
     */
    public void initView() {

        // 네비게이션 바의 백버튼을 세팅한다.
        backButton.setOnClickListener(new KakaoProfileGifBackClickListener(this));

        // The favorite icon is set from local data before the network request starts, so it does
        // not wait for the response.
        checkFavorite();

        GetThemeDetailDao dao = new GetThemeDetailDao();

        dao.setCategory(this.category);
        dao.setNo(this.themeNo);

        // The dialog is shown just before execute so that it covers the whole request.
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new KakaoProfileGifDetailCallback(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When arguments exist, they take priority over the constructor values.
        if (getArguments() != null) {
            this.category = getArguments().getString("category");
            this.themeNo = getArguments().getString("no");
            this.showThemesetLink = getArguments().getBoolean("isShowThemesetBtn");
        }

        View rootView = null;

        rootView = inflater.inflate(R.layout.fragment_theme_kakaotalk_profile_gif_detail, container, false);

        // 백버튼을 세팅한다.
        this.backButton = (ImageButton) rootView
                .findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_top_navi_btn_back);
        this.subjectText = (TextView) rootView.findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_top_navi_title);

        this.artistNameText = (TextView) rootView.findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_top_navi_name);
        this.artistProfileImage = (ImageView) rootView
                .findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_top_navi_profile_image);
        this.previewImage = (ImageView) rootView
                .findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_thumbnails);
        this.gifView = (GifImageView) rootView
                .findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_profile_image_view);

        this.downloadButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_btn_download);
        this.themesetButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_btn_themeset);
        this.favoriteButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_btn_favorite);

        this.shareButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_kakaotalk_profile_gif_detail_btn_share);

        // initView must come after all the lookups above because it uses backButton and
        // favoriteButton directly.
        initView();

        return rootView;
    }

}
