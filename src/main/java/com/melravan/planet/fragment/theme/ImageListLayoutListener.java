/*
 * One-shot layout listener that gives the thumbnailsLayout, reached through the callback's
 * fragment, the image URLs in a new ArrayList on the first global layout pass. It then unregisters
 * itself, so later layout passes do not reset the list.
 */
package com.melravan.planet.fragment.theme;

import android.view.ViewTreeObserver;

import com.melravan.planet.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;

class ImageListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ThemeDetailCallback callback;
    private final String[] imageUrls;

    ImageListLayoutListener(ThemeDetailCallback callback, String[] imageUrls) {
        this.callback = callback;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onGlobalLayout() {
        callback.fragment.thumbnailsLayout.setImageList(new ArrayList<String>(Arrays.asList(imageUrls)));
        CommonUtil.removeOnGlobalLayoutListener(callback.fragment.thumbnailsLayout, this);
    }
}
