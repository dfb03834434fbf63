/*
 * Click handler that hides the main activity's banner view; GONE also frees the layout space the
 * banner occupied.
 */
package com.melravan.planet.activity;

import android.view.View;

class BannerHideListener implements View.OnClickListener
{
	final MainActivity mainActivity;
    BannerHideListener(MainActivity activity)
    {
    	mainActivity = activity;
    }
    
    @Override
    public void onClick(View view) 
    {
    	mainActivity.bannerView.setVisibility(View.GONE);
     }
}
