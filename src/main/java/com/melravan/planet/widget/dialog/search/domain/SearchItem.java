/*
 * Maps one saved search term to a row of the melravan_search_history table through ORMLite, with a
 * generated id and the term in the "name" column. The isDeleteBtn flag is not persisted;
 * getItemsFromDb builds an instance with id 0, a null name and the flag set to mark the trailing
 * clear-history entry.
 */
package com.melravan.planet.widget.dialog.search.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 검색테이블 아이템 모델
 */
@DatabaseTable(tableName = "melravan_search_history")
public class SearchItem
{
	@DatabaseField(generatedId = true)
	private long id;
	@DatabaseField(columnName = "name")
	private String objectName;
	private boolean isDeleteBtn = false;

	/**
	 * ORMLite needs this no-argument constructor to create instances when it reads rows.
	 */
	public SearchItem()
	{
	}

	public SearchItem(long id, String objectName)
	{
		this.id = id;
		this.objectName = objectName;
	}

	public SearchItem(long id, String objectName, boolean isDeleteBtn)
	{
		this.id = id;
		this.objectName = objectName;
		this.isDeleteBtn = isDeleteBtn;
	}

	public SearchItem(String objectName)
	{
		this.objectName = objectName;
	}

	public long getId()
	{
		return this.id;
	}

	public String getObjectName()
	{
		return this.objectName;
	}

	public boolean isDeleteBtn()
	{
		return this.isDeleteBtn;
	}

	public void setDeleteBtn(boolean isDeleteBtn)
	{
		this.isDeleteBtn = isDeleteBtn;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setObjectName(String objectName)
	{
		this.objectName = objectName;
	}

	@Override
	public String toString()
	{
		return "SearchItem [id=" + this.id + ", objectName=" + this.objectName + ", isDeleteBtn=" + this.isDeleteBtn + "]";
	}

}
