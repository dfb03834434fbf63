package org.lucasr.twowayview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for TwoWayView: the library is not served here; only the members this app calls.
 * The app never sets a layout manager, so it comes from RecyclerView's own layout attributes
 * (xmlns:app="http://schemas.android.com/apk/res-auto"):
 * app:layoutManager="android.support.v7.widget.LinearLayoutManager" (android:orientation="horizontal"
 * for a strip) or app:layoutManager="android.support.v7.widget.GridLayoutManager" app:spanCount="N".
 * Without app:layoutManager it is a vertical list.
 */
public class TwoWayView extends RecyclerView {

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * An item that asks to match the list in the direction the list scrolls (the app's adapters give
     * some rows MATCH_PARENT both ways) is as long as its content there, not as long as the list.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        ViewGroup.LayoutParams lp = super.generateLayoutParams(p);
        if (getLayoutManager().canScrollVertically() && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getLayoutManager().canScrollHorizontally() && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return lp;
    }
}
