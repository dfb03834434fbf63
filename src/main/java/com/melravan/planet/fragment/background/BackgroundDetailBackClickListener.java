/*
 * Returns from the background detail screen by popping the back stack of the detail fragment's
 * fragment manager when clicked.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

class BackgroundDetailBackClickListener implements View.OnClickListener
{
	final BackgroundDetailFragment fragment;
	
	BackgroundDetailBackClickListener(BackgroundDetailFragment backgroundDetailFragment)
	{
		this.fragment = backgroundDetailFragment;
	}

	@Override
	public void onClick(View v)
	{
		this.fragment.getFragmentManager().popBackStack();
	}
	
}
