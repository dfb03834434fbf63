package org.lucasr.twowayview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for TwoWayView's DividerItemDecoration: the library is not served here; only the
 * members this app calls. Draws the divider after every item but the last: below it in a
 * vertical list or grid, to its right in a horizontal one. The divider is as thick as the
 * drawable's intrinsic height (width when horizontal), at least 1 px.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private int thickness(boolean horizontal) {
        return Math.max(1, horizontal ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight());
    }

    private static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || parent.getAdapter() == null
                || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        if (horizontal) {
            outRect.right = thickness(true);
        } else {
            outRect.bottom = thickness(false);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int size = thickness(horizontal);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            if (horizontal) {
                int left = child.getRight() + tx;
                divider.setBounds(left, child.getTop() + ty, left + size, child.getBottom() + ty);
            } else {
                int top = child.getBottom() + ty;
                divider.setBounds(child.getLeft() + tx, top, child.getRight() + tx, top + size);
            }
            divider.draw(c);
        }
    }
}
