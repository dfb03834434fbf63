/*
 * Draws a row of page dots for a ViewPager and keeps it in step with paging. setViewPager takes
 * the pager's single page-change listener slot, so each selected page updates currentPage and
 * redraws, and every event is then passed on to the listener given through
 * setOnPageChangeListener. Size comes from onMeasure and positions from onDraw, both derived from
 * radius and the adapter's count, so changing the radius or the data asks for a new layout as well
 * as a redraw.
 */
package com.melravan.planet.activity.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle per page of the bound ViewPager in a centred row, and fills the circle of the
 * current page. The page count is the count of the pager's adapter.
 */
public class CirclePageIndicator extends View implements PageIndicator {

	/**
	 * pagePaint fills each circle, strokePaint rings it and fillPaint marks the current page.
	 */
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Defaults scale with screen density: a 1dp ring, a 3dp radius and a fully transparent
		// page fill, which onDraw skips until setPageColor gives it some alpha.
		float density = context.getResources().getDisplayMetrics().density;
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(0x00000000);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(0xFFDDDDDD);
		strokePaint.setStrokeWidth(density);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xFFFFFFFF);
		radius = 3 * density;
	}

	public void setPageColor(int pageColor) {
		pagePaint.setColor(pageColor);
		invalidate();
	}

	public void setFillColor(int fillColor) {
		fillPaint.setColor(fillColor);
		invalidate();
	}

	public void setStrokeWidth(float strokeWidth) {
		strokePaint.setStrokeWidth(strokeWidth);
		invalidate();
	}

	public void setRadius(float radius) {
		this.radius = radius;
		requestLayout();
		invalidate();
	}

	private int getPageCount() {
		return (viewPager == null || viewPager.getAdapter() == null) ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}

		// Centres are 3 radii apart, so neighbouring circles leave one radius of space.
		float step = radius * 3;
		// Example: radius 6px, 4 pages, width 100 and no padding give step 18, rowWidth 54 and
		// startX 23, so the centres sit at 23, 41, 59 and 77.
		float rowWidth = (count - 1) * step;
		float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		// The page fill shrinks by half the ring width so it sits inside the ring.
		float pageRadius = strokePaint.getStrokeWidth() > 0 ? radius - strokePaint.getStrokeWidth() / 2f : radius;

		for (int i = 0; i < count; i++) {
			float cx = startX + i * step;
			if (pagePaint.getAlpha() > 0) {
				canvas.drawCircle(cx, cy, pageRadius, pagePaint);
			}
			if (strokePaint.getStrokeWidth() > 0) {
				canvas.drawCircle(cx, cy, radius, strokePaint);
			}
		}
		// Drawn last, over its ring; the modulo keeps it inside the row, so currentPage 5 with 4
		// pages lands on circle 1.
		canvas.drawCircle(startX + (currentPage % count) * step, cy, radius, fillPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// Same span as onDraw: count circles of diameter 2r plus count-1 gaps of r, with 1 added
		// because the int cast drops the fraction.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing; a new pager must not be null and is read at
		// once for its current item.
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			// The old pager stops reporting to this view.
			viewPager.setOnPageChangeListener(null);
		}
		viewPager = view;
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		requestLayout();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// Needs setViewPager first, since the pager is used directly.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// The pager's own listener slot belongs to this view, so other code registers here to keep
		// getting page events.
		this.listener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		requestLayout();
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only selection changes what is drawn; the other events are just passed on.
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}
}
