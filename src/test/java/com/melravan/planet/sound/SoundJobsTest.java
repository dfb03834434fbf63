/*
 * Follows the sound features from the home screen's sound button: ringtone list, detail and
 * search; applying and saving a ringtone with server counters; previewing, saving and setting
 * notification and alarm sounds; and music links. Each test calls start(), which registers Store
 * under the "media" authority before the activity launches. Store keeps inserted rows in memory
 * and records the paths it is asked to scan. A default sound is checked by reading the System
 * setting, a URI whose trailing id is looked up in Store's rows. Server counters are read from
 * server.store() while holding its lock. The helpers wait, with time limits, for fragments in
 * main_content_frame and for filled lists.
 */
package com.melravan.planet.sound;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Audio.Media;
import android.provider.Settings.System;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.board.BoardDetailFragment;
import com.melravan.planet.fragment.kakaomusic.KakaoMusicListFragment;
import com.melravan.planet.fragment.notification.NotificationListFragment;
import com.melravan.planet.fragment.notification.NotificationTagListFragment;
import com.melravan.planet.fragment.ringtone.RingtoneDetailFragment;
import com.melravan.planet.fragment.ringtone.RingtoneListFragment;
import com.melravan.planet.util.download.DownloadStorageUtil;
import com.melravan.planet.widget.dialog.search.SearchResultFragment;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sounds from the start: ringtones, notification and alarm sounds, music links. */
@RunWith(RobolectricTestRunner.class)
public class SoundJobsTest {

	/** The phone's media store as the app uses it (rows by path, scans); Robolectric's own rejects its calls. */
	public static class Store extends ContentProvider {
		/**
		 * Rows keyed by the id insert hands out; next starts at 0, so the first row gets id 1.
		 */
		final Map<Long, ContentValues> rows = new HashMap<Long, ContentValues>();
		/**
		 * A copy-on-write list, so contains() in a pump loop can iterate it while call() appends.
		 */
		final List<String> scanned = new CopyOnWriteArrayList<String>();
		long next;

		/**
		 * Returns null when the URI's id has no row, which sound() passes on to its caller.
		 */
		ContentValues row(Uri u) { return rows.get(ContentUris.parseId(u)); }
		@Override public boolean onCreate() { return true; }
		/**
		 * For example, the first insert into a media URI stores the values under 1 and returns
		 * that URI with "/1" appended.
		 */
		@Override public Uri insert(Uri u, ContentValues v) { rows.put(++next, v); return ContentUris.withAppendedId(u, next); }
		/**
		 * Matches on the path given as the first selection argument, so deleting before
		 * re-inserting leaves one row per file.
		 */
		@Override public int delete(Uri u, String s, String[] a) { rows.values().removeIf(r -> a[0].equals(r.get(Media.DATA))); return 0; }
		@Override public String getType(Uri u) { return row(u) == null ? null : row(u).getAsString(Media.MIME_TYPE); }
		/**
		 * The scan argument is normalised through File.getPath, so it compares equal to paths the
		 * tests build with File.
		 */
		@Override public Bundle call(String method, String arg, Bundle extras) { scanned.add(new File(arg).getPath()); return new Bundle(); }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	private StubServer server;
	private Store media;
	private MainActivity main;

	/**
	 * The order matters: the provider and the media-player info must be in place before
	 * AppHarness.start() launches the app. Every data source reports a 3000 ms length and no
	 * preparation delay, so a preview can play and move its progress bar.
	 */
	private void start() throws Exception {
		server = AppHarness.phone();
		media = Robolectric.buildContentProvider(Store.class).create("media").get();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		main = AppHarness.start();
	}

	/** The home screen's sound button, a row of its category dialog, and the screen that opens. */
	private <T extends Fragment> T openFromHome(int row, Class<T> screen) {
		main.findViewById(R.id.fragment_home_btn_ringtone).performClick();
		ShadowDialog.getLatestDialog().findViewById(row).performClick();
		// The same fragment class can be waited for again after a back press.
		return await(screen);
	}

	private <T extends Fragment> T await(Class<T> screen) {
		// The supplier reads the content frame anew on each call, because navigation replaces the
		// fragment there.
		Supplier<Fragment> current = () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
		AppHarness.pump(() -> screen.isInstance(current.get()), 5000);
		return screen.cast(current.get());
	}

	/** The filled list of a screen (tabs: of the page whose listType argument is given, 0 when it has none). */
	private static RecyclerView list(Fragment screen, int listType, int id) {
		// A one-element array, because the lambda cannot assign a local variable.
		RecyclerView[] found = new RecyclerView[1];
		AppHarness.pump(() -> {
			List<Fragment> pages = screen.getChildFragmentManager().getFragments();
			// Tabbed screens hold their pages as child fragments, and a screen without pages is
			// searched itself. If several pages match, the last one wins.
			for (Fragment f : pages.isEmpty() ? Arrays.asList(screen) : pages) {
				RecyclerView l = f.getView() == null ? null : (RecyclerView) f.getView().findViewById(id);
				// The listType argument is compared only when pages exist, so the 0 passed for
				// screens without tabs is never read.
				if (l != null && l.getAdapter() != null && l.getAdapter().getItemCount() > 0
						&& (pages.isEmpty() || f.getArguments().getInt("listType") == listType)) found[0] = l;
			}
			return found[0] != null;
		}, 10000);
		return found[0];
	}

	/** A view of a list row as the list shows it (its holder bound), to click. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static View row(RecyclerView list, int position, int id) {
		RecyclerView.Adapter a = list.getAdapter();
		// Creates and binds a new holder away from the screen, so the listeners set while binding
		// exist without scrolling or layout. The returned view is not attached to the list.
		RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
		a.bindViewHolder(h, position);
		return h.itemView.findViewById(id);
	}

	/** A counter the server keeps on an item. */
	private int count(String no, String key) {
		// Locks the same JSON object the server changes, so the loop does not run over a
		// half-updated array.
		synchronized (server.store()) {
			for (JsonElement e : server.store().getAsJsonArray("items")) {
				JsonObject o = e.getAsJsonObject();
				// An item without the key counts as 0, and a missing item gives -1, which no pump
				// condition here accepts.
				if (o.get("no").getAsString().equals(no)) return o.has(key) ? o.get(key).getAsInt() : 0;
			}
		}
		return -1;
	}

	/** The default sound of a kind, as its media row (the setting waited for). */
	private ContentValues sound(String setting) {
		// The setting is written after the click's work finishes, so this waits up to 10000 ms for
		// it to appear.
		AppHarness.pump(() -> System.getString(main.getContentResolver(), setting) != null, 10000);
		return media.row(Uri.parse(System.getString(main.getContentResolver(), setting)));
	}

	private RingtoneDetailFragment ringtoneDetail() {
		RingtoneListFragment list = openFromHome(R.id.fragment_home_category_dialog_btn_ringtone, RingtoneListFragment.class);
		RecyclerView recent = list(list, 1, R.id.fragment_ringtone_listview);
		// Position 2, the first real ringtone, is item 144.
		assertEquals(4, recent.getAdapter().getItemCount()); // hot, banner, 144, 143
		row(recent, 2, R.id.fragment_ringtone_image_area).performClick();
		RingtoneDetailFragment detail = await(RingtoneDetailFragment.class);
		TextView title = (TextView) detail.getView().findViewById(R.id.fragment_ringtone_detail_top_navi_title);
		AppHarness.pump(() -> title.getText().length() > 0, 10000);
		assertEquals("Simple Ringtone", title.getText().toString());
		return detail;
	}

	@Test
	public void ringtoneListOpensTheDetailAndSearches() throws Exception {
		start();
		ringtoneDetail();
		main.onBackPressed();
		// The back press returns to the list, whose search button opens the search dialog.
		await(RingtoneListFragment.class).getView().findViewById(R.id.fragment_ringtone_top_navi_btn_search).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		((TextView) search.findViewById(R.id.dialog_search_text)).setText("Spring");
		search.findViewById(R.id.dialog_search_top_navi_btn_search).performClick();
		Bundle result = await(SearchResultFragment.class).getArguments();
		assertEquals("ringtone", result.getString("category"));
		assertEquals(2, result.getInt("listtype"));
	}

	@Test
	public void ringtoneAppliesAsDefaultSavesUnderRingtonesCountsAndShares() throws Exception {
		start();
		View detail = ringtoneDetail().getView();
		File tone = new File(DownloadStorageUtil.getDirPath("ringtone"), "r.mp3");
		detail.findViewById(R.id.fragment_ringtone_detail_btn_download).performClick();
		// Apply both downloads the file and makes it the default ringtone, checked through Store's
		// row below.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_direct_apply_btn_apply).performClick();
		ContentValues ringtone = sound(System.RINGTONE);
		assertTrue(ringtone.getAsBoolean(Media.IS_RINGTONE));
		assertEquals(tone.getPath(), new File(ringtone.getAsString(Media.DATA)).getPath());
		assertTrue(tone.length() > 0 && DatabaseManager.getInstance().isExistDownloadHistory("144"));
		// The server counter reaches 4 after this download and 5 after the next one, and is polled
		// because counting happens after the click returns.
		AppHarness.pump(() -> count("144", "downloadhit") == 4, 5000);

		// Deleting the file makes the second, save-only download write it again, which the scan
		// record then proves.
		tone.delete();
		detail.findViewById(R.id.fragment_ringtone_detail_btn_download).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_direct_apply_btn_download).performClick();
		AppHarness.pump(() -> media.scanned.contains(tone.getPath()) && count("144", "downloadhit") == 5, 10000);
		// No r.zip may be left beside the saved tone.
		assertFalse(new File(tone.getParent(), "r.zip").exists());

		detail.findViewById(R.id.fragment_ringtone_detail_btn_favorite).performClick();
		assertTrue(DatabaseManager.getInstance().isExistFavorite("144"));
		detail.findViewById(R.id.fragment_ringtone_detail_btn_share).performClick();
		// The share starts a chooser, and the chooser's EXTRA_INTENT is the send intent carrying
		// the text.
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Simple Ringtone"));
		AppHarness.pump(() -> count("144", "sharecount") == 1, 5000);
	}

	@Test
	public void notificationSoundPreviewsSavesAndSetsAlarmAndNotificationSounds() throws Exception {
		start();
		NotificationListFragment list = openFromHome(R.id.fragment_home_category_dialog_btn_noticebell, NotificationListFragment.class);
		// Opens the first category row, then the first cell of that category's tag grid, which
		// shows the download dialog.
		row(list(list, 0, R.id.fragment_notification_category_listview), 0, R.id.fragment_notification_category_listitem_area).performClick();
		NotificationTagListFragment tag = await(NotificationTagListFragment.class);
		row(list(tag, 0, R.id.fragment_notification_tag_notification_gridview), 0, R.id.fragment_notification_image_area).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("Simple Notification", ((TextView) d.findViewById(R.id.dialog_notification_download_title)).getText().toString());

		d.findViewById(R.id.dialog_notification_download_btn_play).performClick();
		SeekBar bar = (SeekBar) d.findViewById(R.id.dialog_notification_download_progress);
		// Progress above 0 shows the preview is playing, and the preview file sits in the app's
		// private "notification" directory.
		AppHarness.pump(() -> bar.getProgress() > 0, 10000);
		assertTrue(new File(main.getDir("notification", 0), "r.mp3").exists());

		String saved = new File(DownloadStorageUtil.getDirPath("notification"), "r.mp3").getPath();
		d.findViewById(R.id.dialog_notification_download_save).performClick();
		// Saving copies to shared storage, has it scanned, and counts the download on item 146.
		AppHarness.pump(() -> media.scanned.contains(saved) && count("146", "downloadhit") == 4, 10000);
		assertTrue(DatabaseManager.getInstance().isExistDownloadHistory("146"));

		// each button does what its label says
		TextView alarm = (TextView) d.findViewById(R.id.dialog_notification_download_set_morningcall);
		assertEquals("알람음 설정", alarm.getText().toString());
		alarm.performClick();
		assertTrue(sound(System.ALARM_ALERT).getAsBoolean(Media.IS_ALARM));
		// Setting the alarm must leave the notification sound unset, which shows the two buttons
		// are not swapped.
		assertNull(System.getString(main.getContentResolver(), System.NOTIFICATION_SOUND));
		TextView notification = (TextView) d.findViewById(R.id.dialog_notification_download_set_notification);
		assertEquals("알림음 설정", notification.getText().toString());
		notification.performClick();
		ContentValues set = sound(System.NOTIFICATION_SOUND);
		assertTrue(set.getAsBoolean(Media.IS_NOTIFICATION));
		// The notification sound points at the file saved to shared storage, not at the private
		// preview copy.
		assertEquals(saved, new File(set.getAsString(Media.DATA)).getPath());

		d.findViewById(R.id.dialog_notification_download_favorite).performClick();
		assertTrue(DatabaseManager.getInstance().isExistFavorite("146"));
		d.findViewById(R.id.dialog_notification_download_manual).performClick();
		// The manual button opens board entry 12 as advice and closes the dialog.
		Bundle advice = await(BoardDetailFragment.class).getArguments();
		assertEquals(BoardDetailFragment.TYPE_ADVICE, advice.getInt("type"));
		assertEquals("12", advice.getString("no"));
		assertFalse(d.isShowing());
	}

	@Test
	public void musicLinkCountsTheClickOpensTheLinkAndLongPressKeepsIt() throws Exception {
		start();
		KakaoMusicListFragment list = openFromHome(R.id.fragment_home_category_dialog_btn_kakaomusic, KakaoMusicListFragment.class);
		View item = row(list(list, 1, R.id.fragment_kakaomusic_general_listview), 0, R.id.fragment_kakaomusic_general_imageview);
		item.performClick();
		// Waits for a started activity that carries data; Optional turns an empty queue or a
		// missing URI into "not yet".
		AppHarness.pump(() -> Optional.ofNullable(shadowOf(main).peekNextStartedActivity()).map(Intent::getData).isPresent(), 10000);
		assertEquals("https://music.example/track/150", shadowOf(main).getNextStartedActivity().getDataString());
		// The click is counted on item 150 by the time the link has opened.
		assertEquals(1, count("150", "kakaomusicclick"));
		item.performLongClick();
		assertTrue(DatabaseManager.getInstance().isExistFavorite("150"));
		// A long press adds the item to favourites and confirms it with the app's own message
		// string.
		assertEquals(main.getString(R.string.message_add_favorite), ShadowToast.getTextOfLatestToast());
	}
}
