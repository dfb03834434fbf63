/*
 * Splits the week's artist list into pages of six and shows each page as a TwoWayView grid fed by
 * an ArtistWeekTabContentListAdapter. getCount and instantiateItem both use the fixed page size of
 * six, so the two must change together. Each grid gets side padding from a dimension resource and
 * a zero spacing decoration. It also gets an ArtistWeekTabTouchListener that decides whether this
 * pager or the grid keeps a drag.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.fragment.index.widget.listview.ArtistWeekTabContentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

public class ArtistWeekTabContentPagerAdapter extends PagerAdapter {

    private Context context;
    private List<GetArtistInfoDao.ArtistInfo> artists;
    private LayoutInflater inflater;

    public ArtistWeekTabContentPagerAdapter(Context context,
                                            List<GetArtistInfoDao.ArtistInfo> artists) {
        this.context = context;
        this.artists = artists;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last page still counts: 14 artists give ceil(14/6.0) = 3 pages,
        // and zero artists give none.
        return (int) Math.ceil(this.artists.size() / (float) 6); // 6 items per page
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pagerItem = inflater.inflate(R.layout.fragment_artist_tab_content_pageritem, container, false);
        assert pagerItem != null;
        TwoWayView gridView = (TwoWayView) pagerItem.findViewById(R.id.fragment_artist_week_tab_content_gridview);

        int frameMarginLeft = this.context.getResources()
                .getDimensionPixelOffset(R.dimen.fragment_artist_week_tab_content_frame_margin_left);
        // The left-margin dimension pads both sides, so the left and right padding match.
        gridView.setPadding(frameMarginLeft, 0, frameMarginLeft, 0);
        gridView.setVerticalScrollBarEnabled(false);

        // Page 2 covers indexes 12 to 17. With 14 artists, the bound check below keeps only 12 and
        // 13, so the last page can hold fewer than six.
        int startIndex = position * 6;
        int endIndex = startIndex + 6;
        List<GetArtistInfoDao.ArtistInfo> pagerArtists = new ArrayList<>();

        for (int i=startIndex; i<endIndex; i++) {
            if (i < this.artists.size())
                pagerArtists.add(this.artists.get(i));
        }

        gridView.setOnTouchListener(new ArtistWeekTabTouchListener(this, gridView));
        gridView.addItemDecoration(new SpacingItemDecoration(0,0)); // zero space between items

        // setting adapter
        ArtistWeekTabContentListAdapter artistAdapter = new ArtistWeekTabContentListAdapter(this.context, pagerArtists);
        gridView.setAdapter(artistAdapter);

        container.addView(pagerItem, 0);
        return pagerItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
