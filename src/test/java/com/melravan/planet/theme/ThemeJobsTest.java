/*
 * Runs the theme jobs from the app's start against the server that AppHarness.phone() returns:
 * theme and themeset lists and details, the GIF profile detail, emoticons, icon saving and direct
 * apply, the shop tab, and the way a download depends on which host apps are installed. start()
 * launches the app and empties the queue of started activities, so started() and forResult() see
 * only what the test triggers. Screens are reached by clicks or through CommonUtil.moveDetailPage,
 * and open() waits for the fragment in main_content_frame to have a view. install() adds packages
 * to Robolectric's package manager so the app finds a host app, and count() reads server counters
 * while holding the store's lock.
 */
package com.melravan.planet.theme;

import static com.melravan.planet.sticker.StickerJobsTest.filled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.widget.layout.FixedHeightLinearLayout;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryFragment;
import com.melravan.planet.fragment.cogulshop.MelravanShopDetailFragment;
import com.melravan.planet.fragment.cogulshop.MelravanShopListFragment;
import com.melravan.planet.fragment.emoticon.EmoticonDetailFragment;
import com.melravan.planet.fragment.icon.IconDirectApplyFragment;
import com.melravan.planet.fragment.theme.KakaoProfileGifThemeDetailFragment;
import com.melravan.planet.fragment.theme.ThemeDetailFragment;
import com.melravan.planet.fragment.theme.ThemeListFragment;
import com.melravan.planet.fragment.themeset.ThemesetDetailFragment;
import com.melravan.planet.fragment.themeset.ThemesetListFragment;
import com.melravan.planet.fragment.webview.WebviewFragment;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;
import com.melravan.planet.widget.dialog.pkgs.DownloadTouchwizDialog;
import com.melravan.planet.widget.dialog.search.SearchResultFragment;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The theme jobs, each from the app's start against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobsTest {

	private StubServer server;
	private MainActivity main;

	@Before
	public void start() throws Exception {
		server = AppHarness.phone();
		main = AppHarness.start();
		// Empties the queue of activities started during launch; the loop body is empty because
		// each call removes one.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
	}

	private static void pump(BooleanSupplier done) {
		// Every wait in this class gives up after 10000 ms.
		AppHarness.pump(done, 10000);
	}

	private Fragment current() {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	private <T extends Fragment> T open(Class<T> type) {
		pump(() -> type.isInstance(current()) && current().getView() != null);
		return type.cast(current());
	}

	private static <T extends View> T v(Fragment f, int id) {
		// The result type is inferred from the caller, so no cast is written at each use.
		return f.getView().findViewById(id);
	}

	/** The text of a title view once the screen's data arrived. */
	private static String title(Fragment f, int id) {
		// An empty title means the screen's data has not arrived yet.
		pump(() -> ((TextView) v(f, id)).length() > 0);
		return ((TextView) v(f, id)).getText().toString();
	}

	/** A home button, then (if given) a row of the category dialog it opens. */
	private void home(int button, int row) {
		main.findViewById(button).performClick();
		// A row of 0 means the button opens its screen without a category dialog.
		if (row != 0) {
			ShadowDialog.getLatestDialog().findViewById(row).performClick();
		}
	}

	private static String tabs(ViewPager pager) {
		pump(() -> pager.getAdapter() != null);
		String s = "";
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			// Joins the page titles with "#", e.g. three tabs a, b, c give "a#b#c".
			s += (i > 0 ? "#" : "") + pager.getAdapter().getPageTitle(i);
		}
		return s;
	}

	/** The grid of a list screen's tab page, once its first row is laid out. */
	private static RecyclerView page(Fragment screen, int pagerId, int position, int listId) {
		ViewPager pager = v(screen, pagerId);
		pump(() -> pager.getAdapter() != null);
		pager.setCurrentItem(position);
		RecyclerView[] list = new RecyclerView[1];
		pump(() -> {
			try {
				// The adapter's class is not named here, so getRegisteredFragment is found by
				// reflection on the runtime type. If the method is missing, an AssertionError
				// fails the test at once.
				Fragment f = (Fragment) pager.getAdapter().getClass().getMethod("getRegisteredFragment", int.class)
						.invoke(pager.getAdapter(), position);
				list[0] = f == null || f.getView() == null ? null : (RecyclerView) v(f, listId);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			// The first cell having a holder shows the page is laid out, so at() can scroll it.
			return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
		});
		return list[0];
	}

	private static View at(RecyclerView list, int position, int viewId) {
		list.scrollToPosition(position);
		pump(() -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
	}

	/** An item's detail, as a list's tap opens it (CommonUtil.moveDetailPage). */
	private ThemeDetailFragment detail(String category, String no) {
		// Waiting for the frame to change matters when a detail opens over another
		// ThemeDetailFragment; otherwise open() would return the old one at once.
		Fragment before = current();
		CommonUtil.moveDetailPage(main, category, no, null, null, null);
		pump(() -> current() != before);
		ThemeDetailFragment f = open(ThemeDetailFragment.class);
		title(f, R.id.fragment_theme_detail_top_navi_title);
		return f;
	}

	private void download(Fragment f) {
		v(f, R.id.fragment_theme_detail_btn_download).performClick();
	}

	private String started() {
		pump(() -> shadowOf(main).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent that peek saw, so each call reads a new start.
		return shadowOf(main).getNextStartedActivity().getDataString();
	}

	/** The next activity started for this request code (others started meanwhile are skipped). */
	private Uri forResult(int code) {
		IntentForResult[] next = new IntentForResult[1];
		// Each non-matching start is removed while polling, so only the first start with this
		// request code is returned.
		pump(() -> (next[0] = shadowOf(main).getNextStartedActivityForResult()) != null && next[0].requestCode == code);
		return next[0].intent.getData();
	}

	/** The text the share chooser got, once the share was counted. */
	private String shared(String no) {
		pump(() -> shadowOf(main).peekNextStartedActivity() != null);
		// The share goes through a chooser, whose EXTRA_INTENT is the send intent.
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		pump(() -> count(no, "sharecount") == 1);
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	private int count(String no, String counter) {
		synchronized (server.store()) {
			for (JsonElement e : server.store().getAsJsonArray("items")) {
				if (e.getAsJsonObject().get("no").getAsString().equals(no)) {
					return e.getAsJsonObject().has(counter) ? e.getAsJsonObject().get(counter).getAsInt() : 0;
				}
			}
		}
		// An unknown item number fails the test.
		throw new AssertionError(no);
	}

	private static boolean history(String no) {
		return DatabaseManager.getInstance().isExistDownloadHistory(no);
	}

	private static boolean favourite(String no) {
		return DatabaseManager.getInstance().isExistFavorite(no);
	}

	private static File file(String path) {
		// Paths are relative to the external storage root, e.g. "skins/t.zip".
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	private static void install(String pkg) {
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		// Without this, the package manager reports the package as absent and the download takes
		// the no-host-app branch.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
	}

	private <T extends Fragment> T search(Fragment list, int button, String keyword, Class<T> result) {
		v(list, button).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		((TextView) search.findViewById(R.id.dialog_search_text)).setText(keyword);
		search.findViewById(R.id.dialog_search_top_navi_btn_search).performClick();
		return open(result);
	}

	@Test
	public void themeList() {
		home(R.id.fragment_home_btn_kakaotalk, R.id.fragment_home_category_dialog_btn_kakaotalk);
		ThemeListFragment list = open(ThemeListFragment.class);
		assertEquals("최신#인기#simple#cute#dot", tabs((ViewPager) v(list, R.id.fragment_theme_vp_pages)));
		RecyclerView grid = page(list, R.id.fragment_theme_vp_pages, 0, R.id.fragment_theme_general_listview);
		// Position 0 opens an event link, and position 5 opens banner 11, counted under
		// "normal:11".
		assertEquals(6, grid.getAdapter().getItemCount()); // the hot link, four themes, a house ad
		at(grid, 0, R.id.fragment_theme_general_imageview).performClick();
		assertEquals("http://example.com/kakaotalk-event", started());
		at(grid, 5, R.id.fragment_theme_general_imageview).performClick();
		assertEquals("http://example.com/banner/11", started());
		assertEquals(1, server.store().getAsJsonObject("counts").getAsJsonObject("bannerclick").get("normal:11").getAsInt());
		// A long press on position 1 favourites item 102.
		at(grid, 1, R.id.fragment_theme_general_imageview).performLongClick();
		assertTrue(favourite("102"));
		v(list, R.id.fragment_theme_top_navi_btn_menu).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		SearchResultFragment found = search(list, R.id.fragment_theme_top_navi_btn_search, "Chat", SearchResultFragment.class);
		// Category and keyword are joined with a space, so one comparison checks both arguments.
		assertEquals("kakaotalk Chat", found.getArguments().getString("category") + " " + found.getArguments().getString("keyword"));
	}

	@Test
	public void themeDetail() {
		home(R.id.fragment_home_btn_kakaotalk, R.id.fragment_home_category_dialog_btn_kakaotalk);
		at(page(open(ThemeListFragment.class), R.id.fragment_theme_vp_pages, 0, R.id.fragment_theme_general_listview), 2,
				R.id.fragment_theme_general_imageview).performClick();
		ThemeDetailFragment d = open(ThemeDetailFragment.class);
		assertEquals("Spring KakaoTalk", title(d, R.id.fragment_theme_detail_top_navi_title));
		// Waits for the single thumbnail the detail shows, then checks that setImageList replaces
		// it rather than adding to it.
		pump(() -> ((ViewGroup) v(d, R.id.fragment_theme_detail_thumbnails)).getChildCount() == 1);
		FixedHeightLinearLayout thumbnails = (FixedHeightLinearLayout) v(d, R.id.fragment_theme_detail_thumbnails);
		thumbnails.setImageList(Arrays.asList("a.png", "b.png"));
		assertEquals(2, thumbnails.getChildCount()); // a new list replaces the shown images
		v(d, R.id.fragment_theme_detail_top_navi_title).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ArtistDetailDialog);
		ShadowDialog.getLatestDialog().dismiss();
		v(d, R.id.fragment_theme_detail_btn_favorite).performClick();
		assertTrue(favourite("101"));
		// The favourite button toggles, so a second tap removes item 101.
		v(d, R.id.fragment_theme_detail_btn_favorite).performClick();
		assertFalse(favourite("101"));
		v(d, R.id.fragment_theme_detail_btn_share).performClick();
		assertTrue(shared("101").endsWith("/share.php?category=kakaotalk&no=101&type=detail"));
		// KakaoTalk is there: the APK comes down and its install is asked for
		install("com.kakao.talk");
		download(d);
		assertEquals(Uri.fromFile(file("melravan/apk/t.apk")), forResult(2001));
		// a file:// address leaves the app only while it targets below Android 7 (24)
		assertTrue(main.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.N);
		assertTrue(file("melravan/apk/t.apk").isFile() && history("101"));
		// The detail's download took the server's count for item 101 to 13.
		assertEquals(13, count("101", "downloadhit"));
		v(d, R.id.fragment_theme_detail_top_navi_profile_image).performClick();
		assertEquals("mira", open(ArtistGalleryFragment.class).getArguments().getString("mDesignerId"));
		// The profile tap moved away, so the detail is reopened before its themeset button is
		// used.
		v(detail("kakaotalk", "101"), R.id.fragment_theme_detail_btn_themeset).performClick();
		assertEquals("Spring Set", open(ThemesetDetailFragment.class).getArguments().getString("packageName"));
	}

	@Test
	public void kakaoProfileGifDetail() {
		// its list animates GIF thumbnails (no native GIF library on the JVM): opened as the list's tap does
		CommonUtil.moveDetailPage(main, "kakaotalkprofile", "105", null, null, "gif");
		KakaoProfileGifThemeDetailFragment d = open(KakaoProfileGifThemeDetailFragment.class);
		assertEquals("Spring KakaoTalk Profile", title(d, R.id.fragment_theme_kakaotalk_profile_gif_detail_top_navi_title));
		v(d, R.id.fragment_theme_kakaotalk_profile_gif_detail_btn_favorite).performClick();
		assertTrue(favourite("105"));
		v(d, R.id.fragment_theme_kakaotalk_profile_gif_detail_btn_share).performClick();
		assertTrue(shared("105").contains("category=kakaotalkprofile&no=105"));
		// the profile zip is unpacked into a folder named after the theme, and removed
		v(d, R.id.fragment_theme_kakaotalk_profile_gif_detail_btn_download).performClick();
		// Succeeds only once the file is unpacked and the zip is gone.
		pump(() -> file("melravan/kakaotalkprofile/Spring_KakaoTalk_Profile/theme/p.png").isFile()
				&& !file("melravan/kakaotalkprofile/t.zip").exists());
		assertEquals(13, count("105", "downloadhit"));
		assertTrue(history("105"));
	}

	@Test
	public void emoticonDetail() {
		// This category row also opens a ThemeListFragment, and its first cell is an emoticon.
		home(R.id.fragment_home_btn_kakaotalk, R.id.fragment_home_category_dialog_btn_kakao_emoticon);
		at(page(open(ThemeListFragment.class), R.id.fragment_theme_vp_pages, 0, R.id.fragment_theme_general_listview), 0,
				R.id.fragment_theme_general_imageview).performClick();
		EmoticonDetailFragment d = open(EmoticonDetailFragment.class);
		assertEquals("Simple Emoticon", title(d, R.id.fragment_emoticon_detail_top_navi_title));
		v(d, R.id.fragment_emoticon_detail_btn_download).performClick();
		assertEquals("https://emoticon.example/110", started());
		v(d, R.id.fragment_emoticon_detail_btn_favorite).performClick();
		assertTrue(favourite("110"));
		v(d, R.id.fragment_emoticon_detail_btn_share).performClick();
		assertTrue(shared("110").contains("no=110"));
	}

	@Test
	public void themesets() {
		home(R.id.fragment_home_btn_themeset, 0);
		ThemesetListFragment list = open(ThemesetListFragment.class);
		assertEquals("최신#인기#dark#season", tabs((ViewPager) v(list, R.id.fragment_themeset_vp_pages)));
		// Position 3 is the fourth tab, which holds one set.
		RecyclerView sets = page(list, R.id.fragment_themeset_vp_pages, 3, R.id.fragment_themeset_general_listview);
		assertEquals(1, sets.getAdapter().getItemCount());
		at(sets, 0, R.id.fragment_themeset_listitem).performClick();
		ThemesetDetailFragment d = open(ThemesetDetailFragment.class);
		assertEquals("봄 세트", title(d, R.id.fragment_themeset_detail_top_navi_title));
		v(d, R.id.fragment_themeset_detail_top_navi_btn_share).performClick();
		pump(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("봄 세트"));
		RecyclerView grid = v(d, R.id.fragment_themeset_detail_gridview);
		assertEquals(3, grid.getAdapter().getItemCount());
		at(grid, 2, R.id.fragment_themeset_detail_imageview).performClick();
		// The set's third cell opens theme 101.
		assertEquals("101", open(ThemeDetailFragment.class).getArguments().getString("no"));
	}

	@Test
	public void iconSaveAndDirectApply() {
		home(R.id.fragment_home_btn_icon, 0);
		at(page(open(ThemeListFragment.class), R.id.fragment_theme_vp_pages, 0, R.id.fragment_theme_general_listview), 1,
				R.id.fragment_theme_general_imageview).performClick();
		ThemeDetailFragment d = open(ThemeDetailFragment.class);
		title(d, R.id.fragment_theme_detail_top_navi_title);
		download(d);
		Dialog choice = ShadowDialog.getLatestDialog();
		assertEquals("아이콘 저장", ((TextView) choice.findViewById(R.id.dialog_direct_apply_btn_download_txt)).getText().toString());
		// The save choice unpacks the zip without applying it.
		choice.findViewById(R.id.dialog_direct_apply_btn_download).performClick();
		// saved: the icon zip is unpacked into the theme's own icon folder
		pump(() -> file("melravan/icon/Spring_Icon/theme/p.png").isFile());
		assertTrue(history("111"));
		download(d);
		// The second download picks apply, which opens the direct-apply screen instead.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_direct_apply_btn_apply).performClick();
		IconDirectApplyFragment apply = open(IconDirectApplyFragment.class);
		ListView icons = v(apply, R.id.fragment_icon_direct_apply_listview);
		pump(() -> icons.getAdapter() != null && icons.getAdapter().getCount() == 2);
		// getView builds a new row view with its listeners, so tapping it opens the app picker
		// dialog.
		icons.getAdapter().getView(0, null, icons).findViewById(R.id.fragment_icon_direct_apply_listitem_current_icon).performClick();
		ListView apps = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.icon_direct_select_appListDialog_appListView);
		apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
		v(apply, R.id.fragment_icon_direct_apply_btn_apply).performClick();
		// the picked app's shortcut is replaced by one with the theme's icon
		List<String> sent = new ArrayList<String>();
		// The list is rebuilt on each poll from every broadcast sent so far, each reduced to the
		// last segment of its action and its shortcut name.
		pump(() -> {
			sent.clear();
			for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
				sent.add(i.getAction().substring(i.getAction().lastIndexOf('.') + 1) + " " + i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
			}
			return sent.size() == 2;
		});
		// The old shortcut is removed before the new one is installed, both under the app's name.
		assertEquals("[UNINSTALL_SHORTCUT Melravan Planet, INSTALL_SHORTCUT Melravan Planet]", sent.toString());
	}

	@Test
	public void shopTab() {
		// Tab 3 shows the shop.
		AppHarness.tab(main, 3);
		ViewPager banners = main.findViewById(R.id.fragment_cogulshop_banner);
		pump(() -> banners.getAdapter() != null && banners.getChildCount() > 0);
		banners.getChildAt(0).findViewById(R.id.fragment_home_banner_imageview).performClick();
		assertEquals("http://example.com/banner/31", started());
		// Only the shop banner click is counted, so the whole bannerclick object has that single
		// key.
		assertEquals("{\"shop:31\":1}", server.store().getAsJsonObject("counts").get("bannerclick").toString());
		// The shop list is searched in the whole window, because the tab is not looked up through
		// main_content_frame.
		HListView tiles = (HListView) at(filled(main.getWindow().getDecorView(), R.id.fragment_cogulshop_listview), 0, R.id.fragment_cogulshop_listitem_image_list);
		tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.fragment_cogulshop_imagelist_imageview).performClick();
		assertEquals("Spring case", title(open(MelravanShopDetailFragment.class), R.id.fragment_cogulshop_detail_top_navi_title));
		main.onBackPressed();
		// The "more" view of the same first row opens the shop's full list.
		at(filled(main.getWindow().getDecorView(), R.id.fragment_cogulshop_listview), 0, R.id.fragment_cogulshop_listitem_more).performClick();
		MelravanShopListFragment list = open(MelravanShopListFragment.class);
		assertEquals("최신#인기#case", tabs((ViewPager) v(list, R.id.fragment_cogulshop_vp_pages)));
		assertEquals("Cases", title(list, R.id.fragment_cogulshop_top_navi_title));
		RecyclerView grid = page(list, R.id.fragment_cogulshop_vp_pages, 0, R.id.fragment_cogulshop_general_listview);
		assertEquals(1, grid.getAdapter().getItemCount()); // no ads: the shop-ads flag is off
		at(grid, 0, R.id.fragment_cogulshop_general_imageview).performClick();
		MelravanShopDetailFragment d = open(MelravanShopDetailFragment.class);
		assertEquals("Spring case", title(d, R.id.fragment_cogulshop_detail_top_navi_title));
		v(d, R.id.fragment_cogulshop_detail_btn_buynow).performClick();
		assertEquals("http://shop.example/401", started());
		// Tapping buy-now opens the shop link and counts it as a download on item 401.
		pump(() -> count("401", "downloadhit") == 1);
	}

	@Test
	public void downloadsAskForTheHostAppFirst() {
		// With no host app installed, the download offers the store page and records no history.
		download(detail("keyboard", "113"));
		ShadowDialog.getLatestDialog().findViewById(R.id.txv_needpack_go).performClick();
		assertEquals("market://details?id=net.cdeguet.smartkeyboardtrial", started());
		assertFalse(history("113"));
		// any one of its packages will do; the skin zip is unpacked into /sdcard/skins, named after the theme
		install("net.cdeguet.smartkeyboardpro");
		// current() is still the same detail, so the download is retried there with a host package
		// installed.
		download(current());
		pump(() -> file("skins/Spring Smart Keyboard_01.png").isFile() && !file("skins/t.zip").exists());
		assertTrue(history("113"));
		// KakaoStory themes install without the app; with it there, removing it is offered first
		download(detail("kakaostory", "103"));
		// Without the host app, the APK is offered for install with request code 2001.
		assertEquals(Uri.fromFile(file("melravan/apk/t.apk")), forResult(2001));
		install("com.kakao.story");
		download(current());
		// With the host app present, the dialog's delete button asks to remove the installed
		// package first.
		ShadowDialog.getLatestDialog().findViewById(R.id.txv_needdel_delete).performClick();
		pump(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent delete = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE + " package:com.kakao.story", delete.getAction() + " " + delete.getDataString());
	}

	@Test
	public void downloadsWithoutAFileOpenLinks() {
		download(detail("touchwiz", "135"));
		// This category opens its own download dialog instead of starting a download.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadTouchwizDialog);
		download(detail("buzz", "125"));
		assertEquals("market://details?id=com.example.buzz0", started());
		download(detail("buzz", "126"));
		// Item 125 opens a store link and item 126 an in-app web page, and both count as
		// downloaded.
		assertEquals("https://buzz.example/126", open(WebviewFragment.class).getArguments().getString("url"));
		assertTrue(history("125") && history("126"));
		// Keukey: the theme file is kept for the app, then the Keukey link opens
		install("com.keukey.swipecorrection");
		download(detail("keukey", "119"));
		assertEquals("market://details?id=com.example.keukey", started());
		// The theme file is kept under Keukey/themes before the store link opens.
		assertTrue(file("Keukey/themes/t.zip").isFile());
		// no file: the store link, else a message
		install("com.kakao.talk");
		download(detail("kakaotalk", "102"));
		assertEquals("market://details?id=com.example.kakaotalk.simple", started());
		download(detail("kakaotalk", "153"));
		assertEquals(main.getString(R.string.message_not_found_download_info), ShadowToast.getTextOfLatestToast());
		// A store link or a "not found" message records no download history.
		assertFalse(history("102") || history("153"));
		// a profile theme without a file or a store link says so too
		synchronized (server.store()) {
			for (JsonElement e : server.store().getAsJsonArray("items")) {
				if (e.getAsJsonObject().get("no").getAsString().equals("106")) {
					e.getAsJsonObject().remove("files");
				}
			}
		}
		// Clears earlier toasts, so the assertion below sees the message from this download.
		ShadowToast.reset();
		download(detail("kakaotalkprofile", "106"));
		assertEquals(main.getString(R.string.message_not_found_download_info), ShadowToast.getTextOfLatestToast());
	}
}
