/*
 * Feeds a ViewPager with image pages that are each narrower than the pager, so the next page shows
 * at the edge. The flow matches the full-width variant. instantiateItem inflates the page, loads
 * the URL through the shared Universal Image Loader with the default cache options, adds the view
 * and returns it as the key. destroyItem removes that same view.
 */
package com.melravan.planet.fragment.emoticon.widget.viewpager;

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

public class EmoticonDetailImagePagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	
	public EmoticonDetailImagePagerAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		
		this.inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = inflater.inflate(R.layout.fragment_emoticon_detail_image_pageritem, container, false);
		assert view != null;
		
		// No scale type is set here, so the image keeps whatever the page layout declares.
		ImageView imageView = (ImageView) view.findViewById(R.id.fragment_emoticon_detail_imageview);
		
		String imgUrl = this.items.get(position);
		
		ImageLoader.getInstance().displayImage(imgUrl, imageView, ImageLoaderConfigurations.getDefaultCacheOptions());
	
		// The adapter must attach the page itself; returning the view alone would leave it off
		// screen.
		container.addView(view, 0);
		
		return view;
	}
	
	@Override
	public float getPageWidth(int position) {
	    // Each page takes 65% of the pager's width. For example, a 1000 px pager gives 650 px
	    // pages and leaves 350 px for the neighbouring page.
	    return (float)0.65;
	}
}
