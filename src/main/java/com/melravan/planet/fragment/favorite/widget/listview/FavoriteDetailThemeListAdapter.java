/*
 * Shows saved themes as rounded image tiles: onBindViewHolder picks between two displayImage calls
 * depending on whether the entry's profile type is gif, and in that case also passes a
 * ThemeImageLoadListener built from this adapter and the holder. Every created row gets
 * MATCH_PARENT params with a 10-pixel top margin regardless of view type. Clicks go to
 * ThemeItemClickListener, which checks the category before moving to the detail page.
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
 * 보관한테마 상세리스트 리스트 어댑터
 *
 * </pre>
 */
public class FavoriteDetailThemeListAdapter extends RecyclerView.Adapter<FavoriteDetailThemeListAdapter.FavoriteDetailGeneralViewHolder>{
	/** image loader */
	private final ImageLoader imageLoader = ImageLoader.getInstance();

	/** contect */
	Context context;

	/** list item source */
	private List<GetFavoriteListDao.FavoriteContentInfo> contentList;

	/**
	 * 보관한테마 상세 list view 셋팅
	 */
	public FavoriteDetailThemeListAdapter(Context context, List<GetFavoriteListDao.FavoriteContentInfo> contentList) {
		super();
		this.context = context;
		this.contentList = contentList;
	}

	@Override
	public int getItemCount() {
		// A null list means zero rows, so onBindViewHolder never runs against it.
		return (this.contentList != null ? this.contentList.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		int item_type = -1;
		// The first two positions give type 0 and the rest 1; both types build the same view, so
		// this only splits recycle pools.
		if(position < 2){
			item_type = 0;
		} else {
			item_type = 1;
		}
		return item_type;
	}

	@Override
	public void onBindViewHolder(FavoriteDetailGeneralViewHolder holder, int position) {
		final GetFavoriteListDao.FavoriteContentInfo info = contentList.get(position);
		// gif 이미지일경우 로드 리스너를 함께 전달
		if(info.getKakaotalkprofiletype() != null && info.getKakaotalkprofiletype().toLowerCase().equals("gif")){
			// The null check comes first so toLowerCase is never called on null, and lowering
			// makes "GIF" and "Gif" match too. Only this branch attaches the load listener; the
			// other branch loads the same URL with the same options but without one.
			imageLoader.displayImage(info.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20), new ThemeImageLoadListener(this, holder));
		} else {
			imageLoader.displayImage(info.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
		}
		holder.imageView.setOnClickListener(new ThemeItemClickListener(this, info));
	}

	@Override
	public FavoriteDetailGeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int resId = R.layout.fragment_theme_general_listitem;
		View view = LayoutInflater.from(context).inflate(resId, parent, false);
		// Overwrites the params the inflater derived from the parent, for every row.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, 10, 0, 0);
		view.setLayoutParams(lp);

		return new FavoriteDetailGeneralViewHolder(view);
	}

	/**
	 * holder class
	 *
	 */
	public class FavoriteDetailGeneralViewHolder extends RecyclerView.ViewHolder{
		ImageView imageView;
		/** constuct */
		public FavoriteDetailGeneralViewHolder(View itemView) {
			super(itemView);
			imageView = ViewHolderUtil.get(itemView, R.id.fragment_theme_general_imageview);
		}
	}
}
