package com.melravan.planet.widget.dialog.search.widget;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;

import java.util.ArrayList;

/**
 * Delete History 클릭시 DropDownList 의 List Item 을 클리어 처리한다.
 */
class ClearHistoryClickListener implements View.OnClickListener
{
	final SearchAutoCompleteArrayAdapter adapter;

	/**
	 * 생성자
	 *
	 * @param adapter : SearchAutoCompleteArrayAdapter 인스턴스
	 */
	ClearHistoryClickListener(SearchAutoCompleteArrayAdapter adapter)
	{
		this.adapter = adapter;
	}

	/**
	 * 해당 메서드 호출시 검색어 DB 테이블을 클리어하고
	 * AutoCompleteArrayAdapter 에 등록된 SearchDialog 객체의 Array, List<SearchItem> 객체를 클리어하며 DropDown List Item 을 닫는다.
	 */
	@Override
	public void onClick(View v)
	{
		// Deletes every row of the search history table, not only the ones that match.
		DatabaseManager.getInstance().deleteSearchHistoryAll();
		adapter.notifyDataSetChanged();
		// Only the dialog's arrays are cleared here; the list held by the adapter keeps its old
		// entries.
		adapter.dialog.itemArrays = new String[] {};
		adapter.dialog.itemSearchItem = new ArrayList<SearchItem>();
		// Closing the dropdown hides the rows that the adapter still holds.
		adapter.dialog.getSearchTextView().dismissDropDown();
	}
}
