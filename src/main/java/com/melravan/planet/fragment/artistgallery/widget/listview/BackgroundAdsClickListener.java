/*
 * Opens an ad from the background gallery by passing the adapter's context and the ad's type,
 * number and link URL to CommonUtil.moveAds when the tile is tapped.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.util.common.CommonUtil;

class BackgroundAdsClickListener implements android.view.View.OnClickListener {
	final ArtistGalleryBackgroundListAdapter adapter;
	private final ListAdsInfo adInfo;

	BackgroundAdsClickListener(ArtistGalleryBackgroundListAdapter backgroundListAdapter, ListAdsInfo adInfo) {
		this.adapter = backgroundListAdapter;
		this.adInfo = adInfo;
	}

	@Override
	public void onClick(View v) {
		// The context is read from the adapter at tap time, not captured when the listener is
		// built.
		CommonUtil.moveAds(this.adapter.context, this.adInfo.getType(), this.adInfo.getNo(), this.adInfo.getBannerlinkurl());
	}
}
