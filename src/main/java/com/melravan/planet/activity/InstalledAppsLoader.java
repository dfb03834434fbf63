/*
 * Runnable that collects the installed applications through CommonUtil, using the application
 * context. It prints each entry to standard output and then stores the whole list in Common for
 * other code to read.
 */
package com.melravan.planet.activity;

import com.melravan.planet.common.Common;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.common.domain.AppInfo;

import java.util.ArrayList;

class InstalledAppsLoader implements Runnable
{
	final MainActivity mainActivity;
    InstalledAppsLoader(MainActivity activity)
    {
    	mainActivity = activity;
    }
    
	@Override
	public void run()
	{
		ArrayList<AppInfo> appInfos = CommonUtil.getInstalledApplications(mainActivity.getApplicationContext());

		for (AppInfo appInfo : appInfos) {
			System.out.println("appInfos :: " + appInfo);
		}

		Common.setInstalledApplicationInfo(appInfos);
	}
}
