package kr.co.belnovex.android;

import android.os.Handler;
import android.os.Message;

class InactiveCheckHandler extends Handler{
	final GCMBelnoVexManager registration;
	
	InactiveCheckHandler(GCMBelnoVexManager deviceRegistration){
		this.registration = deviceRegistration;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// This rechecks every 2000 ms while the app stays off top. Reaching the top reports the
		// start and ends the loop.
		if(!registration.checkActivityTop()){
			registration.startHandler.sendEmptyMessageDelayed(0, 2000L);
		}
		
	}
}
