/*
 * Shows a list of link strings in a ListView, one TextView row per string. Each row gets its own
 * InstroductionLinkClickListener carrying that row's string.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melravan.planet.R;

import java.util.List;

public class ArtistGalleryInstroductionLinkListAdapter extends ArrayAdapter<String> {
    Context context;
    private List<String> items;
    private LayoutInflater inflater;

    public ArtistGalleryInstroductionLinkListAdapter(Context context, int textViewResourceId, List<String> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView; the lint suppression
        // above permits this.
        View v = inflater.inflate(R.layout.fragment_artist_gallery_introductions_link_listitem, parent, false);
        String linkinfo = items.get(position);
        TextView linkView = (TextView) v.findViewById(R.id.fragment_artist_gallery_introductions_listitem_link);
        linkView.setText(linkinfo);
        v.setOnClickListener(new InstroductionLinkClickListener(this, linkinfo));
        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports as disabled, so the list itself fires no item clicks or selection.
        // Taps reach only the row listener set in getView.
        return false;
    }
}
