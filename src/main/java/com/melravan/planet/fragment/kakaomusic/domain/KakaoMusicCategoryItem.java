/*
 * Mutable holder that pairs a category name with an integer count. KakaoMusicCategoryCallback
 * fills one through the setters for each parsed name/count pair, and KakaoMusicCategoryListAdapter
 * reads both values back for display.
 */
package com.melravan.planet.fragment.kakaomusic.domain;

public class KakaoMusicCategoryItem {
	
	private String category;
	private int count;

	public KakaoMusicCategoryItem() {
	}
	
	public KakaoMusicCategoryItem(final String category, final int count) {
		this.category = category;
		this.count = count;
	}
	
	public String getCategory() {
		return category;
	}
	public int getCount() {
		return count;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return "KakaoMusicCategoryItem [category=" + category + ", count="
				+ count + "]";
	}

}
