/*
 * Holds one background category's name and its item count. BackgroundCategoryCallback fills these
 * from the parsed server string, and BackgroundCategoryListAdapter shows them as one row each.
 */
package com.melravan.planet.fragment.background.domain;

public class BackgroundCategoryItem {

	private String category;

	private int count;

	public BackgroundCategoryItem() {
	}

	public BackgroundCategoryItem(String category, int count) {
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
		return "BackgroundCategoryItem [category=" + category + ", count="
				+ count + "]";
	}

}
