/*
 * Caches child views and a list position in a ViewHolderWrapper kept as each item view's tag, so
 * repeated lookups skip findViewById.
 */
package com.melravan.planet.util.widgetmanager;

import android.util.SparseArray;
import android.view.View;

/*
 * 리스트 아이템 뷰의 태그에 하위 뷰와 원래 위치를 보관하는 유틸
 */

public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // Any non-null tag must already be a ViewHolderWrapper, or the cast throws.
        ViewHolderWrapper wrapper = view.getTag() == null ? new ViewHolderWrapper() : (ViewHolderWrapper)view.getTag();
        SparseArray<View> holder = wrapper.getHolder();

        if (holder == null) {
            holder = new SparseArray<>();
        }

        View childView = holder.get(id);

        // A child that is not found yields null; it is cached, but the lookup runs again on the
        // next call.
        if (childView == null) {
            childView = view.findViewById(id);
            holder.put(id, childView);
        }

        wrapper.setHolder(holder);
        view.setTag(wrapper);

        return (T)childView;
    }

    public static int getOriginalPosition(View view) {
        // Requires a wrapper tag set earlier by get or setOriginalPosition; a wrapper made by get
        // alone reports 0.
        ViewHolderWrapper wrapper = (ViewHolderWrapper)view.getTag();

        return wrapper.getOriginalPosition();
    }

    public static void setOriginalPosition(View view, int originalPosition) {
        ViewHolderWrapper wrapper = view.getTag() == null ? new ViewHolderWrapper() : (ViewHolderWrapper)view.getTag();

        wrapper.setOriginalPosition(originalPosition);
        view.setTag(wrapper);
    }
}
