/*
 * Dialog button handler that passes control to the main activity's showExitAds for any button; the
 * dialog is not dismissed here.
 */
package com.melravan.planet.activity;

import android.content.DialogInterface;

class ExitAdsDialogListener implements DialogInterface.OnClickListener
{
	final MainActivity mainActivity;
    ExitAdsDialogListener(MainActivity activity)
    {
    	mainActivity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
    	mainActivity.showExitAds();
    }  
}
