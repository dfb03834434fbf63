/*
 * Drives the board-related screens of a freshly started MainActivity on the stub server: the side
 * menu's notices, help, terms, mail and web pages, board search, the artist tab's notices and
 * stories, and the artist and download dialogs reached from a theme's detail screen. Each test
 * starts from @Before with the start's intents drained, so each started-activity check sees only
 * what the test caused. The helpers wait through pump: menu opens a side-menu item by type, top
 * waits for a fragment type in main_content_frame, rows waits for a board list, click binds and
 * taps a row, and post reads the HTML a post loaded.
 */
package com.melravan.planet.board;

import static com.melravan.planet.AppHarness.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.Common;
import com.melravan.planet.fragment.board.AdviceListFragment;
import com.melravan.planet.fragment.board.BoardDetailFragment;
import com.melravan.planet.fragment.board.BoardListFragment;
import com.melravan.planet.fragment.webview.WebviewFragment;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.widget.dialog.search.SearchDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Notices, help, board search, terms, web pages, the mail inquiry and the shared dialogs (K, M). */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {

	/**
	 * Set anew before each test by start().
	 */
	private MainActivity main;

	@Before
	public void start() throws Exception {
		AppHarness.phone();
		main = AppHarness.start();
		while (shadowOf(main).getNextStartedActivity() != null) {
			// the start's own intents
		}
	}

	@Test
	public void noticesShowThePostAndSendItsHttpLinksToTheBrowser() {
		// Entry 3 is type 4, the notices: opening its list clears the new-post flag.
		assertTrue(Common.sidemenuList.get(3).isExist_new());
		menu(4);
		assertFalse(Common.sidemenuList.get(3).isExist_new());
		assertEquals(2, rows().getAdapter().getItemCount());
		click(rows(), 0);
		assertTrue(post().contains("Get the spring set."));
		assertEquals("Spring event", text(R.id.fragment_board_detail_listitem_title));
		WebView web = (WebView) main.findViewById(R.id.fragment_board_detail_content);
		// Both http and https links are handled by the app (true) and handed to another app as a
		// view intent.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/e"));
		assertEquals("http://example.com/e", shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/in"));
		assertEquals("https://example.com/in", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void artistNoticesOpenFromTheArtistTab() {
		((ViewPager) main.findViewById(R.id.vp_pages)).setCurrentItem(1);
		ListView notices = (ListView) main.findViewById(R.id.fragment_artist_notice_listview);
		pump(() -> notices.getAdapter() != null && notices.getAdapter().getCount() > 0, 10000);
		// getView builds row 0 directly, because the ListView may not have laid out its rows yet.
		notices.getAdapter().getView(0, null, notices).performClick();
		click(rows(), 0);
		assertTrue(post().contains("Meet Mira."));
	}

	@Test
	public void helpListsFaqAndAdviceAndOpensTheirPages() {
		menu(3);
		ListView faq = (ListView) top(AdviceListFragment.class).getView().findViewById(R.id.fragment_advice_faq_listview);
		pump(() -> faq.getAdapter() != null, 10000);
		assertEquals(2, faq.getAdapter().getCount());
		faq.performItemClick(null, 0, 0);
		assertTrue(post().contains("Side menu, Downloads."));
		// Back returns to the help screen, whose advice-more button opens the full list.
		main.onBackPressed();
		top(AdviceListFragment.class).getView().findViewById(R.id.fragment_advice_listitem_advice_more).performClick();
		assertEquals(14, rows().getAdapter().getItemCount());
		// Position 13 is the last of the 14 rows; click binds it without needing it on screen.
		click(rows(), 13);
		assertTrue(post().contains("Steps for kakaotalk."));
	}

	@Test
	public void boardSearchListsThePostsWithTheKeywordOrSaysThereAreNone() {
		menu(4);
		rows();
		// A keyword without matches leaves a toast, and the board list stays on top.
		search("winter");
		pump(() -> main.getString(R.string.message_not_found_search_info).equals(ShadowToast.getTextOfLatestToast()), 10000);
		top(BoardListFragment.class);
		rows();
		// Upper-case SPRING still finds the one spring post, so matching ignores case.
		search("SPRING");
		pump(() -> rows().getAdapter().getItemCount() == 1, 10000);
		click(rows(), 0);
		assertTrue(post().contains("Get the spring set."));
	}

	@Test
	public void boardSearchWithoutTheServerSaysSoAndCloses() {
		menu(4);
		rows();
		String url = System.getProperty("melravan.api.url");
		// Nothing listens on port 9 of this host, so the search request fails to connect.
		System.setProperty("melravan.api.url", "http://127.0.0.1:9");
		try {
			main.showBoardSearchListFragment(BoardListFragment.TYPE_NOTICE, "spring");
			pump(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
		} finally {
			// Restored in finally so the remaining tests reach the stub server again.
			System.setProperty("melravan.api.url", url);
		}
		// A failed connection is reported as no internet, and the list stays in place.
		assertEquals(main.getString(R.string.message_not_connected_internet), ShadowToast.getTextOfLatestToast());
		top(BoardListFragment.class);
	}

	@Test
	public void termsFromTheSideMenuShowTheServiceTerms() {
		menu(5);
		pump(() -> text(R.id.fragment_terms_content).length() > 0, 10000);
		assertEquals("Youth protection", text(R.id.fragment_terms_content).trim());
		// The terms screen opened from the menu carries the service-terms title.
		assertEquals(main.getString(R.string.fragment_terms_apply_title), text(R.id.fragment_terms_top_navi_title));
	}

	@Test
	public void tarotPageIsSharedAndGoesBackInThePageFirst() throws Exception {
		// Type 8 opens the tarot page in the web fragment.
		menu(8);
		WebviewFragment web = top(WebviewFragment.class);
		WebView view = (WebView) web.getView().findViewById(R.id.fragment_webview_webview);
		ShadowWebView page = shadowOf(view);
		assertEquals(System.getProperty("melravan.api.url") + "/tarot.php", page.getLastLoadedUrl());
		// A real request to the loaded URL confirms that the stub server serves it as HTML.
		HttpURLConnection served = (HttpURLConnection) new URL(page.getLastLoadedUrl()).openConnection();
		assertTrue(served.getResponseCode() == 200 && served.getContentType().startsWith("text/html"));
		// Robolectric's WebView keeps no history of its own; pushing entries gives it one, so that
		// back can go back in the page.
		page.pushEntryToHistory(page.getLastLoadedUrl());
		web.getView().findViewById(R.id.fragment_webview_top_navi_btn_share).performClick();
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("type=tarot"));
		// A link inside the tarot page stays in the WebView and is loaded there.
		page.getWebViewClient().shouldOverrideUrlLoading(view, "http://tarot.example/3");
		page.pushEntryToHistory(page.getLastLoadedUrl());
		assertEquals("http://tarot.example/3", page.getLastLoadedUrl());
		main.onBackPressed();
		// The first back steps back in the page once and keeps the same fragment.
		assertEquals(1, page.getGoBackInvocations());
		assertTrue(top(Fragment.class) == web);
		main.onBackPressed();
		// The second back, with no page history left, leaves the web fragment.
		pump(() -> !(top(Fragment.class) instanceof WebviewFragment), 5000);
	}

	@Test
	public void aStoryLinkOpensAPageThatLeavesOnBackAtOnceAndTarotNeedsTheNetwork() {
		((ViewPager) main.findViewById(R.id.vp_pages)).setCurrentItem(1);
		ViewPager stories = (ViewPager) main.findViewById(R.id.fragment_artist_story_viewpager);
		pump(() -> stories.getAdapter() != null, 10000);
		((View) stories.getAdapter().instantiateItem(stories, 0)).performClick();
		WebView view = (WebView) top(WebviewFragment.class).getView().findViewById(R.id.fragment_webview_webview);
		assertEquals("http://blog.example/mira/story", shadowOf(view).getLastLoadedUrl());
		shadowOf(view).pushEntryToHistory("http://blog.example/mira/story");
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://blog.example/mira/2");
		shadowOf(view).pushEntryToHistory("http://blog.example/mira/2");
		assertEquals("http://blog.example/mira/2", shadowOf(view).getLastLoadedUrl());
		// A story page has no share button, unlike the tarot page.
		assertEquals(View.GONE, main.findViewById(R.id.fragment_webview_top_navi_btn_share).getVisibility());
		main.onBackPressed();
		pump(() -> !(top(Fragment.class) instanceof WebviewFragment), 5000);
		// Even with two history entries, back leaves the story page without calling goBack.
		assertEquals(0, shadowOf(view).getGoBackInvocations());

		// No active network: the tarot entry shows a toast instead, and the side menu stays open.
		shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		menu(8);
		assertEquals(main.getString(R.string.message_not_connected_internet), ShadowToast.getTextOfLatestToast());
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void mailInquiryIsAddressedToSupportWithThePhone() {
		// Type 6 starts a mail chooser whose inner intent carries the address and body.
		menu(6);
		Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mail@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body carries the OS version and the upper-cased model name.
		assertTrue(body.contains("OS : " + Build.VERSION.RELEASE) && body.contains("Model : " + Build.MODEL.toUpperCase()));
	}

	@Test
	public void artistDialogOpensItsBlogAndTheLinkInItsTextInTheWebViewAndCloses() {
		assertEquals("http://blog.example/mira", tapLink(R.id.dialog_artist_detail_dialog_artist_blogurl));
		assertEquals("http://blog.example/mira/diary", tapLink(R.id.dialog_artist_detail_dialog_artist_ment));
	}

	@Test
	public void downloadDialogShowsProgressOpensItsHelpAndClosesOnClose() {
		// Starting a download shows the progress dialog, and the run completes against the stub
		// server.
		themeDetail().findViewById(R.id.fragment_theme_detail_btn_download).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.imv_down_bar);
		pump(() -> bar.getProgress() == 100, 10000);
		assertEquals("100", ((TextView) dialog.findViewById(R.id.txv_down_percent)).getText().toString());
		// The help link closes the dialog and opens the help post for the theme's category.
		dialog.findViewById(R.id.txv_down_help).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(post().contains("Steps for kakaotalkprofile."));
		themeDetail().findViewById(R.id.fragment_theme_detail_btn_download).performClick();
		Dialog second = ShadowDialog.getLatestDialog();
		// A second dialog, closed with its close button, cancels that download.
		second.findViewById(R.id.txv_down_close).performClick();
		AppHarness.settle(100); // the cancel reaches the download, which then leaves no work behind
		assertTrue(second != dialog && !second.isShowing());
	}

	private void search(String keyword) {
		main.findViewById(R.id.fragment_board_top_navi_btn_search).performClick();
		SearchDialog dialog = (SearchDialog) ShadowDialog.getLatestDialog();
		dialog.getSearchTextView().setText(keyword);
		dialog.findViewById(R.id.dialog_search_top_navi_btn_search).performClick();
	}

	/** Opens the side menu and taps the item of the type (the menu lists types 1-8 in order). */
	private void menu(int type) {
		// The menu is shown first, so its list exists to be tapped.
		main.getSlidingMenu().showMenu();
		((ListView) main.getSlidingMenu().getMenu().findViewById(R.id.main_sidemenu_list)).performItemClick(null, type - 1, 0);
		AppHarness.settle(100);
	}

	private <T extends Fragment> T top(Class<T> type) {
		// Waits for the fragment to be of the given type, then casts it; a wrong screen times out
		// after 5000 ms.
		pump(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame)), 5000);
		return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame));
	}

	/** The current board list once its rows arrived. */
	private RecyclerView rows() {
		// Re-looks up the view on each poll, since a new list fragment replaces the old view.
		pump(() -> main.findViewById(R.id.fragment_board_gridview) != null
				&& ((RecyclerView) main.findViewById(R.id.fragment_board_gridview)).getAdapter() != null, 10000);
		return (RecyclerView) main.findViewById(R.id.fragment_board_gridview);
	}

	private static void click(RecyclerView list, int position) {
		// Creates and binds a new holder through the adapter rather than finding a laid-out row,
		// so any position works; the click listener is set when the row is bound.
		RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
		list.getAdapter().bindViewHolder(holder, position);
		holder.itemView.performClick();
	}

	/** The HTML the current board post shows. */
	private String post() {
		// Waits for a BoardDetailFragment, then for its WebView's loadDataWithBaseURL call, whose
		// data is the post.
		ShadowWebView page = shadowOf((WebView) top(BoardDetailFragment.class).getView().findViewById(R.id.fragment_board_detail_content));
		pump(() -> page.getLastLoadDataWithBaseURL() != null, 10000);
		return page.getLastLoadDataWithBaseURL().data;
	}

	/** Opens a theme's detail screen as a list item does (kakaotalkprofile 106, by mira), once loaded. */
	private View themeDetail() {
		// Opens kakaotalkprofile theme 106 the way a list item does, then waits until the artist
		// name is filled in.
		CommonUtil.moveDetailPage(main, "kakaotalkprofile", "106", null, null, "image");
		pump(() -> main.findViewById(R.id.fragment_theme_detail_top_navi_name) != null
				&& text(R.id.fragment_theme_detail_top_navi_name).length() > 0, 10000);
		return top(Fragment.class).getView();
	}

	/** Taps the first link of a text view in a theme's artist dialog; the page it opened, once the dialog closed. */
	private String tapLink(int id) {
		// The artist name opens the artist dialog, whose blog and comment texts hold clickable
		// links.
		themeDetail().findViewById(R.id.fragment_theme_detail_top_navi_name).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView view = (TextView) dialog.findViewById(id);
		Spanned text = (Spanned) view.getText();
		// Runs the first ClickableSpan's onClick, as a tap on the link would.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
		assertFalse(dialog.isShowing());
		// The page the link opened comes from the url argument of the new web fragment.
		return top(WebviewFragment.class).getArguments().getString("url");
	}

	/**
	 * Reads the text of a view in the activity as a String.
	 */
	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
