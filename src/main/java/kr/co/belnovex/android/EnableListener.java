/*
 * Forwards push-enable callbacks to an optional caller listener, and on a 200 completion saves the
 * requested on/off state under ENABLE.
 */
package kr.co.belnovex.android;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

class EnableListener implements NetworkDataListener{
	final GCMDeviceRegistration registration;
	private final NetworkDataListener listener;
	/**
	 * The state requested when the call was made; it is stored only if the server answers 200.
	 */
	private final boolean _enabled;
	
	EnableListener(GCMDeviceRegistration deviceRegistration, final NetworkDataListener listener, boolean enabled){
		this.registration = deviceRegistration;
		this.listener = listener;
		this._enabled = enabled;
	}
	
	@Override
	public void onCancel() {
		if(listener != null){
			listener.onCancel();
		}
	}
	@Override
	public void onComplete(String code, String msg,
			ArrayList<?> data, Integer total, Integer totalpage) {
		if(code.equals("200")){
			registration.saveApplicationPreference("ENABLE", _enabled);
		}
		if(listener != null){
			// Data and counts pass through unchanged, unlike in the device listeners.
			listener.onComplete(code, msg, data, total, totalpage);
		}
	}
	@Override
	public void onError(String code, String msg) {
		if(listener != null){
			listener.onError(code, msg);
		}
	}

}
