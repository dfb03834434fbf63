/*
 * Closes the web view screen on tap by popping the fragment manager's back stack.
 */
package com.melravan.planet.fragment.webview;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final WebviewFragment fragment;

    BackClickListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
