/*
 * Builds ViewPager pages for artist stories. Each page shows an image loaded by the shared image
 * loader with the circle options, the artist name and the story subject. Taps go to an
 * ArtistStoryClickListener for that story. The page view is both what is added to the container
 * and the key object, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArtistStoryPagerAdapter extends PagerAdapter {

    /**
     * Package-visible because ArtistStoryClickListener reads it to open the web view and to build
     * the toast text.
     */
    Context context;
    private List<GetArtistInfoDao.StoryInfo> stories;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater inflater;

    public ArtistStoryPagerAdapter(Context context,
                                   List<GetArtistInfoDao.StoryInfo> stories) {
        this.context = context;
        this.stories = stories;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.stories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pagerView = inflater.inflate(R.layout.fragment_artist_story_pager_item, container, false);
        assert pagerView != null;
        ImageView artistImage = (ImageView) pagerView
                .findViewById(R.id.fragment_artist_story_viewpager_item_imageview);
        TextView artistName = (TextView) pagerView
                .findViewById(R.id.fragment_artist_story_viewpager_item_artist_name);
        TextView artistContent = (TextView) pagerView
                .findViewById(R.id.fragment_artist_story_viewpager_item_artist_content);

        // The pager passes positions from 0 to getCount() minus 1, so the position indexes the
        // list directly.
        GetArtistInfoDao.StoryInfo storyInfo = this.stories.get(position);
        // Unlike the banner adapters, this uses the circle options from ImageLoaderConfigurations
        // for the artist image.
        this.imageLoader.displayImage(storyInfo.getStoryimgurl(),
                                      artistImage,
                                      ImageLoaderConfigurations.getCircleOptions());
        artistName.setText(storyInfo.getName());
        artistContent.setText(storyInfo.getSubject());
        container.addView(pagerView, 0);
        pagerView.setOnClickListener(new ArtistStoryClickListener(this, storyInfo));
        return pagerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
