/*
 * Tests the sticker list reached from the home screen and a sticker's detail page: tab titles, the
 * house ad in the grid and its counted click, then download, favourite and share. The public
 * static helpers shown, filled, cell, opened and record do not depend on this class's state, and
 * ThemeJobsTest imports filled. Media is registered under the "media" authority in the detail test
 * only, and it collects scan requests in a static list that the test polls.
 */
package com.melravan.planet.sticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.sticker.StickerDetailFragment;
import com.melravan.planet.fragment.sticker.StickerListFragment;
import com.melravan.planet.util.download.DownloadStorageUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** F: the sticker list from the home screen's button, and a sticker's detail. */
@RunWith(RobolectricTestRunner.class)
public class StickerJobsTest {

	/** The phone's media provider, as far as a scan goes: it notes the paths it is asked to scan. */
	public static class Media extends ContentProvider {
		/**
		 * Static, because Robolectric creates the provider instance itself and the test reads the
		 * list through the class. A copy-on-write list lets contains() run while paths are added.
		 */
		static final List<String> scanned = new CopyOnWriteArrayList<String>();
		@Override public boolean onCreate() { return true; }
		/**
		 * The argument is stored exactly as given, which is why the test compares it with an
		 * absolute path.
		 */
		@Override public Bundle call(String method, String arg, Bundle extras) { scanned.add(arg); return new Bundle(); }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Returns only once the fragment in the content frame is of the wanted type and has a view.
	 */
	public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
		AppHarness.pump(() -> type.isInstance(current(main)) && current(main).getView() != null, 10000);
		return type.cast(current(main));
	}

	private static Fragment current(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	public static RecyclerView filled(View v, int id) {
		RecyclerView[] r = new RecyclerView[1];
		// The assignment inside the condition keeps the latest lookup, so the returned list is the
		// one whose adapter had items.
		AppHarness.pump(() -> (r[0] = (RecyclerView) v.findViewById(id)) != null && r[0].getAdapter() != null
				&& r[0].getAdapter().getItemCount() > 0, 10000);
		return r[0];
	}

	/** The view with the id in the list's cell at the position, scrolled into view. */
	public static View cell(RecyclerView r, int position, int id) {
		// Scrolls and then settles, because findViewHolderForAdapterPosition returns null for a
		// cell that has not been laid out.
		r.scrollToPosition(position);
		AppHarness.settle(100);
		return r.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
	}

	/** The address the activity opens next in another app, waited for. */
	public static String opened(MainActivity main) {
		Intent[] seen = new Intent[1];
		// getNextStartedActivity removes each intent it returns, so starts that are not
		// ACTION_VIEW are dropped while waiting.
		AppHarness.pump(() -> (seen[0] = shadowOf(main).getNextStartedActivity()) != null
				&& Intent.ACTION_VIEW.equals(seen[0].getAction()), 10000);
		return seen[0].getDataString();
	}

	public static JsonObject record(StubServer server, String key, String no) {
		synchronized (server.store()) {
			for (com.google.gson.JsonElement e : server.store().getAsJsonArray(key)) {
				if (e.getAsJsonObject().get("no").getAsString().equals(no)) {
					// Parses a copy of the record, so the caller can read it outside the lock
					// while the server keeps changing the original.
					return new com.google.gson.JsonParser().parse(e.toString()).getAsJsonObject();
				}
			}
		}
		// null when no record in the array has that number.
		return null;
	}

	private static RecyclerView stickers(MainActivity main) {
		main.findViewById(R.id.fragment_home_btn_kakaotalk).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.fragment_home_category_dialog_btn_sticker).performClick();
		// The kakaotalk home button opens a category dialog, and its sticker row opens the sticker
		// list.
		return filled(shown(main, StickerListFragment.class).getView(), R.id.fragment_sticker_gridview);
	}

	@Test
	public void stickerListHasItsTabsAndTheStickerHouseAd() throws Exception {
		StubServer server = AppHarness.phone();
		MainActivity main = AppHarness.start();
		RecyclerView grid = stickers(main);
		ViewPager tabs = (ViewPager) current(main).getView().findViewById(R.id.fragment_sticker_vp_pages);
		assertEquals("최신", tabs.getAdapter().getPageTitle(0));
		assertEquals("인기", tabs.getAdapter().getPageTitle(1));
		// Position 13 is the house ad; clicking it opens banner 12 and counts it under
		// "sticker:12".
		assertEquals(15, grid.getAdapter().getItemCount()); // 14 stickers, the ad before the 14th
		cell(grid, 13, R.id.fragment_sticker_imageview).performClick();
		assertEquals("http://example.com/banner/12", opened(main));
		synchronized (server.store()) {
			assertEquals(1, server.store().getAsJsonObject("counts").getAsJsonObject("bannerclick").get("sticker:12").getAsInt());
		}
	}

	@Test
	public void stickerDetailDownloadsCountsAndKeepsHistoryFavouriteAndShare() throws Exception {
		StubServer server = AppHarness.phone();
		// Registered before start() so the app's scan request reaches Media.
		Robolectric.setupContentProvider(Media.class, "media");
		MainActivity main = AppHarness.start();
		cell(stickers(main), 0, R.id.fragment_sticker_imageview).performClick();
		View v = shown(main, StickerDetailFragment.class).getView();
		TextView title = (TextView) v.findViewById(R.id.fragment_sticker_detail_top_navi_title);
		AppHarness.pump(() -> title.getText().length() > 0, 10000);
		assertEquals("Simple Sticker", title.getText().toString());

		v.findViewById(R.id.fragment_sticker_detail_btn_download).performClick();
		// (the storage root is read once per process, so it is asked of the app)
		File saved = new File(DownloadStorageUtil.getDirPath("sticker"), "p.png");
		// The storage root is read once per process, so the path is taken from the app and only
		// its tail is checked.
		assertTrue(saved.getPath().endsWith("/melravan/sticker/p.png"));
		AppHarness.pump(() -> Media.scanned.contains(saved.getAbsolutePath()), 10000);
		// The saved file must be the same size as the file the server sends.
		assertEquals(new File("stubs/data/files/p.png").length(), saved.length());
		assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
		assertTrue(DatabaseManager.getInstance().isExistDownloadHistory("152"));

		v.findViewById(R.id.fragment_sticker_detail_btn_favorite).performClick();
		assertTrue(DatabaseManager.getInstance().isExistFavorite("152"));
		// A second tap toggles the favourite off again.
		v.findViewById(R.id.fragment_sticker_detail_btn_favorite).performClick();
		assertFalse(DatabaseManager.getInstance().isExistFavorite("152"));

		v.findViewById(R.id.fragment_sticker_detail_btn_share).performClick();
		Intent sent = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Simple Sticker"));
		// The share count is polled because it arrives after the click; downloadhit is read only
		// once that record shows the share.
		AppHarness.pump(() -> record(server, "items", "152").has("sharecount"), 10000);
		assertEquals(4, record(server, "items", "152").get("downloadhit").getAsInt());
	}
}
