/*
 * Delayed task that SplashStartupCallback posts to fill out the minimum splash time; when it runs,
 * it sets RESULT_OK and finishes the splash activity.
 */
package com.melravan.planet.activity;

import android.app.Activity;

class SplashFinishRunnable implements Runnable {
	final SplashStartupCallback startupCallback;
	SplashFinishRunnable(SplashStartupCallback startupCallback) {
		this.startupCallback = startupCallback;
	}

	@Override
	public void run() {
		startupCallback.splashActivity.setResult(Activity.RESULT_OK);
		startupCallback.splashActivity.finish();
	}
}
