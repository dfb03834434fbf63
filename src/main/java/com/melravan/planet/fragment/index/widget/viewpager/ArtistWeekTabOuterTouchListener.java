/*
 * Decides during a drag on a week-tab grid which ancestors may intercept the gesture. Distances
 * are measured in raw screen coordinates from the down event, with a 20-pixel threshold on each
 * axis. It returns false for every event, so the grid still receives and handles the touches
 * itself.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.view.MotionEvent;
import android.view.View;

import org.lucasr.twowayview.TwoWayView;

class ArtistWeekTabOuterTouchListener implements View.OnTouchListener {

        final ArtistWeekTabOuterPagerAdapter adapter;
        private final TwoWayView listView;
        int downX;
        int downY;
        int horizontalThreshold;
        int verticalThreshold;

        ArtistWeekTabOuterTouchListener(ArtistWeekTabOuterPagerAdapter adapter, TwoWayView listView) {
            this.adapter = adapter;
            this.listView = listView;
            this.horizontalThreshold = 20;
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

                    // should allow parent of parent is vertical scrolling
                    if (yDiff > xDiff && yDiff > this.verticalThreshold) {
                        // Lets the grandparent and views above it intercept again when the drag is
                        // mostly vertical and longer than 20 pixels, for example 5 across and 30
                        // down.
                        this.listView.getParent().getParent().requestDisallowInterceptTouchEvent(false);

                    } else if (xDiff > yDiff && xDiff >  this.horizontalThreshold) {
                        // dis allow to parent view
                        this.listView.requestDisallowInterceptTouchEvent(true);
                        // The true request on the grid travels up all its ancestors, and this call
                        // clears it again from the grandparent up. That leaves only the grid and
                        // its direct parent barred from intercepting.
                        this.listView.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    break;

                default:
                    break;
            }

            return false;
        }
    }
