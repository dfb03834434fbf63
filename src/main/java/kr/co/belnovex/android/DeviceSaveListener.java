/*
 * Wraps a caller's listener around the device-save request. It records registration state in
 * preferences through the shared GCMDeviceRegistration, then forwards each callback to the caller,
 * which may be null.
 */
package kr.co.belnovex.android;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;
import kr.co.belnovex.android.NetworkUtility.NetworkDeviceListener;

class DeviceSaveListener implements NetworkDeviceListener{
	final GCMDeviceRegistration registration;
	private final NetworkDataListener listener;
	
	DeviceSaveListener(GCMDeviceRegistration deviceRegistration, final NetworkDataListener listener){
		this.registration = deviceRegistration;
		this.listener = listener;
	}
	@Override
	public void onComplete(String code, String msg, String token_idx) {

		// key_reg is set true on every completion code, even codes whose values are not stored
		// below; onError sets it false.
		registration.saveApplicationPreference("key_reg", true);
		
		// Here 504 is handled like success, so the token_idx, token and app key are still stored.
		if(code.equals("200") || code.equals("201") || code.equals("504")){
			registration.saveApplicationPreference("IDX", token_idx);
			registration.saveApplicationPreference("TOKEN", GCMConstants.getProjectToken(registration.context));
			registration.saveApplicationPreference("APPKEY", GCMConstants.getPushAppId(registration.context));
			// Clearing ENABLE drops any push on/off flag that EnableListener saved earlier.
			registration.removeApplicationPreference("ENABLE");
		}
		
		if(listener != null){
			// Completion carries no list data, so data is null and both counts are -1.
			listener.onComplete(code, msg, null, -1, -1);
		}
	}
	
	@Override
	public void onError(String code, String msg) {
		registration.saveApplicationPreference("key_reg", false);
		if(listener != null){
			listener.onError(code, msg);
		}
	}
	@Override
	public void onCancel() {
		if(listener != null){
			listener.onCancel();
		}
	}
}
