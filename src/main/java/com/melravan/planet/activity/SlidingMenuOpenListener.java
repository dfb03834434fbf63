/*
 * Clears focus from the main activity's sliding menu each time it opens, so no view inside it
 * keeps focus from an earlier visit.
 */
package com.melravan.planet.activity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class SlidingMenuOpenListener implements SlidingMenu.OnOpenListener
{
	final MainActivity mainActivity;
    SlidingMenuOpenListener(MainActivity activity)
    {
    	mainActivity = activity;
    }

    @Override
    public void onOpen() 
    {
    	mainActivity.slidingMenu.clearFocus();
    }
 }
