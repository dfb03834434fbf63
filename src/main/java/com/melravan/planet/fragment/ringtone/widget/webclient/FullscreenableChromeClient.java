/*
 * Shows a WebView's custom view, such as fullscreen video, inside a black, touch-absorbing frame
 * laid over the activity's decor view, and switches the window to fullscreen and the requested
 * orientation. onShowCustomView records the view, its callback and the prior orientation.
 * onHideCustomView uses them to detach the frame, leave fullscreen, notify the callback and
 * restore the orientation. At most one custom view is shown at a time.
 */
package com.melravan.planet.fragment.ringtone.widget.webclient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class FullscreenableChromeClient extends WebChromeClient {
	private View customView;
	private FrameLayout fullscreenContainer;
	private FrameLayout contentLayout;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private static final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
	private int originalOrientation;
	protected Activity mActivity = null;
	
	public FullscreenableChromeClient(Activity start) {
		mActivity = start;
	}

	private static class BlackLayoutFrame extends FrameLayout {

		public BlackLayoutFrame(Context context) {
			super(context);
			this.setBackgroundColor(context.getResources().getColor( android.R.color.black ) );
		}

		/**
		 * Returning true consumes every touch that reaches the frame, so touches do not fall
		 * through to the page beneath the overlay.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evt)
		{
			return true; // pretend we consumed it
		}
	}

	private void setFullscreen(boolean enabled) {
		Window window = mActivity.getWindow();
		WindowManager.LayoutParams winParams = window.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if (enabled) {
			winParams.flags |= bits;
		} else {
			// Clearing the flag and setting system UI visibility to 0 brings the system bars back
			// on the view being shown.
			winParams.flags &= ~bits;
			if (customView != null) {
				customView.setSystemUiVisibility(0);
			} else {
				contentLayout.setSystemUiVisibility(0);
			}
		}
		window.setAttributes(winParams);
	}
	
	@Override
	public void onHideCustomView() {
		if (customView == null) {
			return;
		}
		
		// Runs while customView is still set, so setFullscreen resets visibility on the custom
		// view; the field is nulled only afterwards.
		setFullscreen(false);
		FrameLayout decorView = (FrameLayout)mActivity.getWindow().getDecorView();
		decorView.removeView(fullscreenContainer);
		fullscreenContainer = null;
		customView = null;
		customViewCallback.onCustomViewHidden();
		mActivity.setRequestedOrientation(originalOrientation);
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
		// Below API 14 nothing is attached, and only the superclass handles the call.
		if (Build.VERSION.SDK_INT >= 14) {
			// A second show request while a view is already up is refused at once by reporting it
			// hidden to its own callback.
			if (customView != null) {
				callback.onCustomViewHidden();
				return;
			}
			
			originalOrientation = mActivity.getRequestedOrientation();
			FrameLayout decorView = (FrameLayout)mActivity.getWindow().getDecorView();
			fullscreenContainer = new BlackLayoutFrame(mActivity);
			fullscreenContainer.addView(view, fullscreenLayoutParams);
			decorView.addView(fullscreenContainer, fullscreenLayoutParams);
			customView = view;
			setFullscreen(true);
			customViewCallback = callback;
			mActivity.setRequestedOrientation(requestedOrientation);
		}
		
		super.onShowCustomView( view, requestedOrientation, callback );
	}
}
