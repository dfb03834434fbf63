package com.melravan.planet.fragment.favorite.domain;

/**
 * <pre>
 * 내가보관한아이템 리스트 모델
 * 
 * </pre>
 */
public class FavoriteDownloadItem {
	/**
	 * category is passed to Const.getCategoryDisplayName for the row title and to
	 * showFavoriteDetailFragment on click.
	 */
	private String category;
	/**
	 * Shown as plain decimal text, with no range check.
	 */
	private int count;

	/** Construct */
	public FavoriteDownloadItem(String category, int count) {
		super();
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
}
