/*
 * Arbitrates a drag on a week-tab grid between the grid and its direct parent. Distances are
 * measured from the raw down position, with a 50-pixel horizontal threshold and a 20-pixel
 * vertical one. It always returns false, so the grid still handles every touch itself.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.view.MotionEvent;
import android.view.View;

import org.lucasr.twowayview.TwoWayView;

class ArtistWeekTabTouchListener implements View.OnTouchListener {

        final ArtistWeekTabContentPagerAdapter adapter;
        private final TwoWayView listView;
        int downX;
        int downY;
        int horizontalThreshold;
        int verticalThreshold;

        ArtistWeekTabTouchListener(ArtistWeekTabContentPagerAdapter adapter, TwoWayView listView) {
            this.adapter = adapter;
            this.listView = listView;
            // A horizontal move must be longer than a vertical one before the parent is blocked:
            // 40 across and 10 down passes neither check and changes nothing.
            this.horizontalThreshold = 50;
            this.verticalThreshold = 20;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:

                    int xDiff = Math.abs((int) event.getRawX() - downX);
                    int yDiff = Math.abs((int) event.getRawY() - downY);

                    // let the parent handle vertical scrolling
                    if (yDiff > xDiff && yDiff > this.verticalThreshold) {
                        this.listView.getParent().requestDisallowInterceptTouchEvent(false);

                    } else if (xDiff > yDiff && xDiff >  this.horizontalThreshold) {
                        // dis allow to parent view
                        this.listView.getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    // Clears the block on release so the parent can intercept the next gesture
                    // again.
                    this.listView.getParent().requestDisallowInterceptTouchEvent(false);
                    break;

                default:
                    break;
            }

            return false;
        }
    }
