package org.lucasr.twowayview.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for TwoWayView's SpacingItemDecoration: the library is not served here; only the
 * members this app calls. Puts verticalSpacing px between rows and horizontalSpacing px between
 * columns (no space at the outer edges); in a grid the column space is shared evenly so every
 * column keeps the same width.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpacing;
    private final int horizontalSpacing;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
        // lane = column of a vertical grid (row of a horizontal one), line = position along the scroll.
        int spans = 1, lane = 0, line = position;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) lm).getSpanSizeLookup();
            spans = ((GridLayoutManager) lm).getSpanCount();
            lane = lookup.getSpanIndex(position, spans);
            line = lookup.getSpanGroupIndex(position, spans);
        }
        int lineSpacing = horizontal ? horizontalSpacing : verticalSpacing;
        int laneSpacing = horizontal ? verticalSpacing : horizontalSpacing;
        int before = line > 0 ? lineSpacing : 0;
        int laneStart = lane * laneSpacing / spans;
        int laneEnd = laneSpacing - (lane + 1) * laneSpacing / spans;
        if (horizontal) {
            outRect.set(before, laneStart, 0, laneEnd);
        } else {
            outRect.set(laneStart, before, laneEnd, 0);
        }
    }
}
