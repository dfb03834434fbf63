package com.melravan.planet.widget.dialog.search.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.melravan.planet.R;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.widget.dialog.search.SearchDialog;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;

import java.util.Arrays;
import java.util.List;

/**
 * SearchDialog 검색 TextWatcher
 * SearhAutoCompleteView 에 Drop Down List Item 을 표시하기 위한 필터 처리.
 */
public class SearchAutoCompleteTextChangedListener implements TextWatcher
{
	public static final String TAG = "SearchAutoCompleteTextChangedListener";
	private SearchDialog dialog;
	private Context context;

	/**
	 * 생성자
	 *
	 * @param context: SearchDialog 를 실행할 때 전달된 Context 객체
	 * @param dialog: SearchDialog 객체
	 */
	public SearchAutoCompleteTextChangedListener(Context context, SearchDialog dialog)
	{
		this.context = context;
		this.dialog = dialog;
	}

	/**
	 * TextWatcher 필수 implement 메소드
	 */
	@Override
	public void afterTextChanged(Editable s)
	{
	}

	/**
	 * TextWatcher 필수 implement 메소드
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	/**
	 * 검색어 DB 리스트 획득
	 *
	 * @params userInput : 사용자 입력내용
	 *
	 * @return itemArrays : userInput 과 매칭되는 검색어 리스트
	 */
	public String[] getItemsFromDb(String userInput)
	{
		// The returned list must be mutable, because the delete row is appended to it below.
		List<SearchItem> itemSearchItem = DatabaseManager.getInstance().getSearchHistoryList(userInput);

		// The delete row is added only when something matches, so zero matches give an empty array
		// and no clear button. Three matches give an array of four, with null last.
		if (itemSearchItem.size() > 0)
		{
			// add item for last row (delete button)
			itemSearchItem.add(new SearchItem(0, null, true));
		}

		// convert list of items to array (needed by ListAdapter)
		String[] itemArrays = new String[itemSearchItem.size()];
		int i = 0;
		for (SearchItem item : itemSearchItem)
		{
			// The delete row has a null name, so its array slot is null, which the adapter treats
			// as the clear button.
			itemArrays[i] = item.getObjectName();
			i++;
		}

		return itemArrays;
	}

	/**
	 * TextWatcher 필수 implement 메소드, 사용자 입력에 따른 처리
	 *
	 * @params s : 입력된 텍스트
	 * @params start : Default Param
	 * @params before : Default Param
	 * @params count : Default Param
	 *
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Any exception is only printed, so typing continues even when the list cannot be
		// refreshed.
		try
		{
			// update list
			List<SearchItem> itemSearchItem = DatabaseManager.getInstance().getSearchHistoryList(s.toString());

			dialog.itemArrays = getItemsFromDb(s.toString());
			dialog.getSearchItemAdapter().notifyDataSetChanged();

			// This list holds only the history matches, while itemArrays holds one more null entry
			// at the end; their first entries line up by index.
			dialog.itemSearchItem = itemSearchItem;
			// Arrays.asList gives a fixed-size list backed by itemArrays, and the new adapter
			// shows exactly those entries.
			dialog.setSearchItemAdapter(new SearchAutoCompleteArrayAdapter(context, R.layout.dialog_search_listitem, Arrays.asList(dialog.itemArrays), dialog));
			// The new adapter must be set on the text view, or the dropdown keeps showing the old
			// list.
			dialog.getSearchTextView().setAdapter(dialog.getSearchItemAdapter());
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
