package com.melravan.planet.fragment.webview;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.util.common.CommonUtil;

/**
 * Opens the system share chooser with the share text of the page (shared as type "tarot"). The
 * title is read from the arguments set by newInstance.
 */
class ShareClickListener implements View.OnClickListener {
    final WebviewFragment fragment;

    ShareClickListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, CommonUtil.getShareUrls(fragment.getActivity(), "tarot",
                fragment.getArguments().getString("title"), new TarotTypeMap(this)));

        fragment.startActivity(Intent.createChooser(share, fragment.getActivity().getString(R.string.message_share)));
    }
}
