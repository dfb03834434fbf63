/*
 * Backs a RecyclerView of saved backgrounds from a list of FavoriteContentInfo. onCreateViewHolder
 * inflates one row layout and gives the views for the first two positions a top margin.
 * onBindViewHolder loads each entry's list image into the holder's ImageView through the shared
 * Universal Image Loader instance and attaches a BackgroundItemClickListener. That listener reads
 * this adapter's package-private context, so the context must stay set for as long as the list is
 * shown.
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
 * 보관한배경 상세리스트 리스트 어댑터
 *
 * </pre>
 */
public class FavoriteDetailBackgroundListAdapter extends RecyclerView.Adapter<FavoriteDetailBackgroundListAdapter.FavoriteDetailBackgroundListViewHolder>{
	/** image loader */
	final ImageLoader imageLoader = ImageLoader.getInstance();

	/** contect */
	Context context;

	/** list item source */
	private List<GetFavoriteListDao.FavoriteContentInfo> contentList;

	/**
	 * 보관한배경 상세 list view 셋팅
	 */
	public FavoriteDetailBackgroundListAdapter(Context context, List<GetFavoriteListDao.FavoriteContentInfo> contentList) {
		super();
		this.context = context;
		this.contentList = contentList;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so onBindViewHolder is never called and contentList.get is
		// never reached.
		return (this.contentList != null ? this.contentList.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		int item_type = -1;
		// Positions 0 and 1 map to type 0 and every later position to type 1; e.g. position 2
		// gives 1.
		if(position < 2){
			item_type = 0;
		} else {
			item_type = 1;
		}
		return item_type;
	}

	@Override
	public void onBindViewHolder(FavoriteDetailBackgroundListViewHolder holder, int position) {
		final GetFavoriteListDao.FavoriteContentInfo info = contentList.get(position);
		imageLoader.displayImage(info.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
		// A new listener replaces the one left on a recycled view, so a click always acts on the
		// entry bound last.
		holder.imageView.setOnClickListener(new BackgroundItemClickListener(this, info));
	}

	@Override
	public FavoriteDetailBackgroundListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int resId = R.layout.fragment_background_general_listitem;
		View view = LayoutInflater.from(context).inflate(resId, parent, false);
		// Only type-0 views, the first two rows, get these MATCH_PARENT params with a 10-pixel top
		// margin; other rows keep the params the inflater gave them.
		if(viewType == 0){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.setMargins(0, 10, 0, 0);
			view.setLayoutParams(lp);
		}
		return new FavoriteDetailBackgroundListViewHolder(view);
	}

	/**
	 * holder class
	 *
	 */
	public class FavoriteDetailBackgroundListViewHolder extends RecyclerView.ViewHolder{
		private ImageView imageView;
		/** constuct */
		public FavoriteDetailBackgroundListViewHolder(View itemView) {
			super(itemView);
			imageView = ViewHolderUtil.get(itemView, R.id.fragment_background_general_imageview);
		}
	}
}
