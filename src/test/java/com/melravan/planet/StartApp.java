package com.melravan.planet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.activity.MainActivity;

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
		for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
			System.out.println(" " + tabs.getAdapter().getPageTitle(i));
		}
		System.out.println("== main screen");
		print(main.getWindow().getDecorView(), "");
		System.out.println("== side menu");
		main.getSlidingMenu().toggle();
		AppHarness.settle(200);
		print(main.getSlidingMenu().getMenu(), "");
	}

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
