/*
 * Walks the artist screens under Robolectric with the stub server: the all-artists list into one
 * artist's gallery and its tabs, a gallery post's like and comment steps, and the hot tab's lists
 * and detail. artistTab() switches the main pager to page 1 and waits for the all-artists button's
 * listener. gallery() goes from there to the gallery of a chosen row, and page() selects a gallery
 * tab by its title and returns that tab's fragment view. shown, filled, cell, record and opened
 * come from StickerJobsTest through the static import.
 */
package com.melravan.planet.artist;

import static com.melravan.planet.sticker.StickerJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.agallery.AgalleryDetailFragment;
import com.melravan.planet.fragment.artistall.ArtistAllFragment;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryFragment;
import com.melravan.planet.fragment.artistgallery.widget.viewpager.ArtistGalleryViewPagerAdapter;
import com.melravan.planet.fragment.hot.HotDetailFragment;
import com.melravan.planet.fragment.ringtone.RingtoneDetailFragment;
import com.melravan.planet.fragment.theme.ThemeDetailFragment;
import com.melravan.planet.fragment.themeset.ThemesetDetailFragment;
import com.melravan.planet.fragment.webview.WebviewFragment;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.NotificationDownloadDialog;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** G: all artists and the search, an artist's gallery, the artists' gallery posts; H: a hot list. */
@RunWith(RobolectricTestRunner.class)
public class ArtistJobsTest {

	private static View artistTab(MainActivity main) {
		((ViewPager) main.findViewById(R.id.vp_pages)).setCurrentItem(1);
		View all = main.findViewById(R.id.fragment_artist_btn_all_artist);
		// Waits until the all-artists button has a click listener, so the click that follows has a
		// handler to run.
		AppHarness.pump(() -> all.hasOnClickListeners(), 10000);
		return all;
	}

	/** The gallery of the all-artists list's row (0 Mira, 1 Joon), its tabs filled. */
	private static ViewPager gallery(MainActivity main, int row) {
		// Opens all artists, waits for the list to fill, and clicks the given row, which opens
		// that artist's gallery.
		artistTab(main).performClick();
		RecyclerView list = filled(shown(main, ArtistAllFragment.class).getView(), R.id.fragment_artist_all_listview);
		cell(list, row, R.id.fragment_artist_all_listitem).performClick();
		return tabs(main);
	}

	private static ViewPager tabs(MainActivity main) {
		// The gallery fragment's tab pager; its adapter is set only after the gallery reply, hence
		// the wait.
		ViewPager p = (ViewPager) shown(main, ArtistGalleryFragment.class).getView().findViewById(R.id.fragment_artist_gallery_vp_pages);
		AppHarness.pump(() -> p.getAdapter() != null, 10000);
		return p;
	}

	private static View page(ViewPager tabs, String title) {
		// Scans titles from index 0 until one equals title, selects that page, and settles 100 ms
		// so the adapter has registered the page's fragment before its view is read.
		int i = 0;
		while (!title.equals(tabs.getAdapter().getPageTitle(i))) {
			i++;
		}
		tabs.setCurrentItem(i);
		AppHarness.settle(100);
		return ((ArtistGalleryViewPagerAdapter) tabs.getAdapter()).getRegisteredFragment(i).getView();
	}

	private static void back(MainActivity main) {
		// popBackStack is asynchronous and bypasses the activity's own back handling; the pop
		// takes effect when the looper next runs.
		main.getSupportFragmentManager().popBackStack();
	}

	@Test
	public void allArtistsOpenAGallery() throws Exception {
		// the artist search from this screen is in SearchJobsTest's results test
		AppHarness.phone();
		MainActivity main = AppHarness.start();
		// Row 1 of the all-artists list; its gallery's name field is checked below.
		gallery(main, 1);
		assertEquals("Joon", ((TextView) main.findViewById(R.id.fragment_artist_gallery_top_navi_artist_name)).getText().toString());
	}

	@Test
	public void artistGalleryTabsLeadToTheirItems() throws Exception {
		AppHarness.phone();
		MainActivity main = AppHarness.start();
		ViewPager tabs = gallery(main, 1);
		// The introduction tab, found by its title; its style and date text arrives after a reply,
		// so the test waits for it.
		View intro = page(tabs, "소개");
		TextView style = (TextView) intro.findViewById(R.id.fragment_artist_gallery_introduction_artist_type_and_date);
		AppHarness.pump(() -> style.getText().length() > 0, 10000);
		assertEquals("dark / 2014", style.getText().toString());
		intro.findViewById(R.id.fragment_artist_gallery_introduction_btn_share).performClick();
		// Share starts a chooser whose EXTRA_INTENT holds the send intent; that intent's text must
		// carry the artist's designerId.
		Intent sent = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("designerId=joon"));
		ListView links = (ListView) intro.findViewById(R.id.fragment_artist_gallery_introduction_artist_link_listview);
		assertEquals(2, links.getAdapter().getCount());
		// Builds the view for link row 1 and clicks it, which opens a web view screen whose "url"
		// argument is that link.
		links.getAdapter().getView(1, null, links).performClick();
		assertEquals("http://sns.example/joon", shown(main, WebviewFragment.class).getArguments().getString("url"));
		back(main);

		// stickers: the sticker house ad before the 14th; a long press keeps one as a favourite
		RecyclerView stickers = filled(page(tabs(main), "스티커"), R.id.fragment_artist_gallery_general_sticker_gridview);
		assertEquals(15, stickers.getAdapter().getItemCount());
		cell(stickers, 0, R.id.fragment_sticker_imageview).performLongClick();
		// A long press on sticker cell 0 must store number 152 as a favourite in DatabaseManager.
		assertTrue(DatabaseManager.getInstance().isExistFavorite("152"));
		// notification sounds open the download dialog
		cell(filled(page(tabs(main), "모닝콜"), R.id.fragment_artist_gallery_notification_listview), 0,
				R.id.fragment_notification_image_area).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof NotificationDownloadDialog);
		// Dismissed so the dialog doesn't stay open over the next tab's taps.
		ShadowDialog.getLatestDialog().dismiss();

		// Each row holds a tab title, the list id in that tab, the id of the view to click in cell
		// 0, and the detail screen class expected after the click.
		Object[][] details = {{"벨소리", R.id.fragment_artist_gallery_general_ringtone_listview, R.id.fragment_ringtone_image_area, RingtoneDetailFragment.class},
				{"카카오스토리", R.id.fragment_artist_gallery_general_gridview, R.id.fragment_theme_general_imageview, ThemeDetailFragment.class}};
		for (Object[] d : details) {
			cell(filled(page(tabs(main), (String) d[0]), (Integer) d[1]), 0, (Integer) d[2]).performClick();
			// asSubclass narrows the stored Class to a Fragment subclass for shown().
			shown(main, ((Class<?>) d[3]).asSubclass(Fragment.class));
			back(main);
		}
		// last: the theme set's page shows an animated GIF, which cannot be drawn here
		cell(filled(page(tabs(main), "테마세트"), R.id.fragment_artist_gallery_package_gridview), 0, R.id.fragment_themeset_listitem).performClick();
		// Runs the pending transaction and reads the fragment directly, checking only its
		// packageName argument.
		main.getSupportFragmentManager().executePendingTransactions();
		assertEquals("Night Set", ((ThemesetDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame))
				.getArguments().getString("packageName"));
	}

	@Test
	public void agalleryPostIsLikedOnceAndCommented() throws Exception {
		StubServer server = AppHarness.phone();
		MainActivity main = AppHarness.start();
		artistTab(main);
		// Clicks row 1 of the gallery post list on the artist tab; the stub's matching record is
		// agallery "2".
		cell(filled(main.findViewById(R.id.vp_pages), R.id.fragment_artist_agallery_listview), 1, R.id.fragment_artist_agallery_imageview).performClick();
		View v = shown(main, AgalleryDetailFragment.class).getView();
		TextView likes = (TextView) v.findViewById(R.id.fragment_agallery_detail_like_count);
		AppHarness.pump(() -> likes.getText().length() > 0, 10000);
		// The like count starts at "0" and becomes "1" after the first like. A second like only
		// shows a toast, and the count stays 1.
		assertEquals("0", likes.getText().toString());
		v.findViewById(R.id.fragment_agallery_detail_btn_like).performClick();
		AppHarness.pump(() -> "1".equals(likes.getText().toString()), 10000);
		v.findViewById(R.id.fragment_agallery_detail_btn_like).performClick();
		AppHarness.pump(() -> "이미 추천했습니다.".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals("1", likes.getText().toString());

		((EditText) v.findViewById(R.id.fragment_agallery_detail_comment_content)).setText("Nice");
		v.findViewById(R.id.fragment_agallery_detail_comment_btn_writecomment).performClick();
		ListView comments = (ListView) v.findViewById(R.id.fragment_agallery_detail_comment_listview);
		AppHarness.pump(() -> comments.getAdapter().getCount() == 1, 10000);
		// After sending, the comment field is cleared, the list holds one comment, and the stub's
		// record stores the text as its first comment.
		assertEquals("", ((EditText) v.findViewById(R.id.fragment_agallery_detail_comment_content)).getText().toString());
		assertEquals("Nice", record(server, "agallery", "2").getAsJsonArray("comment").get(0).getAsJsonObject().get("content").getAsString());

		// without the stored e-mail, or without text, nothing is sent
		v.findViewById(R.id.fragment_agallery_detail_comment_btn_writecomment).performClick();
		// The field is empty after the last send, so this click only shows the empty-comment
		// toast.
		assertEquals("댓글 내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
		// With the stored e-mail removed, both like and comment show their login toasts.
		CommonUtil.removeUserEmail(main);
		v.findViewById(R.id.fragment_agallery_detail_btn_like).performClick();
		assertEquals("로그인한 뒤 추천할 수 있습니다.", ShadowToast.getTextOfLatestToast());
		((EditText) v.findViewById(R.id.fragment_agallery_detail_comment_content)).setText("Again");
		v.findViewById(R.id.fragment_agallery_detail_comment_btn_writecomment).performClick();
		assertEquals("로그인한 뒤 댓글을 쓸 수 있습니다.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hotTabListsOpenTheirItemsAndTheHotDetailWithAnAd() throws Exception {
		AppHarness.phone();
		MainActivity main = AppHarness.start();
		// Tab 2 is the hot tab, whose list is read from the whole window.
		AppHarness.tab(main, 2);
		RecyclerView lists = filled(main.getWindow().getDecorView(), R.id.fragment_hot_listview);
		assertEquals(2, lists.getAdapter().getItemCount());
		// the list's first three entries open their details, then the app's "+5" tile
		HListView tiles = (HListView) cell(lists, 0, R.id.fragment_hot_listitem_image_list);
		// Tile 3 of the first list shows "+5", and tile 0 opens a theme detail whose "no" argument
		// is "101".
		assertEquals("+5", ((TextView) tiles.getAdapter().getView(3, null, tiles).findViewById(R.id.fragment_hot_imagelist_more_text)).getText().toString());
		tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.fragment_hot_imagelist_imageview).performClick();
		assertEquals("101", shown(main, ThemeDetailFragment.class).getArguments().getString("no"));
		back(main);
		// The list is looked up again after back, and its "more" cell opens the hot detail.
		lists = filled(main.getWindow().getDecorView(), R.id.fragment_hot_listview);
		cell(lists, 0, R.id.fragment_hot_listitem_more).performClick();
		View v = shown(main, HotDetailFragment.class).getView();
		RecyclerView list = filled(v, R.id.fragment_hot_detail_mixture_gridview);
		assertEquals("Spring picks", ((TextView) v.findViewById(R.id.fragment_hot_detail_mixture_top_navi_title)).getText().toString());
		// four items and a theme set, then the list ad
		assertEquals(6, list.getAdapter().getItemCount());
		// Cell 5 is the list ad, whose link opened() reads; cell 4 opens a theme set detail.
		cell(list, 5, R.id.fragment_mixture_general_imageview).performClick();
		assertEquals("http://example.com/banner/11", opened(main));
		cell(list, 4, R.id.fragment_mixture_general_imageview).performClick();
		shown(main, ThemesetDetailFragment.class);
	}
}
