package com.melravan.planet.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 이미지 리스트를 받아서, 각 이미지를 레이아웃의 높이에 맞춤. 
 */
public class FixedHeightLinearLayout extends LinearLayout {
	/**
	 * This is the process-wide loader, which must be initialized before any image loads.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	List<String> imageList;
	Context context;
	
	int imageHeight, imageWidth;

	public FixedHeightLinearLayout(Context context) {
		super(context);
		this.context = context;
	}

	public FixedHeightLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FixedHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Every call replaces the children with one ImageView per URL.
	 */
	@Override
	public void invalidate() {
		super.invalidate();

		if(imageList == null) {
			// 이미지리스트가 없으면 안 보여줌.
			setVisibility(View.GONE);
		} else {
			// 이미지리스트가 있을때만 보여줌. (height는 fixed)
			setVisibility(View.VISIBLE);
	
			removeAllViews();
			// 각각 이미지를 뿌려줌. 
			for(String imgUrl : imageList) {
				ImageView img = new ImageView(context);
				img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				
				addView(img);
	
				// Loading waits for a layout pass so that the layout's height is known when the
				// bitmap is scaled.
				img.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, imgUrl, img));
			}
		}
	}

	/**
	 * Passing null hides the layout; a list shows it and adds the images.
	 */
	public void setImageList(List<String> imageList) {
		this.imageList = imageList;
		invalidate();
	}
}
