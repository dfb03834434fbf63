/*
 * Checks the settings screen reached from the side menu: the push switch, cache and APK removal,
 * the version and terms rows, and logout. Before each test, start() prepares the device with
 * AppHarness.phone(), launches MainActivity and calls open(), which waits until the push checkbox
 * exists. Every test then works on the shared main field. The push test reopens the screen to
 * prove the switch state is stored. The removal test answers each confirmation dialog with both
 * buttons, and logout is checked through the splash activity it starts for a result.
 */
package com.melravan.planet.setting;

import static com.melravan.planet.AppHarness.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.activity.SplashActivity;
import com.melravan.planet.common.gcm.GCMIntentService;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.DownloadStorageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen (side menu 7, L): push switch, cache and APK removal, version, terms rows, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

	private MainActivity main;

	@Before
	public void start() throws Exception {
		// phone() must run before start() so the activity launches on the prepared device; its
		// return value is not needed in this suite.
		AppHarness.phone();
		main = AppHarness.start();
		open();
	}

	@Test
	public void pushSwitchIsKeptAndSilencesThePushService() {
		NotificationManager shown = main.getSystemService(NotificationManager.class);
		((CheckBox) main.findViewById(R.id.fragment_setting_push_chkbox)).performClick();
		// The switch is now off, so this push must produce no notification; the next assertion
		// reads the same NotificationManager.
		push();
		assertEquals(0, shadowOf(shown).size());
		// Going back and reopening rebuilds the screen, so the unchecked box read next comes from
		// the stored setting and not from the old view.
		main.onBackPressed();
		open();
		CheckBox box = (CheckBox) main.findViewById(R.id.fragment_setting_push_chkbox);
		assertFalse(box.isChecked());
		box.performClick();
		push();
		// The count is 1 because the earlier push was dropped; only the push sent after
		// re-checking shows.
		assertEquals(1, shadowOf(shown).size());
	}

	@Test
	public void removeCacheAndApksDeleteOnlyWhenConfirmed() throws Exception {
		// the image loader's cache, on the mounted storage
		File cache = ImageLoader.getInstance().getDiskCache().getDirectory();
		// The file sits in a subfolder, so the test can see that folder removed while the cache
		// directory itself is kept.
		File cached = new File(cache, "images/1");
		// a kakaotalk theme's APK downloaded in this process
		File apk = new File(DownloadStorageUtil.getDirPath("kakaotalk"), "t.apk");
		// Each call must return true, and mkdirs and createNewFile return false for things that
		// already exist, so this needs a storage with no leftovers from a previous run.
		assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile() && apk.getParentFile().mkdirs() && apk.createNewFile());
		answer(R.id.fragment_setting_btn_remove_cache, DialogInterface.BUTTON_NEGATIVE);
		answer(R.id.fragment_setting_btn_remove_apk, DialogInterface.BUTTON_NEGATIVE);
		// Answering with the negative button must leave both files in place.
		assertTrue(cached.exists() && apk.exists());
		answer(R.id.fragment_setting_btn_remove_cache, DialogInterface.BUTTON_POSITIVE);
		assertFalse(cached.getParentFile().exists());
		// The positive answer empties the cache but keeps its directory.
		assertTrue(cache.isDirectory());
		answer(R.id.fragment_setting_btn_remove_apk, DialogInterface.BUTTON_POSITIVE);
		assertFalse(apk.getParentFile().exists());
	}

	@Test
	public void versionAndTermsRowsShowWhatTheyName() {
		assertEquals("1.0.0", text(R.id.fragment_setting_version_text));
		// rows and contents are paired by index, e.g. index 1 is the privacy row with the text
		// "Privacy policy".
		int[] rows = {R.id.fragment_setting_btn_terms, R.id.fragment_setting_btn_privacy, R.id.fragment_setting_btn_email_denied};
		String[] contents = {"Terms of service", "Privacy policy", "Location terms"};
		for (int i = 0; i < rows.length; i++) {
			main.findViewById(rows[i]).performClick();
			// The terms text loads after the click, so the loop waits up to 10000 ms for non-empty
			// content before comparing.
			pump(() -> main.findViewById(R.id.fragment_terms_content) != null && text(R.id.fragment_terms_content).length() > 0, 10000);
			assertEquals(contents[i], text(R.id.fragment_terms_content).trim());
			main.onBackPressed();
			// Waits for the settings rows to return before the next row is clicked.
			pump(() -> main.findViewById(rows[0]) != null, 5000);
		}
	}

	@Test
	public void logoutForgetsTheAccountAndRestartsTheSplash() {
		main.findViewById(R.id.fragment_setting_btn_logout).performClick();
		assertNull(CommonUtil.getUserEmail(main));
		pump(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0, 5000);
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// When a fragment starts an activity for a result, the support library puts the fragment's
		// index above the low 16 bits of the request code, so masking with 0xffff leaves the 3001
		// the app asked for.
		assertEquals(3001, started.requestCode & 0xffff);
		// The splash is built from the intent logout started, and the test passes once its login
		// area becomes visible within 20000 ms.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started.intent).setup().get();
		pump(() -> splash.findViewById(R.id.login_area).getVisibility() == View.VISIBLE, 20000);
	}

	private void open() {
		main.getSlidingMenu().showMenu();
		((ListView) main.getSlidingMenu().getMenu().findViewById(R.id.main_sidemenu_list)).performItemClick(null, 6, 0);
		pump(() -> main.findViewById(R.id.fragment_setting_push_chkbox) != null, 5000);
	}

	/** Taps the row and answers its confirmation dialog with the button. */
	private void answer(int row, int button) {
		main.findViewById(row).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		AppHarness.settle(50);
	}

	/** An app push as the push service receives it. */
	private static void push() {
		Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("melravan_push", "1").putExtra("message", "Hi");
		// handleIntent runs the service's work at once on the test thread, so the notification
		// count can be read straight after.
		Robolectric.buildIntentService(GCMIntentService.class, received).create().handleIntent();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
