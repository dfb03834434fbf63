/*
 * Binds sticker search results as image rows mixed with ad entries. The constructor swaps the
 * given list for the one returned by AdsUtil's sticker variant, and counts and positions refer to
 * that list. Ads load the banner with rounded options that also take a drawable resource and get
 * an ads click listener. Other entries load the list image with rounded options alone and get a
 * detail listener. The first two positions get a top margin through a separate view type.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeSearchDao.SearchResultInfo;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Search Result 스티커 리스트 아답터
 */
public class SearchResultStickerListAdapter extends RecyclerView.Adapter<SearchResultStickerListAdapter.SearchResultStickerListViewHolder>
{
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private List<SearchResultInfo> results;

	Context context;

	/**
	 * 생성자
	 * @param context : 컨텍스트
	 * @param results : 검색을 통해 조회된 이미지 정보 리스트
	 */
	public SearchResultStickerListAdapter(Context context, List<SearchResultInfo> results)
	{
		this.context = context;
		this.results = AdsUtil.getSearchResultAddFocusMAds3ColumnSticker(results);
	}

	@Override
	public int getItemCount()
	{
		return (results != null) ? results.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Positions 0 and 1 become type 0 and get a 13-pixel top margin in onCreateViewHolder; the
		// separate type keeps RecyclerView from reusing those margined views further down.
		return position < 2 ? 0 : 1;
	}

	/** 기본메서드 */
	@Override
	public void onBindViewHolder(SearchResultStickerListViewHolder holder, int position)
	{
		SearchResultInfo result = results.get(position);

		if(result.isAds())
		{
			ListAdsInfo adInfo = result.getAdInfos();

			imageLoader.displayImage(adInfo.getBannerimgurl(), holder.image, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_sticker_listitem_bg));
			// Listeners are reassigned in both branches because a holder that showed an ad may be
			// rebound to a plain sticker, and the other way round.
			holder.image.setOnClickListener( new StickerAdsClickListener( this, adInfo ) );
		}
		else
		{
			imageLoader.displayImage(result.getListimgurl(), holder.image, ImageLoaderConfigurations.getRoundedOptions(15));
			holder.image.setOnClickListener( new StickerDetailClickListener( this, result ) );
		}

	}

	/** 기본메서드 */
	@Override
	public SearchResultStickerListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_sticker_general_listitem, viewGroup, false);

		if(viewType == 0)
		{
			// Replaces the params from inflation with match-parent width and height; setMargins
			// takes pixels.
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
			p.setMargins(0, 13, 0, 0);
			itemView.setLayoutParams(p);
		}

		return new SearchResultStickerListViewHolder(itemView);
	}

	/**
	 * 기본메서드에서 사용되는 ViewHolder
	 */
	public class SearchResultStickerListViewHolder extends RecyclerView.ViewHolder
	{
		private ImageView image;

		public SearchResultStickerListViewHolder(View view)
		{
			super(view);
			this.image = ViewHolderUtil.get(view, R.id.fragment_sticker_imageview);
		}
	}
}
