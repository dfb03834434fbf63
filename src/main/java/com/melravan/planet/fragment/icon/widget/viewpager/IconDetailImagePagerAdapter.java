/*
 * Supplies a ViewPager with one page per URL in the given list, each page an inflated layout whose
 * ImageView is filled by the shared ImageLoader using the default cache options. The pager creates
 * and removes pages on demand and identifies each page by its own root view. Each page takes 55%
 * of the pager width, so parts of the neighbouring pages stay visible.
 */
package com.melravan.planet.fragment.icon.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melravan.planet.R;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class IconDetailImagePagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<String> imageUrls;
    /**
     * Process-wide loader instance, fetched once per adapter; downloading and caching go through
     * it.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public IconDetailImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;

        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Every page is 0.55 of the pager width, so about 1.8 pages show at once; for example, a
        // 1000 px pager shows 550 px pages.
        return 0.55f;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.fragment_icon_detail_image_pageritem, view, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.fragment_icon_detail_imageview);
        String imageUrl = imageUrls.get(position);
        imageLoader.displayImage(imageUrl, imageView, ImageLoaderConfigurations.getDefaultCacheOptions());
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This match works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
