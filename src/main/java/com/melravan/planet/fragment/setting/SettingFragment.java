/*
 * Builds the settings screen. onCreateView inflates the layout, looks up each row and control, and
 * opens the private "settings" shared preferences. It then calls initView, which gives each row
 * its own listener class from this package and shows the app version. The push checkbox starts
 * from the stored "is_received_push" flag, and its listener writes changes back to the same
 * preferences. Each listener receives this fragment and reaches the activity, strings and
 * preferences through it.
 */
package com.melravan.planet.fragment.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

public class SettingFragment extends RootFragment {

	private ImageButton backButton;		
	private CheckBox pushCheckBox;
	private TextView versionText;

	private RelativeLayout logoutLayout;
	private RelativeLayout logoutArea;
	private RelativeLayout removeCacheLayout;		
	private RelativeLayout removeApkLayout;
	private RelativeLayout versionLayout;
	private RelativeLayout termsLayout;
	private RelativeLayout privacyLayout;
	private RelativeLayout emailDeniedLayout;
	private RelativeLayout adsLayout;

	/**
	 * Package-private so PushCheckedChangeListener can write to it; null until onCreateView
	 * assigns it.
	 */
	SharedPreferences settingsPrefs; 
	
	/**
	 * Takes no arguments; the fragment gathers what it needs when its view is created.
	 */
	public static SettingFragment newInstance() {
		SettingFragment fr = new SettingFragment();
		
		return fr;
	}	
	
	/**
	 * Must run only after onCreateView has found the views and opened settingsPrefs, since it
	 * dereferences both.
	 */
	public void initView() {
		backButton.setOnClickListener( new BackClickListener(SettingFragment.this) );
		
		logoutLayout.setOnClickListener( new LogoutClickListener(SettingFragment.this) );
		
		removeCacheLayout.setOnClickListener( new RemoveCacheClickListener(SettingFragment.this) );
		
		removeApkLayout.setOnClickListener( new RemoveApkClickListener(SettingFragment.this) );
		
		versionText.setText( CommonUtil.getAppVersionInfo( getActivity() ) );

		termsLayout.setOnClickListener( new TermsClickListener(SettingFragment.this) );

		privacyLayout.setOnClickListener( new PrivacyClickListener(SettingFragment.this) );
		
		emailDeniedLayout.setOnClickListener( new EmailDeniedClickListener(SettingFragment.this) );
		
		adsLayout.setOnClickListener( new AdsClickListener(SettingFragment.this) );
		
		// An unset flag reads as true, so push starts switched on.
		boolean isOn = settingsPrefs.getBoolean("is_received_push", true);
		
		// The checkbox is set before its listener is attached, so loading the stored value does
		// not trigger a write back to preferences.
		pushCheckBox.setChecked(isOn);
		
		pushCheckBox.setOnCheckedChangeListener(new PushCheckedChangeListener(SettingFragment.this));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
		
		backButton = (ImageButton)rootView.findViewById( R.id.fragment_setting_top_navi_btn_back );
		
		versionText = (TextView)rootView.findViewById( R.id.fragment_setting_version_text );
		
		versionLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_version );
		
		logoutArea = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_logout_area );
		logoutLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_logout );
		
		pushCheckBox = (CheckBox)rootView.findViewById( R.id.fragment_setting_push_chkbox );
		
		removeApkLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_remove_apk );
		
		removeCacheLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_remove_cache );
		
		termsLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_terms );
		
		privacyLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_privacy );
		
		emailDeniedLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_email_denied );
		
		adsLayout = (RelativeLayout)rootView.findViewById( R.id.fragment_setting_btn_ads );
		

		// Context.MODE_PRIVATE keeps the "settings" file readable only by this app. It is assigned
		// before initView because initView reads the push flag from it.
		settingsPrefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
		
		initView();
		
		return rootView;
	}
}
