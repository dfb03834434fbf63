package com.melravan.planet.activity.widget;

/**
 * Returns true if the press was consumed, false to pass it on.
 */
public interface OnBackPressListener {
	/*
	 *  activity 에서 backpressed 를 interface 화 시켜 req, resp chain 을 구성하게 해주는 handler
	 */
	public boolean onBackPressed();
}
