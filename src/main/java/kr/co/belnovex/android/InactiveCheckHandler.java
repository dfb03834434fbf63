/*
 * Re-polls every 2 seconds through the manager's startHandler while checkActivityTop reports
 * another package on top, and stops once ours returns.
 */
package kr.co.belnovex.android;

import android.os.Handler;
import android.os.Message;

class InactiveCheckHandler extends Handler{
	final GCMBelnoVexManager manager;
	
	InactiveCheckHandler(GCMBelnoVexManager manager){
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(!manager.checkActivityTop()){
			manager.startHandler.sendEmptyMessageDelayed(0, 2000L);
		}
		
	}
}
