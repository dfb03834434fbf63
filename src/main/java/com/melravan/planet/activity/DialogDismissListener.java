/*
 * Dialog button handler that only dismisses the clicked dialog, whichever button index it
 * receives.
 */
package com.melravan.planet.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener
{
	final MainActivity mainActivity;
    DialogDismissListener(MainActivity activity)
    {
    	mainActivity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
    	dialog.dismiss();
    }  
}
