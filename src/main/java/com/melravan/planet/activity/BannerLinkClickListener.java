/*
 * Click handler for a banner that opens the banner's link URL through CommonUtil.moveUrl, with the
 * main activity as context, and then hides the banner view.
 */
package com.melravan.planet.activity;

import android.view.View;

import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.util.common.CommonUtil;

class BannerLinkClickListener implements View.OnClickListener
{
	final MainActivity mainActivity;
    private final BannerInfos bannerInfos;
    BannerLinkClickListener(MainActivity activity, BannerInfos bannerInfos)
    {
    	mainActivity = activity;
    	this.bannerInfos = bannerInfos;
    }
    
    @Override
    public void onClick(View view) 
    {
    	CommonUtil.moveUrl(mainActivity, bannerInfos.getBannerlinkurl());
    	// Hidden after the link is handed off, so the banner is gone when the user comes back to
    	// this screen.
    	mainActivity.bannerView.setVisibility(View.GONE);
     }
}
