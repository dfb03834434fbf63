/*
 * Runnable that starts loading one package image through Universal Image Loader, using the shared
 * default cache options. A PackageImageLoadingListener bound to the same holder then scales,
 * crops, rounds and sets the result on the holder's main image view.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

class PackageImageLoadTask implements Runnable {

    final ArtistGalleryPackageListAdapter adapter;

    private final ImageLoader imageLoader;
    private final GetArtistGalleryDetailDao.ThemeInfos info;
    private final ArtistGalleryPackageListAdapter.ArtistGalleryPackageListViewHolder holder;

    PackageImageLoadTask(ArtistGalleryPackageListAdapter adapter, ImageLoader imageLoader,
                         GetArtistGalleryDetailDao.ThemeInfos info, ArtistGalleryPackageListAdapter.ArtistGalleryPackageListViewHolder holder) {

        this.adapter = adapter;
        this.imageLoader = imageLoader;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void run() {
        // loadImage is called without a target view, so the listener binds the bitmap itself and
        // checks the view's URI tag to skip recycled rows.
        imageLoader.loadImage(info.getPackageimgurl(), ImageLoaderConfigurations.getDefaultCacheOptions(), new PackageImageLoadingListener(this, holder));
    }

}
