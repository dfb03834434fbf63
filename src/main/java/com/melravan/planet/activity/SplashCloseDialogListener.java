/*
 * Confirm handler for the splash network-error dialog. It sets RESULT_CANCELED and finishes the
 * splash, so a caller waiting for its result sees a cancel instead of success.
 */
package com.melravan.planet.activity;

import android.app.Activity;
import android.content.DialogInterface;

class SplashCloseDialogListener implements DialogInterface.OnClickListener
{
	final SplashActivity splashActivity;
    SplashCloseDialogListener(SplashActivity activity)
    {
    	splashActivity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
    	splashActivity.setResult(Activity.RESULT_CANCELED);
        splashActivity.finish();
    }  
}
