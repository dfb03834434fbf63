/*
 * Drives MainActivity through the background screens against the stub server that
 * AppHarness.phone() sets up, then checks the outcome: fragments shown, intents started,
 * favourites and download history in DatabaseManager, counters in the server's JSON store, saved
 * files and toasts. The helpers chain together: openList taps the home button and a dialog row,
 * grid waits for a RecyclerView to bind its first row, cell scrolls to a position and returns that
 * cell's image, and openDetail combines them and waits until the detail screen's download button
 * is wired. Loading is asynchronous, so every wait polls through AppHarness.pump with a time
 * limit.
 */
package com.melravan.planet.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.background.BackgroundDetailFragment;
import com.melravan.planet.fragment.background.BackgroundListFragment;
import com.melravan.planet.fragment.background.BackgroundTagListFragment;
import com.melravan.planet.fragment.themeset.ThemesetDetailFragment;
import com.melravan.planet.util.download.DownloadStorageUtil;
import com.melravan.planet.widget.dialog.background.BackgroundDetailDialog;
import com.melravan.planet.widget.dialog.background.BackgroundPickActivity;
import com.melravan.planet.widget.dialog.search.SearchResultFragment;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Backgrounds from the start: background lists, detail, a still background applied, the GIF live wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

	/**
	 * Yields whatever fragment fills main_content_frame, or null; the helpers test its type to
	 * know which screen is up.
	 */
	private static Fragment current(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	/** The home screen's background button, then a row of its category dialog. */
	private static BackgroundListFragment openList(MainActivity main, int row) {
		main.findViewById(R.id.fragment_home_btn_background).performClick();
		// The category dialog opened by the click is the latest dialog, and row is the id of one
		// of its buttons.
		ShadowDialog.getLatestDialog().findViewById(row).performClick();
		// The list fragment arrives asynchronously, so poll up to 5000 ms before the cast.
		AppHarness.pump(() -> current(main) instanceof BackgroundListFragment, 5000);
		return (BackgroundListFragment) current(main);
	}

	private static RecyclerView grid(Fragment f, int id) {
		// A one-element array lets the lambda store the view it found, so it is returned without a
		// second lookup.
		RecyclerView[] g = new RecyclerView[1];
		// Waits until the view exists, has an adapter and has laid out row 0; a list with no rows
		// would run out the full 10000 ms.
		AppHarness.pump(() -> (g[0] = (RecyclerView) f.getView().findViewById(id)) != null
				&& g[0].getAdapter() != null && g[0].findViewHolderForAdapterPosition(0) != null, 10000);
		return g[0];
	}

	private static View cell(RecyclerView grid, int position) {
		// findViewHolderForAdapterPosition gives null for a position with no bound holder, so
		// scroll there first and wait for the layout.
		grid.scrollToPosition(position);
		AppHarness.pump(() -> grid.findViewHolderForAdapterPosition(position) != null, 5000);
		return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fragment_background_general_imageview);
	}

	/** A tap on the item at position of the list's recent tab. */
	private static BackgroundDetailFragment openDetail(MainActivity main, int row, int position) {
		// The grid used is always the recent tab's, general_listview.
		cell(grid(openList(main, row), R.id.fragment_background_general_listview), position).performClick();
		pumpPastGifPreview(() -> current(main) instanceof BackgroundDetailFragment);
		BackgroundDetailFragment d = (BackgroundDetailFragment) current(main);
		// The download button gets its listener only once the item's data is loaded; a tap before
		// that would do nothing.
		pumpPastGifPreview(() -> d.getView().findViewById(R.id.fragment_background_detail_btn_download).hasOnClickListeners());
		return d;
	}

	/** The animated GIF preview needs GifDrawable's native code, which the JVM cannot load: that step fails, the job goes on. */
	private static void pumpPastGifPreview(BooleanSupplier done) {
		// i counts LinkageErrors: the first four are swallowed and the wait restarts, and the
		// fifth (i = 4, so i > 3) is rethrown.
		for (int i = 0;; i++) {
			try {
				AppHarness.pump(done, 10000);
				return;
			} catch (LinkageError e) {
				if (i > 3) throw e;
			}
		}
	}

	private static int counter(StubServer s, String no, String key) {
		// Locked on the store because the server thread writes these counters while the test reads
		// them.
		synchronized (s.store()) {
			for (JsonElement e : s.store().getAsJsonArray("items")) {
				JsonElement n = e.getAsJsonObject().get(key); // absent until the first count
				// A missing counter reads as 0, and an unknown item number fails with an
				// AssertionError that names it.
				if (no.equals(e.getAsJsonObject().get("no").getAsString())) return n == null ? 0 : n.getAsInt();
			}
			throw new AssertionError(no);
		}
	}

	/** An app on the phone whose activity (package/.Class) takes the action, for pictures if mime is given. */
	private static ComponentName handler(Context c, String activity, String action, String mime) throws Exception {
		// unflattenFromString expands the leading dot with the package, so
		// "com.example.launcher/.SetWallpaper" becomes class com.example.launcher.SetWallpaper.
		ComponentName cn = ComponentName.unflattenFromString(activity);
		IntentFilter f = new IntentFilter(action);
		// Activities started by an implicit intent must declare CATEGORY_DEFAULT, or default-only
		// resolution skips them.
		f.addCategory(Intent.CATEGORY_DEFAULT);
		if (mime != null) f.addDataType(mime);
		// Registers the activity and its filter in Robolectric's package manager, so queries for
		// the action find it.
		shadowOf(c.getPackageManager()).addActivityIfNotPresent(cn);
		shadowOf(c.getPackageManager()).addIntentFilterForActivity(cn, f);
		return cn;
	}

	@Test
	public void listsTagsFavouriteAndSearch() throws Exception {
		AppHarness.phone();
		MainActivity main = AppHarness.start();
		BackgroundListFragment list = openList(main, R.id.fragment_home_category_dialog_btn_background);
		ViewPager pager = (ViewPager) list.getView().findViewById(R.id.fragment_background_vp_pages);
		RecyclerView recent = grid(list, R.id.fragment_background_general_listview);
		// Page 0 of the pager is the tag list, as used below, so 1 means the list opened on
		// recent.
		assertEquals("background opens on its recent tab", 1, pager.getCurrentItem());
		assertEquals("8 backgrounds and a house ad before the 8th", 9, recent.getAdapter().getItemCount());
		// Drains the intents the start fired, so the next getNextStartedActivity returns only the
		// ad's.
		while (shadowOf(main).getNextStartedActivity() != null) {
			// what the start opened
		}
		// Position 7 is the house ad, which opens its banner link.
		cell(recent, 7).performClick();
		AppHarness.pump(() -> shadowOf(main).peekNextStartedActivity() != null, 5000);
		assertEquals("http://example.com/banner/11", shadowOf(main).getNextStartedActivity().getDataString());
		// A long click toggles the favourite: the first adds item 138 (position 0) and the second
		// removes it.
		cell(recent, 0).performLongClick();
		assertTrue(DatabaseManager.getInstance().isExistFavorite("138"));
		cell(recent, 0).performLongClick();
		assertFalse(DatabaseManager.getInstance().isExistFavorite("138"));

		pager.setCurrentItem(0);
		RecyclerView tags = grid(list, R.id.fragment_background_category_listview);
		assertEquals(2, tags.getAdapter().getItemCount());
		// Row 0's holder is already bound by grid, so its view can be clicked directly.
		tags.findViewHolderForAdapterPosition(0).itemView.performClick();
		AppHarness.pump(() -> current(main) instanceof BackgroundTagListFragment, 5000);
		assertEquals(1, grid(current(main), R.id.fragment_background_tag_general_background_gridview).getAdapter().getItemCount());

		// Pops the tag list to return to the background list, whose view is still attached.
		main.getSupportFragmentManager().popBackStackImmediate();
		list.getView().findViewById(R.id.fragment_background_top_navi_btn_search).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_search_text)).setText("spring");
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_search_top_navi_btn_search).performClick();
		AppHarness.pump(() -> current(main) instanceof SearchResultFragment, 5000);
		// The result screen is told which category the search was made from.
		assertEquals("background", current(main).getArguments().getString("category"));
	}

	@Test
	public void detailFullScreenFavouriteShareArtistThemeset() throws Exception {
		StubServer server = AppHarness.phone();
		MainActivity main = AppHarness.start();
		// Position 1 of the recent tab is item 137, as the favourite check shows.
		BackgroundDetailFragment d = openDetail(main, R.id.fragment_home_category_dialog_btn_background, 1);
		View image = d.getView().findViewById(R.id.fragment_background_detail_image);
		// The image's click listener is set only after the picture loads.
		AppHarness.pump(image::hasOnClickListeners, 10000);
		image.performClick();
		// Tapping the image shows the full-screen BackgroundDetailDialog.
		BackgroundDetailDialog full = (BackgroundDetailDialog) ShadowDialog.getLatestDialog();
		ImageView fullImage = (ImageView) full.findViewById(R.id.fragment_background_detail_dialog_imageview);
		AppHarness.pump(() -> fullImage.getDrawable() != null, 10000);
		full.dismiss();

		d.getView().findViewById(R.id.fragment_background_detail_btn_favorite).performClick();
		assertTrue(DatabaseManager.getInstance().isExistFavorite("137"));

		d.getView().findViewById(R.id.fragment_background_detail_btn_share).performClick();
		// Share starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
		// The share is counted on the server asynchronously, so poll the store until sharecount
		// reaches 1.
		AppHarness.pump(() -> counter(server, "137", "sharecount") == 1, 5000);

		d.getView().findViewById(R.id.fragment_background_detail_top_navi_name).performClick();
		TextView artist = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_artist_detail_dialog_artist_name);
		assertEquals("Mira", artist.getText());

		d.getView().findViewById(R.id.fragment_background_detail_btn_themeset).performClick();
		AppHarness.pump(() -> current(main) instanceof ThemesetDetailFragment, 5000);
	}

	@Test
	public void stillBackgroundToAnAppOrTheGallery() throws Exception {
		StubServer server = AppHarness.phone();
		MainActivity main = AppHarness.start();
		// Two apps take pictures by ATTACH_DATA; contacts is registered so the test can check that
		// it is left out of the list.
		ComponentName launcher = handler(main, "com.example.launcher/.SetWallpaper", Intent.ACTION_ATTACH_DATA, "image/*");
		handler(main, "com.android.contacts/.Attach", Intent.ACTION_ATTACH_DATA, "image/*");
		BackgroundDetailFragment d = openDetail(main, R.id.fragment_home_category_dialog_btn_background, 0);

		d.getView().findViewById(R.id.fragment_background_detail_btn_download).performClick();
		ListView apps = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.appListDialog_appListView);
		// Two rows: the launcher found by the query, plus the gallery row the app adds itself.
		assertEquals("the launcher and the gallery, not contacts", 2, apps.getAdapter().getCount());
		// Row 0 is the launcher, as the component check confirms.
		apps.performItemClick(null, 0, 0);
		AppHarness.pump(() -> shadowOf(main).peekNextStartedActivityForResult() != null, 10000);
		IntentForResult attach = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(2000, attach.requestCode);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.intent.getAction());
		assertEquals(launcher, attach.intent.getComponent());
		// The data URI is the downloaded file's path, which must lie under melravan/wallpaper.
		File saved = new File(attach.intent.getData().getPath());
		assertTrue(saved.isFile() && saved.getParent().endsWith("melravan/wallpaper"));
		assertTrue(DatabaseManager.getInstance().isExistDownloadHistory("138"));

		d.getView().findViewById(R.id.fragment_background_detail_btn_download).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.appListDialog_appListView)).performItemClick(null, 1, 1);
		// Waits for the app's save toast, shown once the copy is written.
		AppHarness.pump(() -> "저장되었습니다.".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertTrue(new File(DownloadStorageUtil.getGalleryFilePath("p.png")).isFile());
		// Two saves in this test, added to the starting count of 3.
		assertEquals(3 + 2, counter(server, "138", "downloadhit"));
	}

	/** Then, where the phone lacks the live-wallpaper screen, its chooser; lacking both, a message. */
	@Test
	public void gifBecomesTheLiveWallpaper() throws Exception {
		StubServer server = AppHarness.phone();
		MainActivity main = AppHarness.start();
		// The GIF category's list, whose first item is 142.
		BackgroundDetailFragment d = openDetail(main, R.id.fragment_home_category_dialog_btn_gif_background, 0);
		View download = d.getView().findViewById(R.id.fragment_background_detail_btn_download);
		download.performClick();
		pumpPastGifPreview(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
		IntentForResult live = shadowOf(main).getNextStartedActivityForResult();
		// Requests made by a support fragment carry the fragment's index in the upper 16 bits;
		// masking with 0xffff keeps the fragment's own code, so 65637 (1 << 16 plus 101) gives
		// 101.
		assertEquals(101, live.requestCode & 0xffff);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.intent.getAction());
		// The GIF's path is kept in the melravan_livewallpaper preferences under filepath and also
		// sent as an extra; both must agree.
		String path = main.getSharedPreferences("melravan_livewallpaper", 0).getString("filepath", null);
		assertEquals(path, live.intent.getStringExtra("filepath"));
		assertTrue(new File(path).isFile() && new File(path).getParent().endsWith("melravan/gifwallpaper"));
		assertTrue(DatabaseManager.getInstance().isExistDownloadHistory("142"));
		// One download, added to the starting count of 3.
		assertEquals(3 + 1, counter(server, "142", "downloadhit"));
		// the component handed over is the app's declared wallpaper service, its meta-data a wallpaper
		ComponentName gif = live.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// GET_META_DATA is required, or serviceInfo.metaData stays null and WallpaperInfo cannot
		// read the wallpaper description.
		List<ResolveInfo> found = main.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(gif), PackageManager.GET_META_DATA);
		assertEquals("android.permission.BIND_WALLPAPER", found.get(0).serviceInfo.permission);
		// WallpaperInfo's constructor parses the service's wallpaper meta-data and throws if it is
		// missing or invalid, so reaching the assert proves that it is well formed.
		assertEquals(gif, new WallpaperInfo(main, found.get(0)).getComponent());

		// Robolectric now throws ActivityNotFoundException for intents no activity resolves, so
		// the unregistered live-wallpaper screen fails and the app must fall back.
		shadowOf(main.getApplication()).checkActivities(true);
		// With only the chooser registered, the second tap should open it.
		ComponentName chooser = handler(main, "com.android.wallpaper/.Chooser", WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, null);
		download.performClick();
		pumpPastGifPreview(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
		// Once the chooser is removed, neither screen resolves, and the app shows its
		// unknown-error toast.
		shadowOf(main.getPackageManager()).removeActivity(chooser);
		download.performClick();
		AppHarness.pump(() -> main.getString(R.string.message_unknown_error).equals(ShadowToast.getTextOfLatestToast()), 10000);
	}

	/** Not opened by the app: the phone starts it for a picture; it offers home, lock, both (exact exclusions) and the gallery. */
	@Test
	public void pickActivityListsHomeLockBothAndGallery() throws Exception {
		// No MainActivity runs here; the application context stands for the phone that starts the
		// picker.
		Context app = RuntimeEnvironment.getApplication();
		// Three apps whose names match home, lock and both, and a contacts app, all taking
		// pictures by ATTACH_DATA.
		for (String a : new String[] {"com.example.launcher/.SetWallpaper", "com.example.lock/.LockScreenSet",
				"com.example.lock/.BothScreenSet", "com.samsung.android.contacts/.Wallpaper"}) {
			handler(app, a, Intent.ACTION_ATTACH_DATA, "image/*");
		}
		Intent pick = new Intent(app, BackgroundPickActivity.class);
		// The picker must be exported so that other apps can start it.
		assertTrue(app.getPackageManager().resolveActivity(pick, 0).activityInfo.exported);

		// setup() runs create, start and resume, so the buttons are laid out.
		BackgroundPickActivity a = Robolectric.buildActivity(BackgroundPickActivity.class, pick).setup().get();
		for (int id : new int[] {R.id.fly_bgpick_home, R.id.fly_bgpick_lock, R.id.fly_bgpick_both, R.id.fly_bgpick_gallary}) {
			assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
		}
		a.findViewById(R.id.fly_bgpick_home).performClick();
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The result names the chosen handler's class, built from the package and the short name.
		assertEquals("com.example.launcher.SetWallpaper", shadowOf(a).getResultIntent().getStringExtra("appname"));
		// A fresh instance, because the first has already set its result.
		BackgroundPickActivity b = Robolectric.buildActivity(BackgroundPickActivity.class, pick).setup().get();
		b.findViewById(R.id.fly_bgpick_gallary).performClick();
		// The gallery answers with result code 2 instead of RESULT_OK (-1), so the caller can tell
		// the two choices apart.
		assertEquals(2, shadowOf(b).getResultCode());
	}
}
