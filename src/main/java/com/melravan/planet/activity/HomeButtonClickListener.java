/*
 * Home button handler that clears the main activity's back stack and toggles the sliding menu.
 * When a home fragment exists, it also resets that fragment and refetches default properties,
 * whose result HomeDataCallback applies.
 */
package com.melravan.planet.activity;

import android.view.View;

import com.melravan.planet.api.dao.GetDefaultPropertiesDao;

class HomeButtonClickListener implements View.OnClickListener
{
	final MainActivity mainActivity;
    HomeButtonClickListener(MainActivity activity)
    {
    	mainActivity = activity;
    }

    @Override
    public void onClick(View v) 
    {
    	mainActivity.clearBackStack();
    	mainActivity.slidingMenu.toggle();
    	
    	if(mainActivity.homeFragment != null)
    	{
    		mainActivity.homeFragment.setHome();    		
			new GetDefaultPropertiesDao().execute(new HomeDataCallback(this));
		}
    	
     }
}
