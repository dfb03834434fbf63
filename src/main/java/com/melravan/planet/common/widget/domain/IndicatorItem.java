/*
 * Mutable holder for a list type number, a name and a tag, with a getter and setter for each and a
 * toString that prints all three.
 */
package com.melravan.planet.common.widget.domain;

public class IndicatorItem {
	private int listtype;
	private String name;
	private String tag;

	public IndicatorItem(int listtype, String name, String tag) {
		super();
		this.listtype = listtype;
		this.name = name;
		this.tag = tag;
	}

	public int getListtype() {
		return listtype;
	}

	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	public void setListtype(int listtype) {
		this.listtype = listtype;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return "IndicatorItem [listtype=" + listtype + ", name=" + name
				+ ", tag=" + tag + "]";
	}
}
