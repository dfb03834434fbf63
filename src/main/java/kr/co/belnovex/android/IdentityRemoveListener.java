/*
 * Wraps a caller's NetworkObjectListener so that a "200" reply deletes the stored IDENTITY
 * preference before the caller's onComplete runs; other codes, cancel and error leave it in place
 * and are only forwarded.
 */
package kr.co.belnovex.android;

import kr.co.belnovex.android.NetworkUtility.NetworkObjectListener;

import org.json.JSONObject;

class IdentityRemoveListener
implements NetworkObjectListener {

	final GCMBelnoVexManager manager;
	
	private final NetworkObjectListener listener;
	private final GCMDeviceRegistration registration;
	
	IdentityRemoveListener(GCMBelnoVexManager manager,
			NetworkObjectListener listener,
			GCMDeviceRegistration registration) {
		this.manager = manager;
		this.listener = listener;
		this.registration = registration;
	}

	@Override
	public void onCancel() {
		if (listener != null) {
			listener.onCancel();
		}
	}

	@Override
	public void onComplete(String code, String msg, JSONObject data,
			Integer total, Integer totalpage) {
		// The code must be non-null; the reply data plays no part in the removal.
		if (code.equals("200")) {
			registration.removeApplicationPreference("IDENTITY");
		}
		if (listener != null) {
			listener.onComplete(code, msg, data, total, totalpage);
		}
	}

	@Override
	public void onError(String code, String msg) {
		if (listener != null) {
			listener.onError(code, msg);
		}
	}

}
