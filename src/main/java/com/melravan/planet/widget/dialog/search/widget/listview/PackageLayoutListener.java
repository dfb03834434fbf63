/*
 * Waits for the package row's layout pass and then starts loading the package image with the
 * default cache options. The bitmap goes to a PackageImageLoadingListener, which sets it on the
 * view itself, because loadImage does not bind a view.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.ViewTreeObserver;

import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.CommonUtil;

class PackageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SearchResultPackageListAdapter adapter;
    private final GetThemeSearchDao.SearchResultInfo info;
    private final SearchResultPackageListAdapter.SearchResultPackageListViewHolder holder;

    PackageLayoutListener(SearchResultPackageListAdapter adapter, GetThemeSearchDao.SearchResultInfo info, SearchResultPackageListAdapter.SearchResultPackageListViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        adapter.imageLoader.loadImage(info.getPackageimgurl(), ImageLoaderConfigurations.getDefaultCacheOptions(), new PackageImageLoadingListener(this, holder));
        // Unregistering after the first layout stops later layout passes from starting the same
        // load again.
        CommonUtil.removeOnGlobalLayoutListener(this.holder.mainImage, this);
    }
}
