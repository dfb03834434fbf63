/*
 * Renders notice entries as ListView rows, each showing a subject as the title and a date, built
 * fresh for each position from the list given to the constructor. Every row is reported as
 * disabled, so the list widget does not treat rows as selectable items. Each row view still gets
 * its own click listener.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistInfoDao;

import java.util.List;

/**
 * The Custom Adapter class for Notice info
 */
public class ArtistNoticeListAdapter extends ArrayAdapter<GetArtistInfoDao.NoticeInfo> {


    private LayoutInflater inflater;
    private List<GetArtistInfoDao.NoticeInfo> noticeInfos;
    Context context;


    public ArtistNoticeListAdapter(Context context, int resource, List<GetArtistInfoDao.NoticeInfo> noticeInfos) {
        // The resource argument is dropped and 0 goes to ArrayAdapter. ArrayAdapter's own
        // inflation never runs because getView is overridden.
        super(context, 0, noticeInfos);
        this.context = context;
        this.noticeInfos = noticeInfos;
        inflater =LayoutInflater.from(this.context);
    }

    /**
     * Disable the list item
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }


    /**
     * Each call inflates a new row and convertView is not reused; this lint suppression covers
     * that.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView = inflater.inflate(R.layout.fragment_artist_notice_listitem, parent, false);
        GetArtistInfoDao.NoticeInfo noticeInfo = noticeInfos.get(position);

        TextView titleTextView = (TextView) itemView.findViewById(R.id.fragment_artist_notice_title);
        TextView dateTextView = (TextView) itemView.findViewById(R.id.fragment_artist_notice_date);

        // 타이틀.
        titleTextView.setText(noticeInfo.getSubject());
        // 날짜.
        dateTextView.setText(noticeInfo.getDate());
        // The listener receives only the adapter, not the notice or its position.
        itemView.setOnClickListener(new ArtistNoticeClickListener(this));


        return itemView;
    }


}
