/*
 * Shows each pre-grouped artist list from a SparseArray as one page holding a TwoWayView grid. The
 * grid's height is set to fit all of its rows. instantiateItem builds the grid adapter, spacing,
 * padding and an ArtistWeekTabOuterTouchListener. It then sets explicit page and grid heights from
 * getListHeight before adding the page. Finally it tags the grid with VIEWPAGER_TAG followed by
 * the position.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.fragment.index.widget.listview.ArtistWeekTabContentListAdapter;

import java.util.List;

import org.lucasr.twowayview.TwoWayView;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

/**
 * DON'T USE THIS CLASS
 */

@Deprecated

public class ArtistWeekTabOuterPagerAdapter extends PagerAdapter {

    /**
     * Prefix of each grid's tag; the grid of page 3 gets this string followed by 3.
     */
    public static final String VIEWPAGER_TAG = "artist_week_tab_inner_viewpager_";

    private Context context;
    /**
     * Read with get(position), so keys are expected to run from 0 to size() minus 1; a missing key
     * yields null, and the size() call on it below would then throw.
     */
    private SparseArray<List<GetArtistInfoDao.ArtistInfo>> groups;
    private LayoutInflater inflater;

    public ArtistWeekTabOuterPagerAdapter(Context context,
                                          SparseArray<List<GetArtistInfoDao.ArtistInfo>> artistGroups) {
        this.context = context;
        this.groups = artistGroups;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pagerItem = inflater.inflate(R.layout.fragment_artist_tab_content_outer_pageritem, container, false);
        TwoWayView gridView = (TwoWayView) pagerItem.findViewById(R.id.fragment_artist_week_tab_content_gridview);

        List<GetArtistInfoDao.ArtistInfo> artistInfos = this.groups.get(position);
        ArtistWeekTabContentListAdapter artistAdapter = new ArtistWeekTabContentListAdapter(this.context, artistInfos);
        gridView.setAdapter(artistAdapter);

        int frameMarginLeft = context.getResources().getDimensionPixelOffset(
                R.dimen.fragment_artist_week_tab_content_frame_margin_left);
        gridView.addItemDecoration(new SpacingItemDecoration(0, 0));
        gridView.setPadding(frameMarginLeft, 0, frameMarginLeft, 0);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);
        gridView.setOnTouchListener(new ArtistWeekTabOuterTouchListener(this, gridView));

        ((ViewPager)container).removeView(pagerItem);

        // Counts rows with three columns, so the height covers every row of this group.
        int adjustedHeight = getListHeight(artistInfos.size(), 3);

        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, adjustedHeight);
        pagerItem.setLayoutParams(llParams);

        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, adjustedHeight);
        gridView.setLayoutParams(relParams);

        ((ViewPager) container).addView(pagerItem, 0);
        container.invalidate();
        // The first page's grid, for example, is tagged artist_week_tab_inner_viewpager_0.
        gridView.setTag(VIEWPAGER_TAG + position);
        return pagerItem;
    }

    /**
     * Rows times the line-height dimension: 7 artists with spanCount 3 give ceil(7/3.0) = 3 rows,
     * so three line heights, and zero artists give height 0.
     */
    private int getListHeight(int cnt, int spanCount) {
        return (int) Math.ceil(cnt / (double) spanCount) *
                context.getResources()
                        .getDimensionPixelOffset(R.dimen.fragment_artist_week_tab_content_line_height);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
