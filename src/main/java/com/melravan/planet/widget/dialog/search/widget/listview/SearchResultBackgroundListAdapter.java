/*
 * Binds theme background search results as image rows mixed with ad entries. The constructor
 * replaces the given list with the one AdsUtil returns, and every count and position refers to
 * that returned list. Each bind loads either an ad banner or the item's list image into the same
 * rounded GifImageView and sets a click listener for that kind of entry. The first two positions
 * get a separate view type that adds a top margin.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeSearchDao.SearchResultInfo;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Search Result 배경화면 리스트 아답터
 */
public class SearchResultBackgroundListAdapter extends RecyclerView.Adapter<SearchResultBackgroundListAdapter.SearchResultBackgroundListViewHolder>
{
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private List<SearchResultInfo> results;
	private String query;

	Context context;

	/**
	 * 생성자
	 * @param context : 컨텍스트
	 * @param query : 검색어
	 * @param results : 검색을 통해 조회된 이미지 정보 리스트
	 */
	public SearchResultBackgroundListAdapter(Context context, String query, List<SearchResultInfo> results)
	{
		this.context = context;
		this.query = query;
		this.results =  AdsUtil.getSearchResultAddFocusMAds3Column(results);
	}

	@Override
	public int getItemCount()
	{
		return (results != null) ? results.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Positions 0 and 1 map to type 0, which onCreateViewHolder gives a 13-pixel top margin;
		// keeping them a separate type stops RecyclerView from reusing a margined view at later
		// positions.
		return position < 2 ? 0 : 1;
	}

	/** 기본메서드 */
	@Override
	public void onBindViewHolder(SearchResultBackgroundListViewHolder holder, int position)
	{
		SearchResultInfo result = results.get(position);

		if(result.isAds())
		{
			ListAdsInfo adInfo = result.getAdInfos();

			imageLoader.displayImage(adInfo.getBannerimgurl(), holder.backgroundImage, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));
			// Both branches set the listener on every bind, replacing the previous item's listener
			// on a recycled holder, so an ad row rebound to a plain result does not keep the ad
			// action.
			holder.backgroundImage.setOnClickListener(new ThemeBackgroundAdsClickListener(this, adInfo));
		}
		else
		{
			imageLoader.displayImage(result.getListimgurl(), holder.backgroundImage, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));

			holder.backgroundImage.setOnClickListener(new BackgroundDetailClickListener(this, result));
		}
	}

	/** 기본메서드 */
	@Override
	public SearchResultBackgroundListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_background_general_listitem, viewGroup, false);

		if(viewType == 0)
		{
			// These params replace the ones taken from the parent at inflation and fill the parent
			// in both directions; the setMargins values are pixels.
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);
			p.setMargins(0, 13, 0, 0);
			itemView.setLayoutParams(p);
		}

		return new SearchResultBackgroundListViewHolder(itemView);
	}

	/**
	 * 기본메서드에서 사용되는 ViewHolder
	 */
	public class SearchResultBackgroundListViewHolder extends RecyclerView.ViewHolder
	{
		private GifImageView backgroundImage;

		public SearchResultBackgroundListViewHolder(View view)
		{
			super(view);
			this.backgroundImage = ViewHolderUtil.get(view, R.id.fragment_background_general_imageview);
		}
	}
}
