package com.melravan.planet.fragment.ringtone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.widget.dialog.DirectApplyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Detail screen for one ringtone. Its fields are package-visible so the callback and listener
 * classes in this package can read and update them.
 */
public class RingtoneDetailFragment extends RootFragment {
	/** 이미지 로더 */
	final ImageLoader imageLoader = ImageLoader.getInstance();	
	/** 테마셋 버튼 표시 여부 */
	boolean showThemesetButton = false;
	/** 번들된 테마 */
	String themeNo = null;
	/** 즐겨찾기 여부 */
	boolean favorited = false;
	/** 적용 다이얼로그 */
	DirectApplyDialog applyDialog = null;
	/** 테마 상세보기 데이터 */
	GetThemeDetailDao.ResponseData detailData;
	
	/** Layout - 이전 */
	private ImageButton backButton;
	
	/** Layout - 타이틀 */
	TextView titleView;
	
	/** Layout - 이름 */
	TextView nameView;
	
	/** Layout - 프로필 이미지 */
	ImageView profileImageView;
	
	/** Layout - 다운로드 */
	ImageButton downloadButton;
	
	/** Layout - 떼마셋 */
	ImageButton themesetButton;
	
	/** Layout - 즐겨찾기 */
	ImageButton favoriteButton;
	
	/** Layout - 공유하기 */
	ImageButton shareButton;
	
	/** Layout - 썸네일 뷰 */
	ImageView thumbnailView;
	
	/** Layout - 썸네일 가로 */
	int thumbnailWidth;
	
	/** Layout - 썸네일 세로 */
	int thumbnailHeight;
	
	/** Layout - 유튭 멘트 */
	TextView youtubeMentView;
	
	/** Layout - 플레이 */
	FrameLayout playLayout;

	/**
	 * Empty constructor the framework uses when it recreates the fragment. In that case themeNo
	 * and the themeset flag come only from the arguments.
	 */
	public RingtoneDetailFragment() { }

	/**
	 * 테마 번호와 테마셋 버튼 표시 여부로 프래그먼트를 생성한다.
	 * 
	 * @param no 번들된 테마 번호
	 * @param isShowThemesetButton 테마셋 버튼 표시 여부
	 */
	public RingtoneDetailFragment(String no, boolean isShowThemesetButton) {
		// This constructor sets the fields directly. Only newInstance also stores them as
		// arguments, which survive recreation.
		super();
		
		this.themeNo = no;
		this.showThemesetButton = isShowThemesetButton;	}

	/**
	 * 테마 번호와 테마셋 버튼 표시 여부를 아규먼트로 설정하여 프래그먼트를 생성한다.
	 * 
	 * @param no 번들된 테마 번호
	 * @param isShowThemesetButton 테마셋 버튼 표시 여부
	 * @return RingtoneDetailFragment 상세보기
	 */
	public static RingtoneDetailFragment newInstance(String no, boolean isShowThemesetButton) {
		RingtoneDetailFragment fragment = new RingtoneDetailFragment(no, isShowThemesetButton);
		Bundle args = new Bundle();
		// The keys "no" and "isShowThemesetBtn" must match the ones read back in onCreateView.
		args.putString("no", no);
		args.putBoolean("isShowThemesetBtn", isShowThemesetButton);
		fragment.setArguments(args);
		return fragment;
	}
	
	/** 즐겨찾기 체크 */
	public void checkFavorite() {
		/** 즐겨찾기 데이터 베이스로 부터 가지고와서 체크 */
		if(DatabaseManager.getInstance().isExistFavorite(themeNo)) {
			favorited = true;
			
			favoriteButton.setBackgroundResource(R.drawable.btn_download_favorited_gray);
		}
		else {
			favorited = false;
			
			favoriteButton.setBackgroundResource(R.drawable.btn_download_favorite_gray);
		}
	}
	
	/** 뷰 초기화 */
	@SuppressLint("NewApi")
	public void initView() {
		/* 리스너 등록 */
		backButton.setOnClickListener(new RingtoneDetailBackListener(this));

		// Needs favoriteButton to be bound already. It sets the favorite drawable before the
		// detail request runs, so the button is right from the start.
		checkFavorite();
		
		GetThemeDetailDao detailDao = new GetThemeDetailDao();
		
		detailDao.setCategory("ringtone");
		detailDao.setNo(themeNo);
		
		// Every result path of RingtoneDetailCallback hides this dialog again.
		LoadingDialog.showLoadingDialog(getActivity());
		detailDao.execute(new RingtoneDetailCallback(this));
	}

	/**
	 * When arguments exist they overwrite the constructor values. When there are none, the
	 * constructor fields stand.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		/* 아규먼트 수신 */
		if(getArguments() != null) {
			Bundle bundle = getArguments();
			
			themeNo = bundle.getString("no");
			showThemesetButton = bundle.getBoolean("isShowThemesetBtn");
		}
	
		/* View Layout 설정 */
		View view = inflater.inflate(R.layout.fragment_ringtone_detail, container, false);
		
		// All views must be looked up before initView, which uses backButton and favoriteButton
		// straight away.
		backButton = (ImageButton) view.findViewById(R.id.fragment_ringtone_detail_top_navi_btn_back);
		titleView = (TextView) view.findViewById(R.id.fragment_ringtone_detail_top_navi_title);
		nameView = (TextView) view.findViewById(R.id.fragment_ringtone_detail_top_navi_name); 
		profileImageView = (ImageView) view.findViewById(R.id.fragment_ringtone_detail_top_navi_profile_image);
		downloadButton = (ImageButton) view.findViewById(R.id.fragment_ringtone_detail_btn_download);
		themesetButton = (ImageButton) view.findViewById(R.id.fragment_ringtone_detail_btn_themeset);
		favoriteButton = (ImageButton) view.findViewById(R.id.fragment_ringtone_detail_btn_favorite);
		shareButton = (ImageButton) view.findViewById(R.id.fragment_ringtone_detail_btn_share);		
		playLayout = (FrameLayout) view.findViewById(R.id.fragment_ringtone_detail_btn_play);
		thumbnailView = (ImageView) view.findViewById(R.id.fragment_ringtone_thumbnail);
		youtubeMentView = (TextView) view.findViewById(R.id.fragment_ringtone_detail_youtube_ment);
		
		/* View Layout 초기화 */
		initView();
		
		return view;
	}
}
