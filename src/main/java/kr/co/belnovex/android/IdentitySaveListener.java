/*
 * Wraps a caller's NetworkObjectListener so that a "200" reply stores the identity fixed at
 * construction as the IDENTITY preference, then forwards the reply; cancel and error are only
 * forwarded.
 */
package kr.co.belnovex.android;

import kr.co.belnovex.android.NetworkUtility.NetworkObjectListener;

import org.json.JSONObject;

class IdentitySaveListener
implements NetworkObjectListener {

	final GCMBelnoVexManager manager;
	
	private final NetworkObjectListener listener;
	private final GCMDeviceRegistration registration;
	private final String identity;
	
	IdentitySaveListener(GCMBelnoVexManager manager,
			NetworkObjectListener listener,
			GCMDeviceRegistration registration,
			String identity) {
		this.manager = manager;
		this.listener = listener;
		this.registration = registration;
		this.identity = identity;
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
		// The stored value comes from the constructor, not from the reply data, and the code must
		// be non-null; any other code leaves the preference as it was.
		if (code.equals("200")) {
			registration.saveApplicationPreference("IDENTITY", identity);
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
