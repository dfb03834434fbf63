package kr.co.belnovex.android;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

/**
 * Passed with the start statistic, this listener only logs completion and ignores errors and
 * cancellation. Its code argument carries the response code.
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
	public void onComplete(String code, String msg,
			ArrayList<?> data, Integer total, Integer totalpage) {
		GCMConstants.showLog("code ::: " + code + "\nmsg ::: " + msg);
		
	}

	@Override
	public void onError(String code, String msg) {
	}
}
