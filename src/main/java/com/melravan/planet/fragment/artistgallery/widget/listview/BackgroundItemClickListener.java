/*
 * Handles a tap on a regular background tile. It shows a toast if the entry has no category;
 * otherwise it opens the detail page and only then makes the tile long-clickable, attaching a
 * BackgroundFavoriteLongClickListener with the position captured at bind.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.util.common.CommonUtil;

class BackgroundItemClickListener implements android.view.View.OnClickListener {
	final ArtistGalleryBackgroundListAdapter adapter;
	private final GetArtistGalleryDetailDao.ThemeInfos themeInfo;
	private final ArtistGalleryBackgroundListAdapter.ArtistGalleryGeneralViewHolder viewHolder;
	private final int position;

	BackgroundItemClickListener(ArtistGalleryBackgroundListAdapter backgroundListAdapter,
								GetArtistGalleryDetailDao.ThemeInfos themeInfo,
								ArtistGalleryBackgroundListAdapter.ArtistGalleryGeneralViewHolder viewHolder,
								int position) {
		this.adapter = backgroundListAdapter;
		this.themeInfo = themeInfo;
		this.viewHolder = viewHolder;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// A null category cannot be routed to a detail page, so the user gets a message and the
		// tile stays without a long-click.
		if( this.themeInfo.getCategory() == null) {
			Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.message_not_found_category), Toast.LENGTH_SHORT).show();
		} else {
			CommonUtil.moveDetailPage(this.adapter.context, this.themeInfo.getCategory(), this.themeInfo.getNo() , this.themeInfo.getName_en(), this.themeInfo.getKakaomusiclinkurl(), this.themeInfo.getKakaotalkprofiletype());
			// The long-click is enabled only after a successful open, so favoriting requires at
			// least one tap first.
			this.viewHolder.imageView.setLongClickable(true);
			this.viewHolder.imageView.setOnLongClickListener(new BackgroundFavoriteLongClickListener(this, this.themeInfo, this.position, this.viewHolder) );
		}
	}
}
