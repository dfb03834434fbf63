/*
 * Supplies a ViewPager with one image page per artist slide. Each page is inflated from the banner
 * layout, and its image is loaded by the shared Universal Image Loader instance with the default
 * cache options. A tap on the page goes to an ArtistBannerClickListener bound to that slide. Pages
 * are tracked by identity: the view returned by instantiateItem is the key that isViewFromObject
 * compares and destroyItem removes.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArtistBannerPagerAdapter extends PagerAdapter {

    /**
     * Package-visible so ArtistBannerClickListener can read it and cast it to MainActivity.
     */
    Context context;
    private List<GetArtistInfoDao.SlideInfo> slides;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;

    public ArtistBannerPagerAdapter(Context context,
                                    List<GetArtistInfoDao.SlideInfo> slides,
                                    View.OnClickListener onClickListener) {
        this.context = context;
        this.slides = slides;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives no pages and a null list throws
        // here.
        return this.slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the page can be added to the container below and
        // returned as its own key.
        View imageView = inflater.inflate(R.layout.fragment_artist_banner, container, false);
        assert imageView != null;
        ImageView imageViewItem = (ImageView) imageView
                .findViewById(R.id.fragment_artist_banner_imageview);

        GetArtistInfoDao.SlideInfo slideInfo = this.slides.get(position);
        this.imageLoader.displayImage(slideInfo.getSlideimgurl(),
                                      imageViewItem,
                                      ImageLoaderConfigurations.getDefaultCacheOptions());
        imageView.setOnClickListener(new ArtistBannerClickListener(this, slideInfo));
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
