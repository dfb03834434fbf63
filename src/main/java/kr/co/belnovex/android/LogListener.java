package kr.co.belnovex.android;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

/**
 * Passed with the start statistic, this listener only logs completion and ignores errors and
 * cancellation. Its errCode argument carries the response code.
 */
class LogListener implements NetworkDataListener{
	final GCMBelnoVexManager manager;
	
	LogListener(GCMBelnoVexManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(String errCode, String errMsg,
			ArrayList<?> resArr, Integer startNum, Integer totalArr) {
		GCMConstants.showLog("code ::: " + errCode + "\nmsg ::: " + errMsg);
		
	}

	@Override
	public void onError(String errCode, String errMsg) {
	}
}
