/*
 * Network listener that, on any completed reply whatever its code, overwrites the gcm_stats_date
 * preference with an empty string through the statistics object's device registration; cancel and
 * error change nothing.
 */
package kr.co.belnovex.android;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

class StatsDateResetListener
implements NetworkDataListener {

	final Statistics statistics;
	
	StatsDateResetListener(Statistics statistics) {
		this.statistics = statistics;
	}

	@Override
	public void onCancel() {
		// do nothing.
	}

	@Override
	public void onComplete(String code, String msg, ArrayList<?> data,
			Integer total, Integer totalpage) {
		statistics.deviceRegistration.saveApplicationPreference("gcm_stats_date", "");
	}

	@Override
	public void onError(String code, String msg) {
		// do nothing.
	}

}
