/*
 * Forwards token-update callbacks to an optional caller listener, and on a 200 or 201 completion
 * stores the current project token under TOKEN.
 */
package kr.co.belnovex.android;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;
import kr.co.belnovex.android.NetworkUtility.NetworkDeviceListener;

class DeviceTokenListener implements NetworkDeviceListener{
	final GCMDeviceRegistration registration;
	private final NetworkDataListener listener;
	
	DeviceTokenListener(GCMDeviceRegistration deviceRegistration, final NetworkDataListener listener){
		this.registration = deviceRegistration;
		this.listener = listener;
	}
	
	@Override
	public void onCancel() {
		if(listener != null){
			listener.onCancel();
		}
	}
	@Override
	public void onComplete(String code, String msg, String token_idx) {
		// Unlike DeviceSaveListener, only 200 and 201 count here, and IDX and APPKEY are left
		// unchanged.
		if(code.equals("200") || code.equals("201")){
			registration.saveApplicationPreference("TOKEN", GCMConstants.getProjectToken(registration.context));
		}
		if(listener != null){
			// Null data and -1 counts, as this response carries no list.
			listener.onComplete(code, msg, null, -1, -1);
		}
	}
	@Override
	public void onError(String code, String msg) {
		if(listener != null){
			listener.onError(code, msg);
		}
	}
	
}
