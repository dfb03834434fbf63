/*
 * Exercises the splash's start sequence under Robolectric against the stub server: the network and
 * permission checks, the retired-app and minimum-version checks, intro.php's results, account
 * login, device registration and push registration. open() launches the main activity through
 * AppHarness and takes the splash it started, press() waits for an alert with a given message and
 * clicks one of its buttons, and assertAppClosed() hands the splash's non-OK result back to the
 * launcher and checks that both closed. Stub replies are edited with page() before open(), so the
 * splash reads the edited values.
 */
package com.melravan.planet.activity;

import static com.melravan.planet.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melravan.planet.R;
import com.melravan.planet.common.Common;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.gcm.GCMIntentService;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.common.comparator.VersionComprator;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The start: the splash's checks, intro.php, login/registration, the splash ad and push registration. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	/**
	 * The three permissions denied in the refusal test, passed back in the same order in each
	 * permission result.
	 */
	private static final String[] PERMS = {permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE,
			permission.READ_CONTACTS};

	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<MainActivity> main;
	private SplashActivity splash;

	/**
	 * Sets a string property on a stub page under the store's lock and returns the page object, so
	 * callers can add values of other types to it.
	 */
	private static JsonObject page(StubServer s, String name, String key, String value) {
		synchronized (s.store()) {
			JsonObject p = s.store().getAsJsonObject("pages").getAsJsonObject(name);
			p.addProperty(key, value);
			return p;
		}
	}

	private void open() {
		// launch() returns the main activity's controller, and splashOf takes the splash that this
		// activity started.
		main = launch();
		splash = splashOf(main.get()).get();
	}

	/** Waits for the dialog with this message and presses one of its buttons (its listener runs from the looper). */
	private AlertDialog press(int message, int button) {
		// A message of 0 accepts any alert. Otherwise the latest alert's message must equal that
		// string resource, and the wait lasts up to 20000 ms.
		pump(() -> ShadowAlertDialog.getLatestAlertDialog() != null && (message == 0
				|| splash.getString(message).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 20000);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		// Idling runs the work the button's listener posts before the caller checks its effects.
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}

	/** The splash ended without OK, and the launcher closed with it. */
	private void assertAppClosed() {
		// The splash must be finishing with a result other than RESULT_OK. returnResult delivers
		// that result to the main activity, which must then finish without having built its
		// sliding menu.
		assertTrue(splash.isFinishing() && shadowOf(splash).getResultCode() != Activity.RESULT_OK);
		returnResult(main.get(), splash);
		assertTrue(main.get().isFinishing() && main.get().getSlidingMenu() == null);
	}

	/**
	 * A plain substring search on the rows' JSON text for "key":"value", so it matches only
	 * string-valued fields.
	 */
	private static boolean has(StubServer s, JsonArray rows, String key, String value) {
		synchronized (s.store()) {
			return rows.toString().contains("\"" + key + "\":\"" + value + "\"");
		}
	}

	@Test
	public void noNetworkShowsTheDialogAndCloses() throws Exception {
		phone();
		// With no active network, the splash shows the not-connected dialog, and its positive
		// button closes the app.
		shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open();
		press(R.string.message_not_connected_network, AlertDialog.BUTTON_POSITIVE);
		assertAppClosed();
	}

	@Test
	public void refusedPermissionsAskAgainOrExit() throws Exception {
		phone();
		shadowOf(app).denyPermissions(PERMS);
		open();
		ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
		assertEquals(99, first.requestCode);
		// -1 is the denied result for each permission. The first refusal shows a dialog whose
		// positive button requests again, giving a new request object; the second refusal's
		// negative button closes the app.
		splash.onRequestPermissionsResult(99, PERMS, new int[] {-1, -1, -1});
		press(0, AlertDialog.BUTTON_POSITIVE);
		assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
		splash.onRequestPermissionsResult(99, PERMS, new int[] {-1, -1, -1});
		press(0, AlertDialog.BUTTON_NEGATIVE);
		assertAppClosed();
	}

	@Test
	public void aRetiredAppOpensTheNewAppsStorePage() throws Exception {
		StubServer s = phone();
		// newapp.php answering resultvalue "0" with a new_app package makes the splash open the
		// store page for that package.
		page(s, "newapp.php", "resultvalue", "0");
		page(s, "newapp.php", "new_app", "com.example.newplanet");
		open();
		pump(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
		assertEquals("market://details?id=com.example.newplanet", shadowOf(splash).getNextStartedActivity().getDataString());
	}

	@Test
	public void aMinVersionAboveTheAppsForcesTheUpdate() throws Exception {
		// The comparator places "1.0.10" after "1.0.9" (see the last test), and this min_version
		// forces the update dialog. Its positive button opens the app's own store page and then
		// the app closes.
		page(phone(), "intro.php", "min_version", "1.0.10");
		open();
		press(R.string.message_required_update, AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.melravan.planet", shadowOf(splash).getNextStartedActivity().getDataString());
		assertAppClosed();
	}

	@Test
	public void aFailedIntroShowsTheErrorAndCloses() throws Exception {
		// intro.php answering resultvalue "0" leads to the unknown-error dialog and closes the
		// app.
		page(phone(), "intro.php", "resultvalue", "0");
		open();
		press(R.string.message_unknown_error, AlertDialog.BUTTON_POSITIVE);
		assertAppClosed();
	}

	@Test
	public void anUnreachableIntroShowsTheNetworkErrorAndCloses() throws Exception {
		StubServer s = phone();
		open();
		// Waits until the login button has its listener, so the start sequence has got that far
		// before the server address changes.
		pump(splash.findViewById(R.id.login_btn_start)::hasOnClickListeners, 20000);
		// the push registration asks intro.php again, and this time finds no server
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		// Points the API base property at the dead port. The finally block restores the stub's URL
		// even when the press fails.
		System.setProperty("melravan.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/mobile_app");
		try {
			splash.registerBelnoVex();
			press(R.string.message_not_connected_network, AlertDialog.BUTTON_POSITIVE);
		} finally {
			System.setProperty("melravan.api.url", s.contentBaseUrl());
		}
		assertAppClosed();
	}

	@Test
	public void introPropertiesAreKept() throws Exception {
		// download_banner is set as a string, and notice, guide and cogulshop_ad are added as
		// numbers on the same page object.
		JsonObject intro = page(phone(), "intro.php", "download_banner", "tnk");
		intro.addProperty("notice", 3);
		intro.addProperty("guide", 0);
		intro.addProperty("cogulshop_ad", 1);
		// The three flags start false, so true values afterwards can only come from start()
		// reading intro.php.
		Const.isShowingKeukeyMenu = Const.isShowingTouchWizMenu = Const.isShowingMelravanShopAds = false;
		start();
		assertEquals("tnk", Const.ADS_TYPE_DOWNLOAD);
		assertTrue(Common.noticeNewCount == 3 && Common.guideNewCount == 0);
		assertTrue(Const.isShowingKeukeyMenu && Const.isShowingTouchWizMenu && Const.isShowingMelravanShopAds);
		assertEquals("Spring picks", Common.getMainBannerList().get(0).getName());
		assertEquals("21", Common.getExitBannerList().get(0).getNo());
		assertEquals(1, Common.getGeneralListAdsInfo().size());
	}

	@Test
	public void loginRegistersTheAccountAndLaterStartsRegisterTheDeviceAgain() throws Exception {
		StubServer s = phone();
		open();
		// Raised to 10000 ms so the login area is still hidden after the replies arrive, which the
		// next check needs.
		splash.minSplashDuration = 10000; // longer than the replies take
		View start = splash.findViewById(R.id.login_btn_start), area = splash.findViewById(R.id.login_area);
		pump(start::hasOnClickListeners, 20000);
		// the login area waits for the splash's minimum time
		assertEquals(View.GONE, area.getVisibility());
		pump(() -> area.getVisibility() == View.VISIBLE, 20000);
		start.performClick();
		// The account picker is started for a result with request code 100, and the reply carries
		// the chosen account in its authAccount extra.
		ShadowActivity.IntentForResult picker = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(100, picker.requestCode);
		shadowOf(splash).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("authAccount", "new@example.com"));
		pump(splash::isFinishing, 20000);
		assertEquals("new@example.com", CommonUtil.getUserEmail(splash));
		JsonArray users = s.store().getAsJsonArray("users");
		// Login must have stored a users row with this account and this device's id.
		assertTrue(has(s, users, "userid", "new@example.com") && has(s, users, "deviceid", DEVICE_ID));
		synchronized (s.store()) {
			// Removes users row 1 before the second start, under the store's lock.
			users.remove(1);
		}
		// the next start registers the stored account's device again, without the login area
		open();
		pump(splash::isFinishing, 20000);
		assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
		assertEquals(View.GONE, splash.findViewById(R.id.login_area).getVisibility());
		assertTrue(has(s, users, "userid", "new@example.com"));
	}

	@Test
	public void aDeviceOfAnotherAccountIsRefusedAndTheEmailRemoved() throws Exception {
		StubServer s = phone();
		synchronized (s.store()) {
			// Gives the stub's first users row this device's id while the stored e-mail is a
			// different account, which leads to the duplicated-device dialog.
			s.store().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("deviceid", DEVICE_ID);
		}
		CommonUtil.setUserEmail(app, "other@example.com");
		open();
		press(R.string.msg_duplicated_device_id, AlertDialog.BUTTON_POSITIVE);
		assertNull(CommonUtil.getUserEmail(splash));
		// After the stored e-mail is cleared, the splash must still be open 500 ms later.
		settle(500);
		assertFalse(splash.isFinishing());
	}

	@Test
	public void theSplashAdStandInHandsOverToTheMainScreen() throws Exception {
		// With splash_banner set to this type and an account stored, the splash must finish with
		// RESULT_OK, and once that result reaches the main activity, the activity builds its pager
		// and keeps running.
		page(phone(), "intro.php", "splash_banner", "admob");
		CommonUtil.setUserEmail(app, ACCOUNT);
		open();
		pump(splash::isFinishing, 20000);
		assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
		returnResult(main.get(), splash);
		pump(() -> main.get().findViewById(R.id.vp_pages) != null, 10000);
		assertFalse(main.get().isFinishing());
	}

	@Test
	public void pushRegistrationReachesBothServers() throws Exception {
		StubServer s = phone();
		open();
		// The splash starts a service whose intent carries registration_id. Running
		// GCMIntentService with that same intent must register the id both in the stub's devices
		// list and in its push devices list.
		pump(() -> shadowOf(app).peekNextStartedService() != null, 20000);
		Intent registration = shadowOf(app).getNextStartedService();
		String id = registration.getStringExtra("registration_id");
		Robolectric.buildService(GCMIntentService.class, registration).create().startCommand(0, 1);
		pump(() -> has(s, s.store().getAsJsonArray("devices"), "registrationid", id)
				&& has(s, s.store().getAsJsonObject("push").getAsJsonArray("devices"), "device", id), 20000);
		assertTrue(has(s, s.store().getAsJsonArray("devices"), "deviceid", DEVICE_ID));
	}

	@Test
	public void versionsCompareByNumberPartByPart() {
		VersionComprator v = new VersionComprator();
		// Parts compare as numbers, so 10 ranks above 9, and in these asserts "2.0" equals "2".
		assertTrue(v.compare("1.10", "1.9") > 0);
		assertTrue(v.compare("1.0.9", "1.0.10") < 0);
		assertEquals(0, v.compare("2.0", "2"));
	}
}
