/*
 * Performs the delayed switch from splash to the login area, posted by DefaultPropertiesCallback
 * when the minimum splash time has not yet passed.
 */
package com.melravan.planet.activity;

class DelayedNavigationRunnable implements Runnable {
    final DefaultPropertiesCallback owner;

    DelayedNavigationRunnable(DefaultPropertiesCallback o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.activity.showLoginArea();
    }
}
