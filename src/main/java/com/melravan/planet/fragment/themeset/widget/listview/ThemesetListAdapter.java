/*
 * Binds theme-set packages into a RecyclerView, each row showing the Korean name and an image. The
 * image is fetched with loadImage rather than shown directly. A RoundedBitmapLoadingListener
 * created for the holder then sets the resized, cropped bitmap itself. Tapping the row's container
 * opens that package's detail screen through ThemesetOpenClickListener.
 */
package com.melravan.planet.fragment.themeset.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemePackageListDao.PackageInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ThemesetListAdapter extends RecyclerView.Adapter<ThemesetListAdapter.ThemesetListViewHolder> {

	private List<PackageInfo> packages;
	/**
	 * Package-private for the listeners, which read it for navigation.
	 */
	Context context;
	private final ImageLoader imageLoader = ImageLoader.getInstance();

	public ThemesetListAdapter(Context context, List<PackageInfo> packages){
		this.context = context;
		this.packages = packages;
	}

	@Override
	public int getItemCount() {
		return packages != null ? packages.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Row 0 reports type 0, but onCreateViewHolder does not read viewType, so every row
		// inflates the same layout.
		return (position == 0) ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(ThemesetListViewHolder viewHolder, int position) {
		PackageInfo packageInfo = packages.get(position);
		viewHolder.nameView.setText(packageInfo.getName_ko());

		// A fresh listener per bind holds this holder; its URI tag check keeps a slow load for an
		// earlier row from overwriting the image now bound.
		imageLoader.loadImage(packageInfo.getPackageimgurl(), ImageLoaderConfigurations.getDefaultCacheOptions(), new RoundedBitmapLoadingListener(this, viewHolder));
		viewHolder.container.setOnClickListener(new ThemesetOpenClickListener(this, packageInfo));
	}

	@Override
	public ThemesetListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = (LayoutInflater.from(context)).inflate(R.layout.fragment_themeset_general_listitem, viewGroup, false);

		return new ThemesetListViewHolder(view);
	}

	public class ThemesetListViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		private RelativeLayout container;
		private TextView nameView;
		public ThemesetListViewHolder(View itemView) {
			super(itemView);

			container = ViewHolderUtil.get(itemView, R.id.fragment_themeset_listitem);
			imageView = ViewHolderUtil.get(itemView, R.id.fragment_themeset_listitem_main_imageview);
			nameView = ViewHolderUtil.get(itemView, R.id.fragment_themeset_listitem_name);
		}
	}
}
