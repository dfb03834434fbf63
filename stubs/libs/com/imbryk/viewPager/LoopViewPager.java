/*
 * Keeps two position spaces: ViewPager itself pages through LoopAdapter's inner positions 0 to
 * n+1, and toReal maps these back to the given adapter's, so with n = 3 inner 0 gives ((-1 % 3) +
 * 3) % 3 = 2 and inner 4 gives 0. The public getters, setters and wrapped listeners convert, while
 * the super calls stay inner. The FactorScroller is put into ViewPager's mScroller field by
 * reflection. The advance runnable reposts itself, and the idle handler restarts it after each
 * settle.
 */
package com.imbryk.viewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LoopViewPager (with the app's auto-scroll calls): the library is not served here;
 * only the members this app calls. With two or more pages the given adapter is shown between a
 * copy of its last page and a copy of its first, and the pager jumps from a copy to the real page
 * once it settles, so swiping and auto-scroll wrap round both ways. getAdapter, getCurrentItem,
 * setCurrentItem and page change listeners all use the given adapter's positions. Auto-scroll
 * advances one page every interval, pauses while the user drags, and its scroll animation lasts
 * durationFactor times ViewPager's own.
 */
public class LoopViewPager extends ViewPager {

    private static final Interpolator EASE_OUT = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private PagerAdapter realAdapter;
    private LoopAdapter loopAdapter;
    private final List<RealPositionListener> wrappers = new ArrayList<RealPositionListener>();
    private FactorScroller scroller;
    private int interval = 3000;
    private double durationFactor = 1.0;
    private boolean autoScroll;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (loopAdapter != null && loopAdapter.loops()) {
                if (scroller != null) scroller.factor = durationFactor;
                LoopViewPager.super.setCurrentItem(LoopViewPager.super.getCurrentItem() + 1, true);
                if (scroller != null) scroller.factor = 1.0;
            }
            postDelayed(this, interval);
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new FactorScroller(context);
            field.set(this, scroller);
        } catch (Exception e) {
            scroller = null; // the factor is then not applied
        }
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    removeCallbacks(advance);
                } else if (state == SCROLL_STATE_IDLE) {
                    if (loopAdapter != null && loopAdapter.loops()) {
                        int inner = LoopViewPager.super.getCurrentItem();
                        int n = realAdapter.getCount();
                        if (inner == 0) {
                            LoopViewPager.super.setCurrentItem(n, false);
                        } else if (inner == n + 1) {
                            LoopViewPager.super.setCurrentItem(1, false);
                        }
                    }
                    if (autoScroll) {
                        removeCallbacks(advance);
                        postDelayed(advance, interval);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        if (loopAdapter != null && loopAdapter.loops()) {
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter == null ? super.getCurrentItem() : loopAdapter.toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loopAdapter != null && loopAdapter.loops() ? item + 1 : item, smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        RealPositionListener wrapper = new RealPositionListener(listener);
        wrappers.add(wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        for (RealPositionListener wrapper : new ArrayList<RealPositionListener>(wrappers)) {
            if (wrapper.target == listener) {
                wrappers.remove(wrapper);
                super.removeOnPageChangeListener(wrapper);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener == null ? null : new RealPositionListener(listener));
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setAutoScrollDurationFactor(double factor) {
        this.durationFactor = factor;
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(advance);
        postDelayed(advance, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(advance);
    }

    /** Lengthens the scroll animation by factor while it is not 1. */
    private static final class FactorScroller extends Scroller {
        double factor = 1.0;

        FactorScroller(Context context) {
            super(context, EASE_OUT);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }

    /** Reports the given adapter's positions to a listener of the pager. */
    private final class RealPositionListener implements OnPageChangeListener {
        final OnPageChangeListener target;

        RealPositionListener(OnPageChangeListener target) {
            this.target = target;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            target.onPageScrolled(loopAdapter == null ? position : loopAdapter.toReal(position),
                    positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            target.onPageSelected(loopAdapter == null ? position : loopAdapter.toReal(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            target.onPageScrollStateChanged(state);
        }
    }

    /** Pages 0 and n+1 are copies of the real last and first pages. */
    private static final class LoopAdapter extends PagerAdapter {
        final PagerAdapter real;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        boolean loops() {
            return real.getCount() > 1;
        }

        int toReal(int inner) {
            int n = real.getCount();
            if (n <= 1) return inner;
            return ((inner - 1) % n + n) % n;
        }

        @Override
        public int getCount() {
            return loops() ? real.getCount() + 2 : real.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            return real.getItemPosition(object);
        }
    }
}
