/*
 * Fills the thumbnail layout with the preview image URLs on its first global layout, then
 * unregisters itself so later layout passes do not reload them. The array is copied into a fresh
 * mutable list.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.ViewTreeObserver;

import com.melravan.planet.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;

class EmoticonPreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EmoticonDetailThemeCallback callback;
    private final String[] previewSplit;

    EmoticonPreviewLayoutListener(EmoticonDetailThemeCallback callback, String[] previewSplit) {
        this.callback = callback;
        this.previewSplit = previewSplit;
    }

    @Override
    public void onGlobalLayout() {
        callback.fragment.thumbnailsLayout.setImageList(new ArrayList<String>(Arrays.asList(previewSplit)));
        CommonUtil.removeOnGlobalLayoutListener(callback.fragment.thumbnailsLayout, this);
    }
}
