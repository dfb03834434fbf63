/*
 * Binds package detail rows into a RecyclerView, each row an image with a title. Ad rows load
 * their banner and open the ad through AdsClickListener. Other rows load the list image, show the
 * subject and open the detail page through DetailPageClickListener, and gif rows also get a
 * DetailImageLoadingListener. The first three rows use view type 0, which onCreateViewHolder gives
 * a top margin.
 */
package com.melravan.planet.fragment.themeset.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemePackageDetailDao.PackageDetailInfo;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ThemesetDetailListAdapter extends RecyclerView.Adapter<ThemesetDetailListAdapter.ThemesetDetailListViewHolder> {

	private List<PackageDetailInfo> packageDetails;
	/**
	 * Package-private so the click listeners can reach it to start navigation.
	 */
	Context context;
	private final ImageLoader imageLoader = ImageLoader.getInstance();

	public ThemesetDetailListAdapter(Context context, List<PackageDetailInfo> packageDetails){
		this.context = context;
		this.packageDetails = packageDetails;
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty rather than failing.
		return packageDetails != null ? packageDetails.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return (position < 3) ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(ThemesetDetailListViewHolder viewHolder, int position) {
		PackageDetailInfo packageDetailInfo = packageDetails.get(position);

		// A row flagged as an ad but with no ad info falls through to the ordinary branch.
		if(packageDetailInfo.isAds() && packageDetailInfo.getAdInfos() != null){
			ListAdsInfo listAdsInfo = packageDetailInfo.getAdInfos();

			imageLoader.displayImage(listAdsInfo.getBannerimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_themeset_listitem_bg));
			// Cleared explicitly because a recycled holder may still show the previous row's
			// subject.
			viewHolder.titleView.setText("");
			// Each bind sets a new listener, replacing the one left on a recycled view.
			viewHolder.imageView.setOnClickListener(new AdsClickListener(this, listAdsInfo));
		}
		else {
			// The check ignores case, so GIF and Gif also take this branch; a null profile type
			// takes the plain one.
			if(packageDetailInfo.getKakaotalkprofiletype() != null && packageDetailInfo.getKakaotalkprofiletype().toLowerCase().equals("gif"))
				imageLoader.displayImage(packageDetailInfo.getListimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20), new DetailImageLoadingListener(this, viewHolder));
			else {
				imageLoader.displayImage(packageDetailInfo.getListimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_themeset_listitem_bg));
			}
			viewHolder.titleView.setText(packageDetailInfo.getSubject());
			viewHolder.imageView.setOnClickListener(new DetailPageClickListener(this, packageDetailInfo));
		}
	}

	@Override
	public ThemesetDetailListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = (LayoutInflater.from(context)).inflate(R.layout.fragment_themeset_detail_listitem, viewGroup, false);

		// viewType is a view type here, not a position. Type 0 covers the first three rows, and the 13
		// margin is in pixels.
		if(viewType == 0){
			// These params replace the inflated ones entirely. Type 1 rows keep the layout file's
			// own params, while type 0 rows get MATCH_PARENT in both directions.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.setMargins(0, 13, 0, 0);

			view.setLayoutParams(params);
		}
		return new ThemesetDetailListViewHolder(view);
	}

	public class ThemesetDetailListViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		private TextView titleView;
		public ThemesetDetailListViewHolder(View itemView) {
			super(itemView);

			imageView = ViewHolderUtil.get(itemView, R.id.fragment_themeset_detail_imageview);
			titleView = ViewHolderUtil.get(itemView, R.id.fragment_themeset_detail_title);
		}
	}
}
