/*
 * Feeds GCMIntentService the intents GCM would send, reads the resulting notifications from
 * NotificationManager and fires their content intents. It also calls the push library's
 * GCMBelnoVexManager directly and checks the records the stub push server keeps in its store.
 * setDevice completes only after a registration has been delivered: registrationAskedFor answers
 * the app's own register request, and registeredAs supplies a chosen token and then calls
 * setDevice. Library calls go through call, which hands a Reply listener to the request and waits
 * until Reply.done is set. push reads the server's records as JSON text for substring checks.
 */
package com.melravan.planet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.CheckBox;

import com.google.android.gcm.GCMRegistrar;
import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.activity.SplashActivity;
import com.melravan.planet.common.gcm.GCMIntentService;

import java.net.URLEncoder;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;
import java.util.function.Consumer;

import kr.co.belnovex.android.BelnoVexBasedActivity;
import kr.co.belnovex.android.GCMBelnoVexManager;
import kr.co.belnovex.android.NetworkUtility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/**
 * N: a push message reaching GCMIntentService as GCM delivers it, its notification and its tap.
 * Q: the push library's public calls (GCMBelnoVexManager) against the push server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

	/**
	 * Actions of GCM's message and registration intents, as the service receives them.
	 */
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

	private StubServer server;
	private Application app;
	/**
	 * Default shared preferences, where the library keeps the IDX, TOKEN, IDENTITY, ENABLE and
	 * stats-date values these tests check.
	 */
	private SharedPreferences prefs;
	private NotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		server = AppHarness.phone();
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void libraryPushShowsItsPictureAndItsTapChecksThePush() throws Exception {
		AppHarness.start();
		String token = registrationAskedFor();
		// receive URL-encodes the code string. The message arrives already encoded, and its
		// line-break tag and plus signs must show as a newline and spaces.
		Notification n = receive("CD:1;IM:1;PT:N", "Hello%3Cbr%3Enew+themes+are+here", "1", "m1");
		assertNotNull(n.extras.get(NotificationCompat.EXTRA_PICTURE));
		assertEquals("Hello\nnew themes are here", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());

		// The tap's intent carries the message id and the mode.
		n.contentIntent.send();
		Intent tap = shadowOf(app).getNextStartedActivity();
		assertEquals("m1 N", tap.getStringExtra("push_message_id") + " " + tap.getStringExtra("push_message_mode"));
		Robolectric.buildActivity(MainActivity.class, tap).create();
		// Creating MainActivity from the tap must lead to a messages record holding this device's
		// token.
		AppHarness.pump(() -> push("messages").contains(token), 15000);
	}

	@Test
	public void plainPushShowsItsTextAndItsTapStartsTheAppWithoutALink() throws Exception {
		AppHarness.start();
		String token = registrationAskedFor();
		Notification n = receive("CD:2;IM:0;PT:N", "The+spring+set+is+out", "0", "m2");
		assertEquals("The spring set is out", n.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());

		// From here on, starting an activity not declared in the manifest throws, so the tap must
		// resolve to a real activity.
		shadowOf(app).checkActivities(true);
		n.contentIntent.send();
		// The tapped start shows the splash first. Its result is handed back once it finishes,
		// after which the main screen has its sliding menu.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		SplashActivity splash = AppHarness.splashOf(main.get()).get();
		AppHarness.pump(splash::isFinishing, 20000);
		AppHarness.returnResult(main.get(), splash);
		assertNotNull(main.get().getSlidingMenu());
		AppHarness.pump(() -> push("messages").contains(token), 15000);
	}

	@Test
	public void ownPushShowsItsPictureOrTextWithItsLinkAndThePushSwitchSilencesIt() throws Exception {
		MainActivity main = AppHarness.start();
		// A payload marked as the app's own push, with an image on the stub server, must show with
		// a picture.
		deliver(new Intent(RECEIVE).putExtra("melravan_push", "1").putExtra("message", "봄 세트").putExtra("img", server.pushDomain() + "/files/b.png"));
		assertNotNull(shown().extras.get(NotificationCompat.EXTRA_PICTURE));
		// shown returns the first active notification, so the previous one is cleared first.
		notifications.cancelAll();
		Intent own = new Intent(RECEIVE).putExtra("melravan_push", "1").putExtra("message", "새 테마가 나왔어요")
				.putExtra("link", "http://example.com/event");
		deliver(own);
		Notification n = shown();
		assertEquals("새 테마가 나왔어요", n.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
		n.contentIntent.send();
		Intent tap = shadowOf(app).getNextStartedActivity();
		assertEquals("http://example.com/event", tap.getDataString());
		// its message id is empty: nothing is checked with the push server
		ShadowLog.clear();
		Robolectric.buildActivity(MainActivity.class, tap).create();
		AppHarness.settle(1000);
		assertTrue(ShadowLog.getLogsForTag("").isEmpty());

		notifications.cancelAll();
		main.showSettingFragment();
		AppHarness.pump(() -> main.findViewById(R.id.fragment_setting_push_chkbox) != null, 10000);
		((CheckBox) main.findViewById(R.id.fragment_setting_push_chkbox)).performClick();
		// Clicking the checkbox above turned pushes off, so the same delivery must show nothing
		// even after a second of waiting.
		deliver(own);
		AppHarness.settle(1000);
		assertEquals(0, notifications.getActiveNotifications().length);
	}

	@Test
	public void setDeviceWaitsForTheTokenThenRegistersAndATokenChangeKeepsTheDevice() {
		GCMBelnoVexManager manager = GCMBelnoVexManager.getInstance(app);
		Reply first = new Reply();
		manager.setDevice(first);
		// With no token yet, five seconds of main-looper time must pass without the call
		// completing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse("no token yet: retried, nothing sent", first.done);

		String token = registrationAskedFor();
		// The pending setDevice completes once the token arrives, with no second call.
		AppHarness.pump(() -> first.done, 15000);
		assertEquals("200", first.code);
		assertTrue(push("devices").contains("{\"idx\":\"2\",\"appid\":\"stub-app-key\",\"device\":\"" + token + "\""));
		// The device index is kept in preferences, and the stub's own devices record stores the
		// same token as registrationid.
		assertEquals("2", prefs.getString("IDX", null));
		assertTrue(server.store().get("devices").toString().contains("\"registrationid\":\"" + token + "\""));
		// A repeat with an unchanged token answers 504.
		assertEquals("504", call(manager::setDevice).code);

		// With a new registration id, setDevice answers 200 and keeps index 2 with the new token,
		// so the device is updated rather than added.
		deliver(new Intent(REGISTRATION).putExtra("registration_id", "gcm-renewed"));
		AppHarness.pump(() -> "gcm-renewed".equals(GCMRegistrar.getRegistrationId(app)), 10000);
		assertEquals("200", call(manager::setDevice).code);
		assertTrue(push("devices").contains("{\"idx\":\"2\",\"appid\":\"stub-app-key\",\"device\":\"gcm-renewed\""));
		assertEquals("gcm-renewed", prefs.getString("TOKEN", null));

		// With no active network, the call answers with an empty code.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("", call(manager::setDevice).code);
	}

	@Test
	public void pushListPagesContentImageTagsIdentityAndPushSwitch() throws Exception {
		GCMBelnoVexManager manager = registeredAs("gcm-buddy");
		// The list puts m2 first, marked opened; row 1 is m1, whose content shows the line break
		// as a newline.
		Reply list = call(manager::getPushList);
		JSONArray rows = (JSONArray) list.data;
		assertEquals(2, rows.length());
		assertEquals("m2", rows.getJSONObject(0).getString("msgtag"));
		assertEquals("Y", rows.getJSONObject(0).getString("opened"));
		assertEquals("Hello\nnew themes are here", rows.getJSONObject(1).getString("content"));

		// Page 2 at one row per page gives two pages in all and holds m1.
		Reply page = call(r -> manager.getPushListPage(2, 1, r));
		assertEquals(Integer.valueOf(2), page.pages);
		assertEquals("m1", ((JSONArray) page.data).getJSONObject(0).getString("msgtag"));

		JSONObject content = (JSONObject) call(r -> manager.getPushContent("m1", "N", r)).data;
		assertEquals("http://example.com/news/1", content.getString("link"));
		assertEquals(server.pushDomain() + "/files/b.png", content.getString("imgurl"));
		// The content's image URL feeds getAttatchedImageURL, while getAttatchedImage fetches by
		// message tag; each must return data.
		assertNotNull(call(r -> manager.getAttatchedImageURL(content, r)).data);
		assertNotNull(call(r -> manager.getAttatchedImage("m1", r)).data);

		assertEquals("200", call(r -> manager.setTag("sale", r)).code);
		assertEquals("200", call(r -> manager.removeTag("news", r)).code);
		// Removing a tag that is already gone answers 404.
		assertEquals("404", call(r -> manager.removeTag("news", r)).code);
		// The device keeps only "sale"; the server's tag list totals two.
		assertEquals("[\"sale\"]", call(manager::getDeviceTag).data.toString());
		assertEquals(Integer.valueOf(2), call(manager::getAllTag).total);

		assertEquals("200", call(r -> manager.setIdentity("fan@example.com", r)).code);
		assertTrue(push("devices").contains("\"identity\":\"fan@example.com\""));
		// Setting the same identity again answers 504.
		assertEquals("504", call(r -> manager.setIdentity("fan@example.com", r)).code);
		// Removal blanks the identity on the server and drops the IDENTITY preference.
		assertEquals("200", call(manager::removeIdentity).code);
		assertTrue(push("devices").contains("\"identity\":\"\""));
		assertFalse(prefs.contains("IDENTITY"));
		// The plus sign must reach the server literally, not turned into a space.
		assertEquals("200", call(r -> manager.setIdentity("fan+spring@example.com", r)).code);
		assertTrue(push("devices").contains("\"identity\":\"fan+spring@example.com\""));

		assertEquals("A", ((JSONObject) call(manager::getDeviceInfo).data).getString("activity"));
		// Pushes start enabled. Turning them off marks the device "D", a repeat answers 201, and
		// the ENABLE preference follows.
		assertTrue(prefs.getBoolean("ENABLE", false));
		assertEquals("200", call(r -> manager.setPushAlive(false, r)).code);
		assertTrue(push("devices").contains("\"active\":\"D\""));
		assertEquals("201", call(r -> manager.setPushAlive(false, r)).code);
		assertFalse(prefs.getBoolean("ENABLE", true));
	}

	@Test
	public void openAndCloseStatisticsFollowTheTopActivityAndReachTheReport() throws Exception {
		GCMBelnoVexManager manager = registeredAs("gcm-buddy");
		// The activity is destroyed while another app is on top, but no start was recorded, so
		// eleven seconds of looper time add no stats.
		Robolectric.buildActivity(BelnoVexBasedActivity.class).setup().destroy();
		top("com.other.app.Home");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals("no start recorded: no close", "[]", push("stats"));

		top(MainActivity.class.getName());
		TimeZone zone = TimeZone.getDefault();
		// Picks the zone that makes local time 15 o'clock. At 10 UTC, (15 - 10 + 36) % 24 - 12 =
		// 5, giving UTC+5; at 20 UTC the result is -5. The +36 keeps the dividend positive, and
		// offsets stay between -12 and +11.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((15 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 36) % 24 - 12)));
		try {
			manager.startApp();
			AppHarness.pump(() -> !prefs.getString("gcm_stats_date", "").isEmpty(), 15000);
		} finally {
			// Restores the real zone even if the wait fails.
			TimeZone.setDefault(zone);
		}
		String opened = prefs.getString("gcm_stats_date", "");
		// Characters 8 and 9 of the stored open date hold the hour.
		assertEquals("opened at 15 o'clock, as a 24-hour time", "15", opened.substring(8, 10));
		// Destroying again with another app on top must record a close whose aot starts with the
		// stored open date.
		Robolectric.buildActivity(BelnoVexBasedActivity.class).setup().destroy();
		top("com.other.app.Home");
		AppHarness.pump(() -> push("stats").contains("\"event\":\"close\",\"device_type\":\"A\",\"aot\":\"" + opened), 15000);

		JSONObject report = (JSONObject) call(manager::getAppReport).data;
		// The report counts one open and one close, and app info counts one active device.
		assertEquals(1, report.getInt("open"));
		assertEquals(1, report.getInt("close"));
		assertEquals(1, ((JSONObject) call(manager::getAppInfo).data).getInt("active"));
	}

	/** Hands an intent to the app's GCM service, as the push service does. */
	private static void deliver(Intent intent) {
		// Creates the service and runs its start command once, with flags 0 and start id 1.
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
	}

	/** Delivers the registration the app asked GCM for (GCMRegistrar.register); waits until the push server has it. */
	private String registrationAskedFor() {
		Intent i;
		// Skips other started services until the app's registration request appears. That same
		// intent is then delivered back, and its registration_id extra becomes the token.
		while (!REGISTRATION.equals((i = shadowOf(app).getNextStartedService()).getAction())) {
		}
		deliver(i);
		String token = i.getStringExtra("registration_id");
		AppHarness.pump(() -> push("devices").contains(token), 15000);
		return token;
	}

	/** GCM gives this device the token; the app registers it (setDevice, as the splash does). */
	private GCMBelnoVexManager registeredAs(String token) {
		GCMBelnoVexManager manager = GCMBelnoVexManager.getInstance(app);
		deliver(new Intent(REGISTRATION).putExtra("registration_id", token));
		// Waits until GCMRegistrar holds the token, so setDevice does not go into its no-token
		// retry.
		AppHarness.pump(() -> token.equals(GCMRegistrar.getRegistrationId(app)), 10000);
		call(manager::setDevice);
		return manager;
	}

	/** The push library's payload (its message URL-encoded) delivered; the notification it shows. */
	private Notification receive(String code, String message, String img, String msgTag) throws Exception {
		// Only the code is encoded here; the message is passed as the caller gave it.
		deliver(new Intent(RECEIVE).putExtra("data.code", URLEncoder.encode(code, "UTF-8")).putExtra("data.message", message)
				.putExtra("data.img", img).putExtra("data.msgTag", msgTag));
		return shown();
	}

	private Notification shown() {
		// Waits up to fifteen seconds for any notification and returns the first, so callers
		// cancel older ones beforehand.
		AppHarness.pump(() -> notifications.getActiveNotifications().length > 0, 15000);
		return notifications.getActiveNotifications()[0].getNotification();
	}

	private void top(String activity) {
		// A single fake running task, so code asking which activity is on top sees this class name
		// in the app's package.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app.getPackageName(), activity);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/** The push server's records of one kind, as JSON text. */
	private String push(String key) {
		// Builds the text while holding the store's monitor, so no other holder of that monitor
		// changes it midway.
		synchronized (server.store()) {
			return server.store().getAsJsonObject("push").get(key).toString();
		}
	}

	/** Makes one library call and waits for its answer. */
	private static Reply call(Consumer<Reply> request) {
		Reply r = new Reply();
		// The request gets the Reply as its listener; the answer arrives through one of Reply's
		// callbacks, and the wait ends on done.
		request.accept(r);
		AppHarness.pump(() -> r.done, 15000);
		return r;
	}

	/** Any of the library's listeners: the code and data that came back. */
	static final class Reply implements NetworkUtility.NetworkDataListener, NetworkUtility.NetworkObjectListener,
			NetworkUtility.NetworkArrayListener, NetworkUtility.NetworkObjectContentListener, NetworkUtility.NetworkBitmapListener {
		/**
		 * Volatile and written after the other fields, so a thread that sees done as true also
		 * sees code, data, total and pages.
		 */
		volatile boolean done;
		String code;
		Object data;
		Integer total, pages;

		private void done(String c, Object d, Integer t, Integer p) { code = c; data = d; total = t; pages = p; done = true; }

		public void onComplete(String c, String m, ArrayList<?> d, Integer t, Integer p) { done(c, d, t, p); }
		public void onComplete(String c, String m, JSONObject d, Integer t, Integer p) { done(c, d, t, p); }
		public void onComplete(String c, String m, JSONArray d, Integer t, Integer p) { done(c, d, t, p); }
		public void onComplete(String c, String m, JSONObject d) { done(c, d, null, null); }
		public void onComplete(String c, String m, Bitmap d) { done(c, d, null, null); }
		/**
		 * An error stores its message as data and leaves total and pages null.
		 */
		public void onError(String c, String m) { done(c, m, null, null); }
		/**
		 * A cancel leaves done false.
		 */
		public void onCancel() { }
	}
}
