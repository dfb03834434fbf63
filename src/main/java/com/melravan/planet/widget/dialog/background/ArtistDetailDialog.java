/*
 * Full-screen dialog showing a theme's subject, artist name, artist message and blog link, hiding
 * each view whose value is null. Links found in the message text are made tappable through
 * LinkEnabledTextView with ArtistLinkClickListener, and a tap on the outer container goes to
 * ArtistDetailCloseClickListener.
 */
package com.melravan.planet.widget.dialog.background;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.textview.LinkEnabledTextView;

public class ArtistDetailDialog extends Dialog {
    Context context;
    private GetThemeDetailDao.ResponseData themeDetail;

    /**
     * themeDetail must be non-null, because onCreate reads it without a check.
     */
    public ArtistDetailDialog(Context context, int theme, GetThemeDetailDao.ResponseData themeDetail) {
        super(context, theme);
        this.themeDetail = themeDetail;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_artist_detail);
        RelativeLayout dialogContainer = (RelativeLayout)findViewById(R.id.dialog_artist_detail_dialog_container);
        TextView dialogTitle = (TextView)findViewById(R.id.dialog_artist_detail_dialog_title);
        TextView dialogArtistName = (TextView)findViewById(R.id.dialog_artist_detail_dialog_artist_name);
        LinkEnabledTextView dialogArtistMent = (LinkEnabledTextView)findViewById(R.id.dialog_artist_detail_dialog_artist_ment);
        TextView dialogArtistSiteURL = (TextView)findViewById(R.id.dialog_artist_detail_dialog_artist_blogurl);

        // Only null hides a view; an empty string still leaves the view visible with blank text.
        if (this.themeDetail.getSubject() == null) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(this.themeDetail.getSubject());
        }

        if (this.themeDetail.getBloglinkurl() == null) {
            dialogArtistSiteURL.setVisibility(View.GONE);
        } else {
            // Plain text and link text both use #d9d9d9, so the link is not set apart by color.
            dialogArtistSiteURL.setTextColor(Color.parseColor("#d9d9d9"));
            dialogArtistSiteURL.setLinkTextColor(Color.parseColor("#d9d9d9"));
        }

        if (this.themeDetail.getName() == null) {
            dialogArtistName.setVisibility(View.GONE);
        } else {
            dialogArtistName.setText(this.themeDetail.getName());
        }

        if (this.themeDetail.getMent() == null) {
            dialogArtistMent.setVisibility(View.GONE);
        } else {
            dialogArtistMent.gatherLinksForText(this.themeDetail.getMent());
            dialogArtistMent.setOnTextLinkClickListener(new ArtistLinkClickListener(this));
            MovementMethod movementMethod = dialogArtistMent.getMovementMethod();
            // Without LinkMovementMethod, link spans do not react to taps. It is installed only
            // when absent and when the view's links are clickable, so an existing
            // LinkMovementMethod is kept.
            if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && dialogArtistMent.getLinksClickable()) {
                dialogArtistMent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        dialogContainer.setOnClickListener(new ArtistDetailCloseClickListener(this));

        // Called after setContentView so the window fills the screen whatever size the theme would
        // give it.
        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
    }
}
