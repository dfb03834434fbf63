/*
 * Network listener that only logs the code and message of a completed reply, ignoring its data and
 * page counts; cancel and error are dropped silently.
 */
package kr.co.belnovex.android;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

class ResponseLogListener
implements NetworkDataListener {

	final GCMBelnoVexManager manager;

	ResponseLogListener(GCMBelnoVexManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCancel() {
		// do nothing.
	}

	@Override
	public void onComplete(String code, String msg, ArrayList<?> data,
			Integer total, Integer totalpage) {
		GCMConstants.showLog("code ::: " + code + "\nmsg ::: " + msg);
	}

	@Override
	public void onError(String code, String msg) {
		// do nothing
	}

}
