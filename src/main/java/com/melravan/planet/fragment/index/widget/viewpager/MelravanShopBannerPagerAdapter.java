/*
 * Supplies one image page per shop banner, reusing the home banner layout and image id. Each image
 * is loaded through the shared image loader with the default cache options, and a
 * MelravanShopBannerClickListener is put on the image. Page views act as their own keys: the view
 * added to the container is returned, matched by identity in isViewFromObject and removed in
 * destroyItem.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MelravanShopBannerPagerAdapter extends PagerAdapter {

    /**
     * Package-visible so the click listener and its save callback can reach it. It must be an
     * Activity for the loading dialog cast.
     */
    Context context;
    private List<GetMelravanShopInfoDao.BannerInfo> banners;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;

    public MelravanShopBannerPagerAdapter(Context context,
                                       List<GetMelravanShopInfoDao.BannerInfo> banners) {
        this.context = context;
        this.banners = banners;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // An empty list gives no pages, so no click listener is ever created.
        return this.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageView = inflater.inflate(R.layout.fragment_home_banner, container, false);
        assert imageView != null;
        ImageView imageViewItem = (ImageView) imageView
                .findViewById(R.id.fragment_home_banner_imageview);
        GetMelravanShopInfoDao.BannerInfo bannerInfo = this.banners.get(position);
        this.imageLoader.displayImage(bannerInfo.getBannerimgurl(),
                                      imageViewItem,
                                      ImageLoaderConfigurations.getDefaultCacheOptions());
        imageViewItem.setOnClickListener(new MelravanShopBannerClickListener(this, bannerInfo));
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
