package com.melravan.planet.widget.dialog.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * 검색용 EditText
 * AutoCompleteTextView 를 상속받아 커스텀처리.
 */
public class SearchAutoCompleteView extends AutoCompleteTextView
{

	public SearchAutoCompleteView(Context context)
	{
		super(context);
	}

	public SearchAutoCompleteView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SearchAutoCompleteView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Reset the filter by giving it an empty string.
	 * 필터링은 입력 내용과 관계없이 빈 문자열로 처리한다.
	 */
	@Override
	protected void performFiltering(CharSequence text, int keyCode)
	{
		// Always filters with an empty string, so the adapter never narrows the list itself.
		// Matching comes only from the database query in the TextWatcher.
		super.performFiltering("", keyCode);
	}

	/**
	 * This will change the text of the TextView after the adapter/dropdown list has been closed
	 */
	@Override
	protected void replaceText(CharSequence text)
	{
		// Only delegates, so the selected item's text replaces the input unchanged.
		super.replaceText(text);
	}

}
