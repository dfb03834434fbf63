/*
 * Creates an AdMob banner in code, anchors it to the bottom of a RelativeLayout, starts loading
 * it, and places a given content view above it. The banner size depends on the screen height in
 * dp.
 */
package com.melravan.planet.util.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SmartAdsUtil {

	public static AdView initAdmob(Activity activity, RelativeLayout relLayout, int adId, String adUnitId, View v) {

		// 디바이스의 높이값을 알기 위한 DisplayMetrics 설정
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		AdView ad = new AdView(activity);
		// The id must be set before the ABOVE rule at the end of the method refers to it.
		ad.setId(adId);
		// 화면 높이가 720dp를 넘으면 일반 배너, 그 외에는 스마트 배너 적용
		if (dm != null && Math.round(dm.heightPixels / dm.density) > 720) {
			// Example: 2560 px at density 2.0 is 1280 dp, so a plain BANNER is used; 1920 px at
			// density 3.0 is 640 dp, so a SMART_BANNER is used.
			ad.setAdSize(AdSize.BANNER);
		} else {
			ad.setAdSize(AdSize.SMART_BANNER);
		}
		ad.setAdUnitId(adUnitId);
		ad.setBackgroundColor(Color.BLACK);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		LayoutParams adParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ad.setLayoutParams(adParams);

		relLayout.addView(ad);
		ad.loadAd(adRequest);

		// A view without layout params is left untouched.
		LayoutParams params = v.getLayoutParams() == null ? null : (RelativeLayout.LayoutParams) v.getLayoutParams();
		if (params != null) {
			params.addRule(RelativeLayout.ABOVE, ad.getId());
			v.setLayoutParams(params);
		}
		return ad;
	}

}
