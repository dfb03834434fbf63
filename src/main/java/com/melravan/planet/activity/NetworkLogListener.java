/*
 * Listener for the network utility that writes completion and error codes and messages to the
 * debug log under an empty tag; cancellation, the returned list and the page totals produce no
 * output.
 */
package com.melravan.planet.activity;

import android.util.Log;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility;

class NetworkLogListener implements NetworkUtility.NetworkDataListener
{
	final MainActivity mainActivity;
    NetworkLogListener(MainActivity activity)
    {
    	mainActivity = activity;
    }

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onComplete(String code, String message, ArrayList<?> data, Integer total, Integer totalpage) {
		Log.d("", "onComplete : code : " + code + ", message : " + message);
	}

	@Override
	public void onError(String code, String message) {
		Log.d("", "onError : code : " + code + ", message : " + message);
		
	}
}
