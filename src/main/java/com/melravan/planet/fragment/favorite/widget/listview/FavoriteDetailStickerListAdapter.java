/*
 * Shows saved stickers as image tiles: each bind loads the entry's list image with rounded options
 * (15, paired with the bg15 drawable) and attaches a StickerItemClickListener that asks
 * MainActivity for the sticker's detail screen. Every created row, whatever its view type, is
 * given MATCH_PARENT layout params with a 10-pixel top margin before the holder wraps it.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * <pre>
 * 보관한스티커 상세리스트 리스트 어댑터
 *
 * </pre>
 */
public class FavoriteDetailStickerListAdapter extends RecyclerView.Adapter<FavoriteDetailStickerListAdapter.FavoriteDetailStickerListViewHolder>{
	/** image loader */
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	/** contect */
	Context context;

	/** list item source */
	private List<GetFavoriteListDao.FavoriteContentInfo> contentList;

	/**
	 * 보관한스티커 상세 list view 셋팅
	 */
	public FavoriteDetailStickerListAdapter(Context context, List<GetFavoriteListDao.FavoriteContentInfo> contentList) {
		super();
		this.context = context;
		this.contentList = contentList;
	}

	@Override
	public int getItemCount() {
		// A null list yields zero items, so binding never touches it.
		return (this.contentList != null ? this.contentList.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		int item_type = -1;
		// Positions 0 and 1 return type 0, later ones 1; since onCreateViewHolder treats both
		// types alike, the value only keeps the first two holders in a separate recycle pool.
		if(position < 2){
			item_type = 0;
		} else {
			item_type = 1;
		}
		return item_type;
	}

	@Override
	public void onBindViewHolder(FavoriteDetailStickerListViewHolder holder, int position) {
		final GetFavoriteListDao.FavoriteContentInfo info = contentList.get(position);
		imageLoader.displayImage(info.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));
		// The ImageView itself takes the click, and each bind replaces the listener with one for
		// the current entry.
		holder.imageView.setOnClickListener(new StickerItemClickListener(this, info));
	}

	@Override
	public FavoriteDetailStickerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_sticker_general_listitem, parent, false);

		// These params replace whatever the inflater derived from the parent, for every row, so
		// margins on the layout's root element are not kept.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, 10, 0, 0);
		view.setLayoutParams(lp);
		
		return new FavoriteDetailStickerListViewHolder(view);
	}

	/**
	 * holder class
	 *
	 */
	public class FavoriteDetailStickerListViewHolder extends RecyclerView.ViewHolder{
		private ImageView imageView;
		/** construct */
		public FavoriteDetailStickerListViewHolder(View view) {
			super(view);
			imageView = ViewHolderUtil.get(view, R.id.fragment_sticker_imageview);
		}
	}
}
