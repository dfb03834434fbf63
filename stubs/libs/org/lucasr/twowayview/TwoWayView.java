package org.lucasr.twowayview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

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
}
