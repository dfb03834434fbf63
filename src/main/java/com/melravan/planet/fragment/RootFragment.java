/*
 * Base fragment whose back-press handling builds a new BackPressImpl around this fragment on each
 * press and returns that object's result.
 */
package com.melravan.planet.fragment;

import android.support.v4.app.Fragment;

import com.melravan.planet.activity.widget.BackPressImpl;
import com.melravan.planet.activity.widget.OnBackPressListener;

public class RootFragment extends Fragment
	implements OnBackPressListener {

	@Override
	public boolean onBackPressed() {
		return new BackPressImpl(this).onBackPressed();
	}
}
