/*
 * Drives the main screen under Robolectric against the StubServer that AppHarness.phone starts:
 * banner taps on home and in the side menu, buttons that open screens, the artist tab's day tabs,
 * and the back key's steps. Helpers keep in step with the app's background replies: loaded() pumps
 * until the loading dialog has stayed away for several checks, and tap() waits for the started
 * activity and then checks the server's banner click count. Tests that need other replies change
 * the stub's intro.php page through intro() before start(), or before a reload. Each test sets
 * main, which every helper reads.
 */
package com.melravan.planet.activity;

import static com.melravan.planet.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melravan.planet.R;
import com.melravan.planet.activity.widget.IndexFragment;
import com.melravan.planet.common.Common;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.agallery.AgalleryDetailFragment;
import com.melravan.planet.fragment.artistall.ArtistAllFragment;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryFragment;
import com.melravan.planet.fragment.board.BoardListFragment;
import com.melravan.planet.fragment.ringtone.RingtoneListFragment;
import com.melravan.planet.fragment.theme.ThemeListFragment;
import com.melravan.planet.fragment.themeset.ThemesetListFragment;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The main screen: the Home and Artist tabs, the side menu, back and the bottom banner. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

	/**
	 * The activity under test; each test assigns it from start() before it calls any helper.
	 */
	private MainActivity main;

	/**
	 * The fragment now in main_content_frame; tests check its class or arguments to see which
	 * screen a click opened.
	 */
	private Fragment current() {
		return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
	}

	/**
	 * Reads LoadingDialog's private static dialog field by reflection; the result is true only
	 * while a dialog is stored there and showing. A missing or renamed field turns into an
	 * AssertionError, so the test fails instead of reading false.
	 */
	private static boolean loading() {
		try {
			Field f = LoadingDialog.class.getDeclaredField("dialog");
			f.setAccessible(true);
			return f.get(null) != null && ((Dialog) f.get(null)).isShowing();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen shown once its replies are in (no loading dialog for a while): none may arrive after it is left. */
	private Fragment loaded() {
		// The counter lives in an array so the lambda can change it. While loading, (quiet[0] = 0)
		// > 0 resets the count and yields false; otherwise the count rises and the condition
		// passes once it exceeds 8. For example, a dialog seen on checks 1 to 3 and gone
		// afterwards passes on check 12, the ninth quiet one.
		int[] quiet = {0};
		pump(() -> loading() ? (quiet[0] = 0) > 0 : ++quiet[0] > 8, 15000);
		return current();
	}

	private Fragment click(View v) {
		// Returns the screen only after loaded(), so replies started by the click can't land after
		// the caller moves on.
		v.performClick();
		return loaded();
	}

	private void home() {
		// Idling the main looper applies the cleared back stack before the next view lookup, which
		// must find the index screen's buttons.
		main.clearBackStack();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps v and returns the link it opened, after bannerclickcount.php counted that one banner of this type. */
	private String tap(StubServer s, View v, String type) {
		// getNextStartedActivity removes each recorded start, so this empty loop drains them all
		// and the one read below is the one this tap started.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		v.performClick();
		// peek waits without consuming; the get on the next line takes the intent.
		pump(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
		String link = shadowOf(main).getNextStartedActivity().getDataString();
		// The store is shared with the server's threads, so it is read and changed under its lock.
		synchronized (s.store()) {
			JsonObject counts = s.store().getAsJsonObject("counts");
			// The expected text is type:lastPathSegment=1 inside brackets. For example, a link
			// ending in /banner/4 tapped as "recommend" must give "[recommend:4=1]", and since
			// that must be the whole entry set, exactly one banner was counted once. Removing
			// bannerclick afterwards leaves the count empty for the next tap.
			assertEquals("[" + type + ":" + link.substring(link.lastIndexOf('/') + 1) + "=1]",
					counts.getAsJsonObject("bannerclick").entrySet().toString());
			counts.remove("bannerclick");
		}
		return link;
	}

	/**
	 * A JsonArray is stored as an array; any other value is stored as the string of its
	 * toString(), so 0 becomes "0". The change affects only requests made after it.
	 */
	private static void intro(StubServer s, String key, Object value) {
		synchronized (s.store()) {
			JsonObject intro = s.store().getAsJsonObject("pages").getAsJsonObject("intro.php");
			intro.add(key, value instanceof JsonArray ? (JsonArray) value : new com.google.gson.JsonPrimitive(value.toString()));
		}
	}

	private void back() {
		// Idling before the key handles work still pending, and idling after runs what the back
		// press posts, such as fragment pops and dialogs.
		shadowOf(Looper.getMainLooper()).idle();
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeTabBannersAndButtons() throws Exception {
		StubServer s = phone();
		main = start();
		ViewPager banners = (ViewPager) main.findViewById(R.id.fragment_home_banner);
		// The stub's intro.php gives two main banners.
		assertEquals(2, banners.getAdapter().getCount());
		// Waits until the pager has moved to page 1 on its own. Child 0 is not necessarily page 0,
		// so the link is matched against either banner, 1 or 2.
		pump(() -> banners.getCurrentItem() == 1, 10000);
		assertTrue(tap(s, banners.getChildAt(0).findViewById(R.id.fragment_home_banner_imageview), "main").matches(".*/banner/[12]"));
		assertEquals("http://example.com/banner/4", tap(s, main.findViewById(R.id.fragment_home_bottom_banner_2), "recommend"));

		// Each of these six buttons shows SelectCategoryDialog and does not open a screen.
		for (int button : new int[] {R.id.fragment_home_btn_background, R.id.fragment_home_btn_kakaotalk,
				R.id.fragment_home_btn_launcher, R.id.fragment_home_btn_keyboard, R.id.fragment_home_btn_etc,
				R.id.fragment_home_btn_ringtone}) {
			main.findViewById(button).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			assertTrue(d instanceof SelectCategoryDialog && d.isShowing());
		}
		// The ringtone button of the last dialog shown opens the ringtone list.
		assertTrue(click(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_home_category_dialog_btn_ringtone))
				instanceof RingtoneListFragment);
		// home() between clicks returns to the index, so the next button looked up by id belongs
		// to the home tab.
		home();
		assertTrue(click(main.findViewById(R.id.fragment_home_btn_themeset)) instanceof ThemesetListFragment);
		home();
		// This button opens a screen whose "category" argument is "icon".
		assertEquals("icon", click(main.findViewById(R.id.fragment_home_btn_icon)).getArguments().getString("category"));
	}

	@Test
	public void artistTab() throws Exception {
		phone();
		main = start();
		((ViewPager) main.findViewById(R.id.vp_pages)).setCurrentItem(1);
		ViewPager slides = (ViewPager) main.findViewById(R.id.fragment_artist_slide_viewpager);
		// The slide adapter is set only once the artist reply is in, so the counts below are read
		// after it appears.
		pump(() -> slides.getAdapter() != null, 10000);
		assertEquals(2, slides.getAdapter().getCount());
		assertEquals(1, ((ListView) main.findViewById(R.id.fragment_artist_notice_listview)).getAdapter().getCount());
		assertEquals(1, ((ViewPager) main.findViewById(R.id.fragment_artist_story_viewpager)).getAdapter().getCount());
		RecyclerView agallery = (RecyclerView) main.findViewById(R.id.fragment_artist_agallery_listview);
		assertEquals(2, agallery.getAdapter().getItemCount());
		// Monday's artists, whatever the day
		RecyclerView week = (RecyclerView) main.findViewById(R.id.fragment_artist_week_tab_gridview);
		for (int day : new int[] {R.id.fragment_artist_week_tab_0, R.id.fragment_artist_week_tab_1, R.id.fragment_artist_week_tab_2,
				R.id.fragment_artist_week_tab_3, R.id.fragment_artist_week_tab_4}) {
			// Day tabs carry Integer tags, and only the tab tagged 0 is clicked, so the list shown
			// does not depend on which day the tab opened with.
			if (Integer.valueOf(0).equals(main.findViewById(day).getTag())) {
				click(main.findViewById(day));
			}
		}
		assertEquals(1, week.getAdapter().getItemCount());
		// Gives the RecyclerView time to lay out, so the view holder at position 0 exists.
		settle(200);
		View mira = week.findViewHolderForAdapterPosition(0).itemView;
		assertEquals("mira", click(mira.findViewById(R.id.fragment_artist_week_tab_content_imageview)).getArguments().getString("mDesignerId"));
		home();
		assertTrue(click(slides.getChildAt(0)) instanceof ArtistGalleryFragment);
		home();
		// After going home the gallery list may not have bound a holder yet, so the test waits for
		// one before clicking.
		pump(() -> agallery.findViewHolderForAdapterPosition(0) != null, 5000);
		assertTrue(click(agallery.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_artist_agallery_imageview))
				instanceof AgalleryDetailFragment);
		home();
		assertTrue(click(main.findViewById(R.id.fragment_artist_btn_all_artist)) instanceof ArtistAllFragment);
	}

	@Test
	public void sideMenu() throws Exception {
		StubServer s = phone();
		main = start();
		// One ACTION_DOWN event serves both presses. The first menu key after the button closes
		// the menu, and the second opens it again for the checks below.
		KeyEvent menuKey = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
		main.findViewById(R.id.melravan_top_navi__btn_sidemenu).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		main.onKeyDown(KeyEvent.KEYCODE_MENU, menuKey);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		main.onKeyDown(KeyEvent.KEYCODE_MENU, menuKey);
		View menu = main.getSlidingMenu().getMenu();
		ListView items = (ListView) menu.findViewById(R.id.main_sidemenu_list);
		// The side menu adapter holds 8 entries.
		assertEquals(8, items.getAdapter().getCount());
		// Entries 2 and 3 carry the new mark. The later change of intro.php's notice and guide to
		// 0 is expected to clear exactly these two.
		assertTrue(Common.sidemenuList.get(2).isExist_new() && Common.sidemenuList.get(3).isExist_new());
		settle(200);
		ViewPager banner = (ViewPager) menu.findViewById(R.id.main_sidemenu_banner);
		assertEquals("http://example.com/banner/5", tap(s, banner.getChildAt(0).findViewById(R.id.slidingmenu_banner_imageview), "sidemenu"));
		// Tapping a banner inside the side menu also closes the menu.
		assertFalse(main.getSlidingMenu().isMenuShowing());

		// Home reloads intro.php: no new notices or help any more, and the home pager shows the new main banners
		intro(s, "notice", 0);
		intro(s, "guide", 0);
		// Cuts the stub's main banner list to one entry and gives it number 7 and a matching link,
		// so the reloaded pager can be told from the old one.
		synchronized (s.store()) {
			JsonArray banners = s.store().getAsJsonObject("pages").getAsJsonObject("intro.php").getAsJsonArray("banner_main");
			banners.remove(1);
			banners.get(0).getAsJsonObject().addProperty("no", "7");
			banners.get(0).getAsJsonObject().addProperty("bannerlinkurl", "http://example.com/banner/7");
		}
		// Reopens the menu, which closed at the banner tap, so its home button can be clicked.
		main.getSlidingMenu().toggle();
		click(menu.findViewById(R.id.main_sidemenu_btn_home));
		// The reload is asynchronous; the test waits until both new marks are cleared.
		pump(() -> !Common.sidemenuList.get(3).isExist_new() && !Common.sidemenuList.get(2).isExist_new(), 10000);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		ViewPager home = (ViewPager) main.findViewById(R.id.fragment_home_banner);
		// Waits for both the adapter count and the laid-out child count to reach 1, so child 0 is
		// the new banner and not a leftover page.
		pump(() -> home.getAdapter().getCount() == 1 && home.getChildCount() == 1, 10000);
		assertEquals("http://example.com/banner/7", tap(s, home.getChildAt(0).findViewById(R.id.fragment_home_banner_imageview), "main"));
		main.getSlidingMenu().toggle();
		// Position 3 is one of the entries marked new earlier; clicking it opens the board list
		// and closes the menu.
		items.performItemClick(null, 3, 3);
		assertTrue(loaded() instanceof BoardListFragment);
		assertFalse(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void backClosesTheMenuPopsThenAsksToLeave() throws Exception {
		phone();
		main = start();
		main.getSlidingMenu().toggle();
		// With the menu open, the first back only closes it.
		back();
		assertFalse(main.getSlidingMenu().isMenuShowing());
		// Opens settings; the next back pops to the index, and the back after that shows the exit
		// dialog with its title.
		main.showSettingFragment();
		loaded();
		back();
		assertTrue(current() instanceof IndexFragment);
		back();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.main_exit_title), shadowOf(exit).getTitle());
		// The negative button keeps the activity running; a new back press and the positive button
		// finish it.
		click(exit.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(main.isFinishing());
		back();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitWithTheTnkAdTypeLeavesWhenNoAdComes() throws Exception {
		// With splash_banner set to this ad type, the positive exit button must still finish the
		// activity, though no ad arrives in the test.
		intro(phone(), "splash_banner", "tnk");
		main = start();
		back();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(main.isFinishing());
	}

	@Test
	public void withoutExitBannersASecondBackLeaves() throws Exception {
		StubServer s = phone();
		// With an empty banner_exit array no exit dialog is shown: the first back shows a toast
		// and keeps the activity, and the second finishes it.
		intro(s, "banner_exit", new JsonArray());
		main = start();
		back();
		assertEquals(main.getString(R.string.message_back_button), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		back();
		assertTrue(main.isFinishing());
	}

	@Test
	public void theBottomBannerSitsBelowTheContent() throws Exception {
		StubServer s = phone();
		// With bottom_banner set to this type, the activity places the ad view, and the content
		// frame's ABOVE layout rule must name the ad view's id so the content ends above it.
		intro(s, "bottom_banner", "admob");
		main = start();
		assertTrue(main.findViewById(R.id.main_adview) instanceof AdView);
		View content = main.findViewById(R.id.main_content_frame);
		assertEquals(R.id.main_adview, ((RelativeLayout.LayoutParams) content.getLayoutParams()).getRules()[RelativeLayout.ABOVE]);
	}
}
