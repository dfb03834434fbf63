/*
 * Lets a fragment handle back presses through its child fragments. When the child back stack is
 * non-empty, the first child fragment gets the press, and if it declines, the child stack is
 * popped. The return value tells the caller whether the press was consumed.
 */
package com.melravan.planet.activity.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class BackPressImpl implements OnBackPressListener {

	private Fragment fragment;

	public BackPressImpl(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onBackPressed() {
		boolean isInterceptBackPress = false;
		if (fragment == null) {
			return isInterceptBackPress;
		}

		FragmentManager childFm = fragment.getChildFragmentManager();
		int entryCount = childFm.getBackStackEntryCount();

		if (entryCount != 0) {
			isInterceptBackPress = true;
			List<Fragment> fragments = childFm.getFragments();
			// The first child fragment must implement OnBackPressListener, or this cast throws
			// ClassCastException.
			OnBackPressListener childFragment = (OnBackPressListener) fragments
					.get(0);
			if (!childFragment.onBackPressed()) {
				childFm.popBackStackImmediate();
			}
		}
		return isInterceptBackPress;
	}

}
