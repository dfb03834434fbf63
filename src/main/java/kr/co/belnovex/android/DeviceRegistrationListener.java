package kr.co.belnovex.android;

import kr.co.belnovex.android.NetworkUtility.NetworkObjectListener;
import kr.co.belnovex.android.dataset.DeviceInfo;

import org.json.JSONObject;

/**
 * Wraps a caller's listener, stores the returned identity and enable flag, then forwards each
 * callback; the wrapped listener may be null.
 */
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
	public void onComplete(String code, String msg, JSONObject json,
			Integer availability, Integer start) {
		// code must not be null; only a 200 with a body updates the preferences.
		if (code.equals("200") && (json != null)) {
			String activity = json.optString(DeviceInfo.ACTIVITY);
			String identity = json.optString(DeviceInfo.IDENTITY);
			registration.saveApplicationPreference("IDENTITY", identity);
			// Any other activity, including a missing one read as an empty string, stores ENABLE
			// false.
			if (activity.equals("A")) {
				registration.saveApplicationPreference("ENABLE", true);
			} else {
				registration.saveApplicationPreference("ENABLE", false);
			}
		}
		// Forwarded after saving, so the caller already sees the stored values.
		if (listener != null) {
			listener.onComplete(code, msg, json, availability, start);
		}
	}

	@Override
	public void onError(String errCode, String msg) {
		if (listener != null) {
			listener.onError(errCode, msg);
		}
	}

}
