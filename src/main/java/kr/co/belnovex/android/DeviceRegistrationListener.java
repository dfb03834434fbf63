/*
 * Wraps a caller's NetworkObjectListener so that a successful registration reply updates stored
 * preferences before the caller hears of it; cancel and error are passed straight through.
 */
package kr.co.belnovex.android;

import kr.co.belnovex.android.NetworkUtility.NetworkObjectListener;
import kr.co.belnovex.android.dataset.DeviceInfo;

import org.json.JSONObject;

class DeviceRegistrationListener
implements NetworkObjectListener {

	final GCMBelnoVexManager manager;
	
	private final NetworkObjectListener listener;
	private final GCMDeviceRegistration registration;
	
	DeviceRegistrationListener(GCMBelnoVexManager manager,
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
		// Needs a non-null code; a "200" without data leaves preferences untouched but is still
		// forwarded.
		if (code.equals("200") && (data != null)) {
			String activity = data.optString(DeviceInfo.ACTIVITY);
			String identity = data.optString(DeviceInfo.IDENTITY);
			registration.saveApplicationPreference("IDENTITY", identity);
			// Example: data with activity "B", or with no activity at all, stores ENABLE false;
			// only exactly "A" stores true.
			if (activity.equals("A")) {
				registration.saveApplicationPreference("ENABLE", true);
			} else {
				registration.saveApplicationPreference("ENABLE", false);
			}
		}
		// Runs for every code, after any preference writes.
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
