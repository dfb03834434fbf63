/*
 * Network listener that, on any completed reply whatever its code, stores the date given at
 * construction as the gcm_stats_date preference through the statistics object's device
 * registration; cancel and error leave it unchanged.
 */
package kr.co.belnovex.android;

import java.util.ArrayList;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

class StatsDateSaveListener
implements NetworkDataListener {

	final Statistics statistics;
	
	private final String date;
	
	StatsDateSaveListener(Statistics statistics, String date) {
		this.statistics = statistics;
		this.date = date;
	}

	@Override
	public void onCancel() {
		// do nothing.
	}

	@Override
	public void onComplete(String code, String msg, ArrayList<?> data,
			Integer total, Integer totalpage) {
		statistics.deviceRegistration.saveApplicationPreference("gcm_stats_date", date);
	}

	@Override
	public void onError(String code, String msg) {
		// do nothing.
	}

}
