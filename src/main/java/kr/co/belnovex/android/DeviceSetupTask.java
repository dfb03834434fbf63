/*
 * Runnable that logs a marker, then has the manager set up the device, passing on the listener
 * given at construction.
 */
package kr.co.belnovex.android;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

class DeviceSetupTask implements Runnable {

	final GCMBelnoVexManager manager;
	
	private final NetworkDataListener listener;
	
	DeviceSetupTask(GCMBelnoVexManager manager, NetworkDataListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void run() {
		GCMConstants.showLog("handler");
		 manager.setDevice(listener);
	}

}
