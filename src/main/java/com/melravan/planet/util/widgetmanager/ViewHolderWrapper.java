/*
 * Tag object that pairs a per-view cache of child views, keyed by view id, with the item's
 * original list position.
 */
package com.melravan.planet.util.widgetmanager;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderWrapper {
    private SparseArray<View> holder;
    /**
     * Stays 0 until setOriginalPosition is called.
     */
    private int originalPosition;

    public ViewHolderWrapper() {
    }

    public SparseArray<View> getHolder() {
        return holder;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public void setHolder(SparseArray<View> holder) {
        this.holder = holder;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }

}
