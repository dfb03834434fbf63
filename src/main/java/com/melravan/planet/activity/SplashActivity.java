/*
 * Startup screen that fades in the logo and decides how startup proceeds. onCreate checks the
 * network, then three storage and contacts permissions, and then starts a GetNewAppDao request
 * handled by NewAppCallback. A permission grant instead hands the device to GCMBelnoVexManager and
 * fetches default properties. Callback classes call back into the package-private dialog,
 * registration and ad methods here. The splash ends by setting a result and finishing, so a caller
 * can tell success from cancel.
 */
package com.melravan.planet.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.DoRegistrationDao;
import com.melravan.planet.api.dao.GetDefaultPropertiesDao;
import com.melravan.planet.api.dao.GetNewAppDao;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.ads.constant.AdsType;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

import java.io.UnsupportedEncodingException;
import java.util.Date;

import kr.co.belnovex.android.GCMBelnoVexManager;

public class SplashActivity extends Activity {

	/**
	 * Wall-clock milliseconds taken in onCreate; SplashStartupCallback subtracts it from the
	 * response time to see how long the splash has been up.
	 */
	long startTime;
	/**
	 * Minimum time in milliseconds the splash stays up on the success path, here four seconds.
	 */
	long minSplashDuration = 4000;

	/**
	 * Assigned only by loadAdmobInterstitial, with a new instance for each load.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Requested together under code 99; onRequestPermissionsResult judges the outcome by the first
	 * entry, write storage, because results follow this order.
	 */
	String[] requiredPermissions = new String[] {
			"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.READ_CONTACTS"
	};

	/**
	 * Returns false at the first permission that is not granted and true when all are granted; an
	 * empty array gives true.
	 */
	public static boolean hasPermissions(Activity context, String[] permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	public static void requestNecessaryPermissions(Activity context, String[] permissionsList, int permissionReqCode) {
		// Below API 23 nothing is requested, so no onRequestPermissionsResult follows from this
		// call.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        ActivityCompat.requestPermissions(context, permissionsList, permissionReqCode);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Recorded before any layout or network work, so the minimum splash time counts from
        // activity creation.
        startTime = new Date().getTime();

        setContentView(R.layout.activity_splash);

        //상단 로고 애니메이션 추가
        Animation animation1 = new AlphaAnimation(0f, 1.0f);
        // Fades the logo from transparent to opaque over 1.7 seconds, inside a set that shares
        // this animation's interpolator.
        animation1.setDuration(1700);

        AnimationSet aniSet = new AnimationSet(true);
        aniSet.addAnimation(animation1);

        ImageView imageView = (ImageView) findViewById(R.id.splash_logo);
        imageView.setAnimation(aniSet);

        // Checks run in order. No network shows the closing dialog and stops. Missing permissions
        // trigger a request, and the flow resumes in onRequestPermissionsResult. The GetNewAppDao
        // request starts only when both checks pass.
        if(!CommonUtil.isConnectedNetwork(this)) {
            showNetworkErrorDialog();
        }
        else if (!hasPermissions(this, requiredPermissions)) {
			requestNecessaryPermissions(this, requiredPermissions, 99);
		}
        else {
            new GetNewAppDao().execute(new NewAppCallback(this));
        }


    }

	/**
	 * Error dialog whose confirm button goes to ExitOnClickListener; SplashStartupCallback shows
	 * it when the server returns a failure.
	 */
	final void showUnknownErrorDialog()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set dialog message
		alertDialogBuilder.setMessage(getString(R.string.message_unknown_error));
		alertDialogBuilder.setTitle(getString(R.string.message_unknown_error_title));
		alertDialogBuilder.setPositiveButton(this
        		.getString(R.string.message_confirm), new ExitOnClickListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

	/**
	 * Shown from onCreate and on connection failures in SplashStartupCallback; its confirm button
	 * finishes the splash with RESULT_CANCELED.
	 */
	final void showNetworkErrorDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage(getString(R.string.message_not_connected_network));
		alertDialogBuilder.setTitle(getString(R.string.message_not_connected_network_title));
		alertDialogBuilder.setPositiveButton(this
				.getString(R.string.message_confirm), new SplashCloseDialogListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Shown when the server's minimum version is above the app's; confirming goes to
	 * RequiredUpdateOnClickListener instead of continuing startup.
	 */
	final void showRequiredUpdateDialog()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set dialog message
 		alertDialogBuilder.setMessage(getString(R.string.message_required_update));
 		alertDialogBuilder.setTitle(getString(R.string.message_required_update_title));
 		alertDialogBuilder.setPositiveButton(this
         		.getString(R.string.message_confirm), new RequiredUpdateOnClickListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
 		alertDialog.show();
    }

	/**
	 * Empty override, so the back key does nothing while the splash is showing.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Loads an AdMob interstitial only for APP_START and ALL; ALL falls into default and breaks
	 * there. The optional listener is attached before loadAd so it sees the load events.
	 */
	private void loadAdmobInterstitial(AdsType type, AdListener listener) {
		String ADMOB_SPLASH_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

		AdRequest adRequest = null;

		switch (type) {
			case APP_START:
			case ALL:
				interstitialAd = new InterstitialAd(this);
				adRequest = new AdRequest.Builder().build();
				interstitialAd.setAdUnitId(ADMOB_SPLASH_BANNER);

				if(listener != null)
					interstitialAd.setAdListener(listener);

				interstitialAd.loadAd(adRequest);

				if(type != AdsType.ALL)
					break;

			default:
				break;
		}
	}

	/**
	 * Prepares a Tnk interstitial under the placement name splash_banner for APP_START and ALL;
	 * any other type does nothing.
	 */
	private void loadTnkInterstitial(AdsType type, TnkAdListener listener) {
		switch (type) {
			case APP_START:
			case ALL:
				TnkSession.prepareInterstitialAd(this, "splash_banner", listener);
			default:
				break;
		}
	}

	/**
	 * Called once the permissions are granted. It hands the device to GCMBelnoVexManager with a
	 * logging listener and then starts the default-properties request handled by
	 * DefaultPropertiesCallback.
	 */
	final void registerBelnoVex() {
		GCMBelnoVexManager.getInstance(this).setDevice(new SplashNetworkLogListener(this));

		new GetDefaultPropertiesDao().execute(new DefaultPropertiesCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns true only when Google Play services are available. Otherwise it shows Google's error
	 * dialog if the user can resolve the problem, or finishes the activity if not.
	 */
	final boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						9000).show();
			} else {
				Log.i("GCM", "This device is not supported.");
				finish();
			}
			return false;
		}
		return true;
	}
	
	

	/**
	 * Picks the splash interstitial from Const.ADS_TYPE_SPLASH, compared case-insensitively. Null
	 * skips ads and finishes with RESULT_OK, admob and tnk start a load with their listeners, and
	 * any other value does nothing here.
	 */
	final void proceedWithSplashAds() {
		if (Const.ADS_TYPE_SPLASH == null) {
			setResult(RESULT_OK);
			finish();
			return;
		} else if (Const.ADS_TYPE_SPLASH.equalsIgnoreCase("admob")) {
			loadAdmobInterstitial(AdsType.APP_START, new SplashAdListener(this));
		} else if (Const.ADS_TYPE_SPLASH.equalsIgnoreCase("tnk")) {
			loadTnkInterstitial(AdsType.APP_START, new InterstitialAdListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 100 with RESULT_OK carries the chosen account name in the authAccount
		// extra, which is sent to registration; other codes and results are ignored.
		switch (requestCode) {

			case 100:
				if(resultCode == RESULT_OK) {
					registerAuthAccount(data.getStringExtra("authAccount"));
				}
				break;

			default:
				break;

		}
	}

	/**
	 * Sends the device id, app version, language and the account. The account is sent as its UTF-8
	 * bytes in Base64 with no line breaks; for example, abc becomes YWJj. A loading dialog is
	 * shown before the request, and RegistrationCallback also receives the raw account.
	 */
	private void registerAuthAccount(String authAccount) {
		DoRegistrationDao dao = new DoRegistrationDao();
		dao.setDeviceid(CommonUtil.getDeviceId(this));
		dao.setVersion(CommonUtil.getAppVersionInfo(this));
		dao.setLanguage(CommonUtil.getLanguageCode(this));

		try {
			dao.setId(Base64.encodeToString(authAccount.getBytes("UTF-8"), Base64.NO_WRAP));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		LoadingDialog.showLoadingDialog(this);
		dao.execute(new RegistrationCallback(this, authAccount));
	}

	/**
	 * Starts the default-properties request; SplashStartupCallback checks the result for a
	 * required update and then ends the splash.
	 */
	final void fetchDefaultProperties()
	{
		new GetDefaultPropertiesDao().execute(new SplashStartupCallback(this));
	}
	/**
	 * Swaps the splash area for the login area in the same layout.
	 */
	final void showLoginArea()
	{
		RelativeLayout splashArea = (RelativeLayout) findViewById(R.id.splash_area);
		splashArea.setVisibility(View.GONE);

		RelativeLayout loginArea = (RelativeLayout) findViewById(R.id.login_area);
		loginArea.setVisibility(View.VISIBLE);
	}
	/**
	 * Same request as registerAuthAccount, but the result goes to EmailRegistrationCallback.
	 */
	final void registerDevice(String authAccount) {
		DoRegistrationDao dao = new DoRegistrationDao();
		dao.setDeviceid(CommonUtil.getDeviceId(this));
		dao.setVersion(CommonUtil.getAppVersionInfo(this));
		dao.setLanguage(CommonUtil.getLanguageCode(this));

		try {
			dao.setId(Base64.encodeToString(authAccount.getBytes("UTF-8"), Base64.NO_WRAP));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		LoadingDialog.showLoadingDialog(this);
		dao.execute(new EmailRegistrationCallback(this, authAccount));
	}

	/**
	 * Repeats the permission request with the same code 99, so the answer comes back to
	 * onRequestPermissionsResult.
	 */
	public void restartPermission() {
		requestNecessaryPermissions(this, requiredPermissions, 99);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 99:
			{
				// A grant is judged by the first result alone. An empty array counts as a denial
				// and shows a dialog saying the basic permissions are required, with a retry
				// button and an exit button.
				if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
					registerBelnoVex();
				} else {
					AlertDialog.Builder build = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
					build.setTitle("권한").setMessage("누리 서비스를 이용하기 위해서는 기본권한을 허용해주셔야 합니다.\n\n[설정] > [권한] 에서도 권한을 수정하실 수 있습니다.")
							.setPositiveButton(getString(R.string.message_confirm), new PermissionRetryListener(this))
							.setNegativeButton("종료", new FinishOnClickListener(this))
							.show();
				}
			} break;
		}
	}

}
