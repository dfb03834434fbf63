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
import com.melravan.planet.common.widget.layout.FixedHeightLinearLayout;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.widget.dialog.DirectApplyDialog;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDeleteDialog;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 테마 상세 Fragment 클래스.
 */
public class ThemeDetailFragment extends RootFragment {

    // 네비게이션 바에 표시되는 뒤로가기 버튼
    private ImageButton backButton;

    /**
     * Package-private so ThemeDetailCallback and the listeners in this package can fill these
     * views and fields.
     */
    TextView subjectText;

    TextView artistNameText;

    ImageView artistProfileImage;

    /**
     * Filled by ImageListLayoutListener only after layout, once the container has its size.
     */
    FixedHeightLinearLayout thumbnailsLayout;

    ImageButton downloadButton;

    ImageButton themesetButton;

    ImageButton favoriteButton;

    ImageButton shareButton;

    /**
     * Set by ThemeDetailCallback when the detail response arrives.
     */
    GetThemeDetailDao.ResponseData themeDetail;

    /**
     * 패키지 설치 필요 다이얼로그
     */
    PackageNeedDialog packageNeedDialog = null;

    /**
     * 설치된 패키지 삭제 필요 다이얼로그
     */
    PackageNeedDeleteDialog packageNeedDeleteDialog = null;

    /**
     * 아이콘 저장 / 바로 적용 다이얼로그
     */
    DirectApplyDialog applyDialog = null;

    /**
     * 현재 상세보기를 보여줄 테마의 즐겨찾기 상태.
     * <li>true: 현재 테마가 즐겨찾기 리스트에 추가된 상태인 경우.
     * <li>false: 현재 테마가 즐겨찾기 리스트에 없는 경우.  
     */
    boolean isFavorite = false;

    /**
     * 테마세팅 버튼이 보일지 판단하는 Flag
     */
    boolean showThemesetLink = false;

    /**
     * 이미지로더를 정의한다.
     */
    final ImageLoader imageLoader = ImageLoader.getInstance();

    /** 테마 카테고리*/
    String category;

    /** 테마의 번호(Number)*/
    String themeNo;

    /**
     * Constructor.
     */
    public ThemeDetailFragment() {
        super();
    }

    /**
     * Constructor.
     * @param category String 테마 카테고리
     * @param no String 테마의 번호(Number)
     * @param isShowThemesetBtn boolean 테마세팅 버튼이 보일지 판단하는 Flag
     */
    public ThemeDetailFragment(String category, String no, boolean isShowThemesetBtn) {
        // The framework recreates fragments through the no-argument constructor, which skips these
        // assignments. newInstance therefore also puts the values into the arguments.
        this.category = category;
        this.themeNo = no;
        this.showThemesetLink = isShowThemesetBtn;
    }

    /**
     * Returns the new instance
     * @param category String 테마 카테고리
     * @param no String 테마의 번호(Number)
     * @param isShowThemesetBtn boolean 테마세팅 버튼이 보일지 판단하는 Flag
     * 
     * @return the fragment
     */
    public static ThemeDetailFragment newInstance(String category, String no, boolean isShowThemesetBtn) {

        ThemeDetailFragment fragment = new ThemeDetailFragment(category, no, isShowThemesetBtn);

        Bundle args = new Bundle();

        args.putString("category", category);
        args.putString("no", no);
        args.putBoolean("isShowThemesetBtn", isShowThemesetBtn);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * <pre>
     * 현재 테마가 즐겨찾기 리스트에 추가 되어있지를 확인하여 해당 테마의 즐겨찾기 버튼 처리를 해준다.
     * 이미 즐겨찾기에 추가되어 있으면 즐겨찾기 추가 버튼을 삭제를 의미하는 버튼으로 세팅하고,
     * 즐겨찾기에 추가되어 있지 않으면 즐겨찾기 추가를 의미하는 즐겨찾기 아이콘으로 세팅한다.
     * </pre>
     */
    public void checkFavorite() {
        // Keyed on themeNo only. favoriteButton must already be bound, so this may run only after
        // onCreateView's lookups.
        if (DatabaseManager.getInstance().isExistFavorite(themeNo)) {
            isFavorite = true;
            favoriteButton.setBackgroundResource(R.drawable.btn_download_favorited);
        } else {
            isFavorite = false;
            favoriteButton.setBackgroundResource(R.drawable.btn_download_favorite);
        }
    }

    /**
     * 테마 상세 화면을 표시한다.
     */
    public void initView() {

        // 네비게이션 바의 백버튼을 세팅한다.
        backButton.setOnClickListener(new ThemeDetailBackClickListener(this));

        // Read from the local database before the request, so the favorite icon is correct while
        // details load.
        checkFavorite();

        GetThemeDetailDao dao = new GetThemeDetailDao();

        dao.setCategory(this.category);
        dao.setNo(this.themeNo);

        // Shown before execute so the dialog covers the whole request.
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new ThemeDetailCallback(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments override the constructor values. After recreation they are the only source of
        // category, no and isShowThemesetBtn.
        if (getArguments() != null) {
            this.category = getArguments().getString("category");
            this.themeNo = getArguments().getString("no");
            this.showThemesetLink = getArguments().getBoolean("isShowThemesetBtn");
        }

        View rootView = null;

        rootView = inflater.inflate(R.layout.fragment_theme_detail, container, false);

        // 백버튼을 세팅한다.
        this.backButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_detail_top_navi_btn_back);
        this.subjectText = (TextView) rootView.findViewById(R.id.fragment_theme_detail_top_navi_title);

        this.artistNameText = (TextView) rootView.findViewById(R.id.fragment_theme_detail_top_navi_name);
        this.artistProfileImage = (ImageView) rootView.findViewById(R.id.fragment_theme_detail_top_navi_profile_image);
        this.thumbnailsLayout = (FixedHeightLinearLayout) rootView.findViewById(R.id.fragment_theme_detail_thumbnails);

        this.downloadButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_detail_btn_download);
        this.themesetButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_detail_btn_themeset);
        this.favoriteButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_detail_btn_favorite);

        this.shareButton = (ImageButton) rootView.findViewById(R.id.fragment_theme_detail_btn_share);

        // Must come after every lookup, because initView and checkFavorite dereference backButton
        // and favoriteButton.
        initView();

        return rootView;
    }

}
