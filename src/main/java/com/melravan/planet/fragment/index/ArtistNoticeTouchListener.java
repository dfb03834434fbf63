/*
 * Touch listener for the artist notice list that lets the parent view intercept touches and
 * consumes every event.
 */
package com.melravan.planet.fragment.index;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ArtistNoticeTouchListener implements View.OnTouchListener {

    final ArtistInfoCallback callback;

    ArtistNoticeTouchListener(ArtistInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
//                부모뷰의 터치 이벤트 가로채기 허용 후 이벤트 소비
        this.callback.fragment.noticeListView.getParent().requestDisallowInterceptTouchEvent(false);
        // Returning true means the ListView's own touch handling never runs for these events.
        return true;
    }
}
