/*
 * Row click handler for the category list. It opens the tag list for the tapped item by passing
 * the adapter's parent category and the item's category name to MainActivity.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.fragment.kakaomusic.domain.KakaoMusicCategoryItem;

class KakaoMusicCategoryClickListener implements View.OnClickListener {

	final KakaoMusicCategoryListAdapter adapter;
	private final KakaoMusicCategoryItem item;
	
	KakaoMusicCategoryClickListener(final KakaoMusicCategoryListAdapter adapter, final KakaoMusicCategoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	/**
	 * The cast requires the adapter's context to be a MainActivity.
	 */
	@Override
	public void onClick(View v) {
	    ((MainActivity) adapter.context).showKakaoMusicTagListFragment(adapter.category, item.getCategory());
	}

}
