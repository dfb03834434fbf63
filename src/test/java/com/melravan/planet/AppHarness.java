package com.melravan.planet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.activity.SplashActivity;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.util.download.DownloadStorageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kr.co.belnovex.android.GCMBelnoVexManager;
import kr.co.belnovex.android.SPUtility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The host's part, for the tests and the start command: the stubs/ server on stubs/data, the
 * settings that point the app at it, a phone with network, Play services and an account, and the
 * app started through its launcher intent with the main looper pumped.
 */
public final class AppHarness {

	public static final String ACCOUNT = "buddy@example.com";
	public static final String DEVICE_ID = "3f9a61c2d07e4b15";

	private static StubServer server;

	private AppHarness() {
	}

	/** The stand-in server, one per sandbox (the push domain is read once), put back to its seed. */
	public static StubServer server() throws Exception {
		if (server == null) {
			server = StubServer.start(new File("stubs/data/seed.json"));
			System.setProperty("melravan.api.url", server.contentBaseUrl());
			System.setProperty("belnovex.domain", server.pushDomain());
		} else {
			server.reset();
		}
		return server;
	}

	/** A fresh phone: the server reset, the app's process-wide singletons cleared, what a phone has (storage mounted too). */
	public static StubServer phone() throws Exception {
		StubServer s = server();
		setStatic(DatabaseManager.class, "instance", null);
		setStatic(GCMBelnoVexManager.class, "instance", null);
		setStatic(LoadingDialog.class, "dialog", null); // a dialog of an earlier test's activity
		// the push library's preferences and stop flag; the storage root kept per process (each test has its own storage)
		setStatic(SPUtility.class, "instance", null);
		setStatic(GCMBelnoVexManager.class, "isStopFlag", false);
		setStatic(DownloadStorageUtil.class, "storageRoot", null);
		setStatic(DownloadStorageUtil.class, "appDir", null);
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		MelravanAPI.clearCookies();
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(app.getPackageManager()).installPackage(gms);
		shadowOf(app).grantPermissions(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE,
				permission.READ_CONTACTS);
		shadowOf(AccountManager.get(app)).addAccount(new Account(ACCOUNT, "com.google"));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return s;
	}

	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Runs the main looper (and its clock) until done, for at most timeoutMs of real time. */
	public static void pump(BooleanSupplier done, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			looper.idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper for a while of real time, letting replies in flight arrive. */
	public static void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		pump(() -> System.currentTimeMillis() >= end, ms + 1000);
	}

	/** Launches the app through its launcher intent; the splash is left running. */
	public static ActivityController<MainActivity> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup();
	}

	/** The splash that the main activity started for a result, brought up as the system would. */
	public static ActivityController<SplashActivity> splashOf(Activity main) {
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		return Robolectric.buildActivity(SplashActivity.class, started.intent).setup();
	}

	/** Hands the finished splash's result back to the activity that asked for it. */
	public static void returnResult(Activity caller, Activity finished) {
		ShadowActivity s = shadowOf(finished);
		shadowOf(caller).receiveResult(finished.getIntent(), s.getResultCode(), s.getResultIntent());
	}

	/**
	 * The whole start as a person sees it: launch, the splash (the login area's start button and the
	 * account picker answered with the phone's account), and the main screen built.
	 */
	public static MainActivity start() {
		ActivityController<MainActivity> main = launch();
		SplashActivity splash = splashOf(main.get()).get();
		pump(() -> splash.isFinishing() || splash.findViewById(R.id.login_area).getVisibility() == android.view.View.VISIBLE,
				20000);
		if (!splash.isFinishing()) {
			splash.findViewById(R.id.login_btn_start).performClick();
			ShadowActivity.IntentForResult picker = shadowOf(splash).getNextStartedActivityForResult();
			shadowOf(splash).receiveResult(picker.intent, Activity.RESULT_OK,
					new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT));
			pump(splash::isFinishing, 20000);
		}
		returnResult(main.get(), splash);
		pump(() -> main.get().getSlidingMenu() != null, 10000);
		settle(300);
		return main.get();
	}

	/** Taps the index's tab at the position (0 Home, 1 Artist, 2 Hot, 3 Shop). */
	public static void tab(MainActivity main, int position) {
		((ViewGroup) ((ViewGroup) main.findViewById(R.id.tpi_header)).getChildAt(0)).getChildAt(position).performClick();
		settle(100);
	}

	/** The fragment the main screen shows now. */
	public static Fragment top(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	/** The view with this id on the shown fragment, once it is there. */
	public static View await(MainActivity main, int id) {
		pump(() -> top(main).getView() != null && top(main).getView().findViewById(id) != null, 10000);
		return top(main).getView().findViewById(id);
	}

	/** The view viewId in the row at position of the shown fragment's list listId, scrolled into place. */
	public static View row(MainActivity main, int listId, int position, int viewId) {
		RecyclerView list = (RecyclerView) await(main, listId);
		list.scrollToPosition(position);
		pump(() -> list.findViewHolderForAdapterPosition(position) != null, 10000);
		return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
	}
}
