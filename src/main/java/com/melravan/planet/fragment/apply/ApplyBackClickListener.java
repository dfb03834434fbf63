/*
 * Pops the fragment back stack when the apply screen's back button is tapped.
 */
package com.melravan.planet.fragment.apply;

import android.view.View;

class ApplyBackClickListener implements View.OnClickListener {

  final ApplyFragment fragment;

  ApplyBackClickListener(ApplyFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {

    fragment.getFragmentManager().popBackStack();
  }
}
