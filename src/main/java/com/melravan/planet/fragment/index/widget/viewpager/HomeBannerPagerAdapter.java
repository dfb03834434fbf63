/*
 * Feeds a ViewPager with one image page per home banner. Each image is loaded through the shared
 * image loader with the default cache options, and a HomeBannerClickListener is attached to the
 * inner image view. The page view returned by instantiateItem is its own key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeBannerPagerAdapter extends PagerAdapter {

    /**
     * Package-visible so HomeBannerClickListener can read it and cast it to an Activity for the
     * loading dialog.
     */
    Context context;
    private List<BannerInfos> banners;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;

    public HomeBannerPagerAdapter(Context context,
                                  List<BannerInfos> banners) {
        this.context = context;
        this.banners = banners;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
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

        BannerInfos infos = this.banners.get(position);
        this.imageLoader.displayImage(infos.getBannerimgurl(),
                                      imageViewItem,
                                      ImageLoaderConfigurations.getDefaultCacheOptions());
        // The listener sits on the inner ImageView, not on the inflated root, so taps that land on
        // the root outside the image do not reach it.
        imageViewItem.setOnClickListener(new HomeBannerClickListener(this, infos));
        container.addView(imageView, 0);
        return imageView;
    }

    /** Every page is rebuilt on notifyDataSetChanged, so refreshed banners replace the old ones. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
