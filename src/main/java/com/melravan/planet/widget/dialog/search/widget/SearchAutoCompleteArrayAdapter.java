package com.melravan.planet.widget.dialog.search.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

import java.util.List;

/**
 * Adapter for the actual auto complete list
 * DropDown 리스트 Adapter
 */
public class SearchAutoCompleteArrayAdapter extends ArrayAdapter<String>
{
	// this is the complete list of currently shown items
	List<String> items = null;
	/**
	 * Package-visible so that ClearHistoryClickListener can reset the dialog's arrays through this
	 * adapter.
	 */
	SearchDialog dialog;

	private Context context;
	final String tag = "SearchAutoCompleteArrayAdapter";

	/**
	 * Construtor
	 * SearchAutoCompleteArrayAdapter 인스턴스 생성
	 *
	 * @param context: Application's Context
	 * @param layout: DropDown List Item's Layout
	 * @param items: DropDown List에 출력할 item 리스트
	 * @param dialog: SearchDialog 인스턴스
	 */
	public SearchAutoCompleteArrayAdapter(Context context, int layout, List<String> items, SearchDialog dialog)
	{
		// The same list goes to the superclass, so ArrayAdapter's count and the items read in
		// getView always match.
		super(context, layout, items);
		this.context = context;
		this.items = items;
		this.dialog = dialog;
	}

	/**
	 * DropDown List Item 을 출력한다.
	 *
	 * @params position : Default param
	 * @params convertView : Default param
	 * @params parent : Default param
	 *
	 * @return view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		// convertView is ignored and a new row is inflated on every call, so a row never receives
		// a recycled view of the other layout.
		View view = inflater.inflate(R.layout.dialog_search_listitem, parent, false);
		try
		{
			// A null entry is the delete-button row that getItemsFromDb appends after the history
			// matches.
			final String item = items.get(position);
			// if current item is null (always the last one) show the clear button
			if (item == null)
			{
				// Replaces the plain row with the delete layout and attaches the clear-history
				// click handler.
				view = inflater.inflate(R.layout.dialog_search_listitem_delete, parent, false);
				view.setOnClickListener(new ClearHistoryClickListener(this));
			}
			// otherwise show the item from the database
			else
			{
				// get the TextView from the first text element
				((TextView) view.findViewById(R.id.dialog_search_listitem_textview)).setText(item);
			}
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * 모든 DropDown List Item (Delete 버튼 포함)을 선택 가능하도록 무조건 true 를 반환
	 */
	@Override
	public boolean isEnabled(int position)
	{
		// Returns true for every position, including the null delete row, so the delete button can
		// be clicked.
		return true;
	}
}
