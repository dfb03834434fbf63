/*
 * Hosts a search box with autocomplete suggestions and a search button, and passes the confirmed
 * keyword to the caller's listener. onCreate inflates the layout, attaches this package's listener
 * classes and binds an adapter that starts with no items. Those listeners read the shared context,
 * searchTextView and onSearchComfirmListner fields directly. Confirming by button or by the
 * keyboard's search action saves the keyword, clears the field, hides the keyboard, calls the
 * listener and dismisses the dialog. Showing the dialog forces the keyboard up.
 */
package com.melravan.planet.widget.dialog.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;
import com.melravan.planet.widget.dialog.search.widget.SearchAutoCompleteArrayAdapter;
import com.melravan.planet.widget.dialog.search.widget.SearchAutoCompleteTextChangedListener;
import com.melravan.planet.widget.dialog.search.widget.SearchAutoCompleteView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchDialog extends Dialog {

    public String[] itemArrays;

    public List<SearchItem> itemSearchItem  = new ArrayList<SearchItem>();
    private SearchAutoCompleteArrayAdapter searchItemAdapter;
    SearchAutoCompleteView searchTextView;

    Context context;

    /**
     * Read by the button and editor-action listeners; it must be non-null by the time a search is
     * confirmed.
     */
    public OnSearchComfirmListner onSearchComfirmListner;

    public SearchAutoCompleteArrayAdapter getSearchItemAdapter() {
        return searchItemAdapter;
    }

    public SearchAutoCompleteView getSearchTextView() {
        return searchTextView;
    }

    public interface OnSearchComfirmListner {
        public void onSearchConfirm(String text);
    }

    public SearchDialog(Context context, int theme, OnSearchComfirmListner listener) {
        super(context, theme);
        this.context = context;
        this.onSearchComfirmListner = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);

        ImageButton btnSearch = (ImageButton) findViewById(R.id.dialog_search_top_navi_btn_search);
        searchTextView = (SearchAutoCompleteView) findViewById(R.id.dialog_search_text);

        searchTextView.setOnItemClickListener(new SearchDialogItemClickListener(this));
        searchTextView.setOnItemSelectedListener(new SearchDialogItemSelectedListener(this));
        searchTextView.setOnEditorActionListener(new SearchDialogEditorActionListener(this));
        btnSearch.setOnClickListener(new SearchDialogButtonClickListener(this));


        searchTextView.addTextChangedListener(new SearchAutoCompleteTextChangedListener(context, this));

        // The suggestion list starts empty and is wrapped in an ArrayList, because Arrays.asList
        // returns a fixed-size list.
        itemArrays = new String[] {};
        ArrayList<String> itemSearchItems = new ArrayList<String>(Arrays.asList(itemArrays));

        searchItemAdapter = new SearchAutoCompleteArrayAdapter(context, R.layout.dialog_search_listitem, itemSearchItems, this);
        searchTextView.setAdapter(searchItemAdapter);

        // Stretches the dialog window to fill its parent in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.setOnShowListener(new SearchDialogShowListener(this));

    }

    /**
     * Swaps in a new adapter, binds it to the text view and refreshes it; this only works after
     * onCreate has set searchTextView.
     */
    public void setSearchItemAdapter(SearchAutoCompleteArrayAdapter searchItemAdapter) {
        this.searchItemAdapter = searchItemAdapter;
        searchTextView.setAdapter(this.searchItemAdapter);
        searchItemAdapter.notifyDataSetChanged();
        searchTextView.invalidate();
    }

    public void setSearchTextView(SearchAutoCompleteView searchTextView) {
        this.searchTextView = searchTextView;
    }

}
