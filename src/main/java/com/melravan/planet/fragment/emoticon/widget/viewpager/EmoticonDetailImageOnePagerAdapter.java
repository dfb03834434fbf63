/*
 * Shows one full-width ViewPager page per image URL in the list. instantiateItem inflates a page
 * layout, loads the image into it through the shared Universal Image Loader instance with the
 * default cache options, and adds the page to the container. The inflated view is itself returned
 * as the page key. That is why isViewFromObject compares by identity and destroyItem casts the key
 * back to a View to remove it. getCount reads the list size on every call.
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

public class EmoticonDetailImageOnePagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	
	public EmoticonDetailImageOnePagerAdapter(Context context, List<String> items) {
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
		// attachToRoot is false because the page is added to the container by hand further down.
		View view = inflater.inflate(R.layout.fragment_emoticon_detail_image_pageritem, container, false);
		assert view != null;
		
		ImageView imageView = (ImageView) view.findViewById(R.id.fragment_emoticon_detail_imageview);
		// CENTER_INSIDE keeps the whole image visible without cropping, and it shrinks images but
		// never enlarges them.
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		String imgUrl = this.items.get(position);
		
		ImageLoader.getInstance().displayImage(imgUrl, imageView, ImageLoaderConfigurations.getDefaultCacheOptions());
	
		// Under the PagerAdapter contract the adapter attaches the page itself; the pager does not
		// add it.
		container.addView(view, 0);
		
		return view;
	}
}
