/*
 * Turns a list of BoardListInfo records into list-view rows built from the fragment_board_listitem
 * layout, showing each record's subject and date.
 */
package com.melravan.planet.fragment.board.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.domain.BoardListInfo;

import java.util.List;

public class BoardListAdapter extends ArrayAdapter<BoardListInfo> {

    private LayoutInflater inflater;
    private Context context;
    private List<BoardListInfo> items;

    /**
     * The same list goes to ArrayAdapter and into items, so the count ArrayAdapter reports and the
     * positions getView reads from items refer to one list.
     */
    public BoardListAdapter(Context _context, int textViewResourceId, List<BoardListInfo> _items) {
        super(_context, textViewResourceId, _items);
        context = _context;
        items = _items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves adding the row to the list view.
        View view = inflater.inflate(R.layout.fragment_board_listitem, parent, false);

        RelativeLayout areaRelativeLayout = (RelativeLayout) view.findViewById(R.id.fragment_board_listitem_area);
        TextView titleTextView = (TextView) view.findViewById(R.id.fragment_board_listitem_title);
        TextView countTextView = (TextView) view.findViewById(R.id.fragment_board_listitem_count);

        BoardListInfo item = items.get(position);
        titleTextView.setText(item.getSubject());
        // The record's date string is written into the view whose id is the count field.
        countTextView.setText(item.getDate());

        return view;
    }
}
