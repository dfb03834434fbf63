/*
 * Boots the app on a simulated phone through AppHarness and prints a text picture of what it
 * shows: the tab titles, each visible view that carries text or an image description, the banner
 * lists held in Common, and the side menu's entries. The side menu is toggled and given time to
 * settle before its views are read.
 */
package com.melravan.planet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.activity.widget.SidemenuListAdapter;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.api.dao.domain.ExitBannerInfos;
import com.melravan.planet.common.Common;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (not a test: no Surefire include matches its name): mvn -q test -Dtest=StartApp
 * Starts the app as AppHarness.start does and prints what the main screen and the side menu show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppHarness.phone();
		MainActivity main = AppHarness.start();
		System.out.println("== tabs");
		ViewPager tabs = (ViewPager) main.findViewById(R.id.vp_pages);
		// One line per pager page, titled by the pager's own adapter.
		for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
			System.out.println(" " + tabs.getAdapter().getPageTitle(i));
		}
		System.out.println("== main screen");
		// Starts at the decor view so the whole window is walked, not only the content frame.
		print(main.getWindow().getDecorView(), "");
		System.out.println("== home banners");
		System.out.println(" main pager: " + ((ViewPager) main.findViewById(R.id.fragment_home_banner)).getAdapter().getCount()
				+ " pages, auto-scroll");
		banners("main", Common.getMainBannerList());
		banners("recommend", Common.getRecommendBannerList());
		banners("pop", Common.getPopBannerList());
		// The exit list is a different type from the other banner lists, so it gets its own null
		// check here instead of going through banners().
		if (Common.getExitBannerList() != null) {
			for (ExitBannerInfos b : Common.getExitBannerList()) {
				System.out.println(" exit banner \"" + b.getName() + "\" -> " + b.getBannerlinkurl());
			}
		}
		System.out.println("== side menu");
		// settle(200) after the toggle lets the menu finish its change and lay out before its
		// views and adapter are read.
		main.getSlidingMenu().toggle();
		AppHarness.settle(200);
		View menu = main.getSlidingMenu().getMenu();
		System.out.println(" " + ((TextView) menu.findViewById(R.id.main_sidemenu_btn_home)).getText());
		ListAdapter items = ((ListView) menu.findViewById(R.id.main_sidemenu_list)).getAdapter();
		for (int i = 0; i < items.getCount(); i++) {
			SidemenuListAdapter.SidemenuItem item = (SidemenuListAdapter.SidemenuItem) items.getItem(i);
			// Each item holds a string resource id, resolved through the activity; a " [new]"
			// suffix marks items whose isExist_new flag is set.
			System.out.println(" " + main.getString(item.getText_resource()) + (item.isExist_new() ? " [new]" : ""));
		}
		banners("side menu", Common.getSidemenuBannerList());
	}

	/** A banner list: each banner's name and link. */
	private static void banners(String kind, List<BannerInfos> list) {
		// A null list is treated as empty, so a list that was never filled prints nothing instead
		// of throwing.
		for (BannerInfos b : list == null ? Collections.<BannerInfos>emptyList() : list) {
			System.out.println(" " + kind + " banner \"" + b.getName() + "\" -> " + b.getBannerlinkurl());
		}
	}

	/**
	 * Prints v and its descendants depth first, one more space of indent per level. A view that is
	 * not VISIBLE is skipped together with its whole subtree. Only a TextView with non-empty text
	 * or an ImageView with a content description prints a line, but every visible container is
	 * still descended into.
	 */
	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		String what = null;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			what = "\"" + ((TextView) v).getText() + "\"";
		} else if (v instanceof ImageView && v.getContentDescription() != null) {
			what = "[" + v.getContentDescription() + "]";
		}
		if (what != null) {
			System.out.println(indent + v.getClass().getSimpleName() + " " + what);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i), indent + " ");
			}
		}
	}
}
