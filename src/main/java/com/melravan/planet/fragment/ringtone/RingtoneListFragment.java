/*
 * Shows the ringtone list screen: a title, menu and search buttons, and a tab strip above a view
 * pager. onCreateView inflates the layout and looks up the widgets before calling initView,
 * because initView sets text and listeners on them. initView then shows a loading dialog and
 * requests the ringtone categories with the app version and language code, giving the request a
 * callback that holds this fragment. The tab strip, view pager and category are package-visible
 * fields.
 */
package com.melravan.planet.fragment.ringtone;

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

public class RingtoneListFragment extends RootFragment {
	/** 카테고리 */
	String category = "ringtone";
	
	/** Layout - 타이틀 TSF */
	PagerSlidingTabStrip tabStrip;
	
	/** Layout - 콘텐츠 뷰 페이저 */
	ViewPager viewPager;
	
	/** Layout - 타이틀 */
	private TextView titleView;
	
	/** Layout - 검색 */
	private ImageButton searchButton;
	
	/** Layout - 메뉴 */
	private ImageButton menuButton;
	
	/** 슬라이딩 사용 여부를 설정한다. */
	public RingtoneListFragment() {
		// Setting arguments in the constructor means every instance carries the sliding-menu flag,
		// including ones the framework recreates through this no-argument constructor.
		super();
		
		Bundle args = new Bundle();
		args.putBoolean("isSlidingMenuUsingSoftKeyToggle", true);
		
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		/* View Layout 설정 */
		View view = inflater.inflate(R.layout.fragment_ringtone_list, container, false);
		
		titleView = (TextView) view.findViewById(R.id.fragment_ringtone_top_navi_title);
		searchButton = (ImageButton) view.findViewById(R.id.fragment_ringtone_top_navi_btn_search);
		menuButton = (ImageButton) view.findViewById(R.id.fragment_ringtone_top_navi_btn_menu);
		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.fragment_ringtone_tpi_header);
		viewPager = (ViewPager) view.findViewById(R.id.fragment_ringtone_vp_pages);
		
		/* View Layout 초기화 */
		initView();
		
		return view;
	}

	/** 뷰 초기화 */
	public void initView() {
		// This relies on the view lookups in onCreateView; calling initView before them would
		// throw on the null views.
		titleView.setText(getResources().getString(R.string.fragment_ringtone_title));
		
		menuButton.setOnClickListener(new RingtoneListMenuClickListener(this));
		searchButton.setOnClickListener(new RingtoneListSearchClickListener(this));
		
		/* 인디케이터 가져오는 API 호출 */
		GetThemeCategoryDao getThemeCategoryDao = new GetThemeCategoryDao();
		getThemeCategoryDao.setCategory(category);
		getThemeCategoryDao.setVersion(CommonUtil.getAppVersionInfo(getActivity()));
		getThemeCategoryDao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
		
		LoadingDialog.showLoadingDialog(getActivity());
		getThemeCategoryDao.execute(new RingtoneCategoryCallback(this));
	}
}
