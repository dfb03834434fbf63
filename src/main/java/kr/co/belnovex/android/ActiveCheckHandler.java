/*
 * Re-polls every 2 seconds through the manager's stopHandler while checkActivityTop reports our
 * package on top, and stops once it no longer does.
 */
package kr.co.belnovex.android;

import android.os.Handler;
import android.os.Message;

class ActiveCheckHandler extends Handler{
	final GCMBelnoVexManager manager;
	
	ActiveCheckHandler(GCMBelnoVexManager manager){
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(manager.checkActivityTop()){
			manager.stopHandler.sendEmptyMessageDelayed(0, 2000L);
		}
		
	};
}
