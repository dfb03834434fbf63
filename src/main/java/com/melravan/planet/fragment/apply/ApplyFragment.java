package com.melravan.planet.fragment.apply;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.fragment.RootFragment;

/**
 * Shows a static screen: inflates its layout, looks up the title, back button and body views, then
 * fills them from string resources, with the body text parsed as HTML.
 */
public class ApplyFragment extends RootFragment {

  private ImageButton backButton;
  private TextView titleView;
  private TextView contentView;

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

    View layout = layoutInflater.inflate(R.layout.fragment_apply, container, false);

    // Reference for view
    titleView = (TextView) layout.findViewById(R.id.fragment_apply_top_navi_title);
    backButton = (ImageButton) layout.findViewById(R.id.fragment_apply_top_navi_btn_back);
    contentView = (TextView) layout.findViewById(R.id.fragment_apply_content);

    // Set views
    initView();

    return layout;
  }

  /**
   * Uses the view fields set in onCreateView and calls getResources, so it must run only after
   * those lookups, while the fragment is attached.
   */
  public void initView() {

    // Top-navi
    titleView.setText(getResources().getString(R.string.fragment_apply_title));
    // Tapping back pops the back stack, returning to whatever screen opened this one.
    backButton.setOnClickListener(new ApplyBackClickListener(this));

    // Text
    contentView.setText(Html.fromHtml(getResources().getString(R.string.fragment_apply_content)));

  }
}
