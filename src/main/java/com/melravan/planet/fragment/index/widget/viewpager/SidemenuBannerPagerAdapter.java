/*
 * Gives the sliding menu's banner ViewPager one image page per banner. Images are loaded through
 * the shared image loader with the default cache options, and each image is wired to a
 * BannerClickListener built from this adapter and the banner. The inflated page is both added to
 * the container and returned as the key, compared by identity and removed in destroyItem.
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

public class SidemenuBannerPagerAdapter extends PagerAdapter {

    /**
     * Package-visible, so classes in this package that hold the adapter can read it.
     */
    Context context;
    private List<BannerInfos> banners;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;

    public SidemenuBannerPagerAdapter(Context context, List<BannerInfos> banners) {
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
        // Uses the sliding-menu layout and image id rather than the home banner ones.
        View imageView = inflater.inflate(R.layout.slidingmenu_banner_item, container, false);
        assert imageView != null;
        ImageView imageViewItem = (ImageView) imageView
                .findViewById(R.id.slidingmenu_banner_imageview);

        BannerInfos infos = this.banners.get(position);
        this.imageLoader.displayImage(infos.getBannerimgurl(),
                                      imageViewItem,
                                      ImageLoaderConfigurations.getDefaultCacheOptions());
        imageViewItem.setOnClickListener(new BannerClickListener(this, infos));
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
