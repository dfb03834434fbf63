/*
 * Shows an artist detail popup filled from one GetThemeDetailDao.ResponseData. Subject, name, ment
 * and blog URL each go to their own view, and any field that is null hides its view instead. The
 * ment and blog URL go through LinkEnabledTextView, whose link listeners hand the tapped string to
 * the activity and close the dialog. A tap on the outer container closes the dialog, and the
 * window fills its parent.
 */
package com.melravan.planet.widget.dialog.inquery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.textview.LinkEnabledTextView;

public class ArtistDetailDialog extends Dialog{
	private GetThemeDetailDao.ResponseData responseData;
	/**
	 * Package-private so the link listeners can reach it. They cast it to MainActivity, so the
	 * dialog must be built with that activity as its context.
	 */
	Context context;
	
	public ArtistDetailDialog(Context context, int theme, GetThemeDetailDao.ResponseData responseData) {
		super(context, theme);
		this.responseData = responseData;
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_artist_detail);
		
		RelativeLayout dialogContainer = (RelativeLayout) findViewById(R.id.dialog_artist_detail_dialog_container);
		TextView dialogTitle = (TextView) findViewById(R.id.dialog_artist_detail_dialog_title);
		TextView dialogArtistName = (TextView) findViewById(R.id.dialog_artist_detail_dialog_artist_name);
		LinkEnabledTextView dialogArtistMent = (LinkEnabledTextView) findViewById(R.id.dialog_artist_detail_dialog_artist_ment);
		LinkEnabledTextView dialogArtistBlogUrl = (LinkEnabledTextView) findViewById(R.id.dialog_artist_detail_dialog_artist_blogurl);
		
		if(this.responseData.getSubject() == null){
			dialogTitle.setVisibility(View.GONE);
		}else
			dialogTitle.setText(this.responseData.getSubject());
		
		if(this.responseData.getBloglinkurl() == null){
			dialogArtistBlogUrl.setVisibility(View.GONE);
		}else{
			dialogArtistBlogUrl.gatherLinksForText(this.responseData.getBloglinkurl());
			dialogArtistBlogUrl.setOnTextLinkClickListener(new BlogLinkClickListener(this));
			dialogArtistBlogUrl.setLinkTextColor(Color.GREEN);
			MovementMethod movementMethod = dialogArtistBlogUrl.getMovementMethod();
			
			// Link spans only react to taps when the view has a LinkMovementMethod, so one is
			// installed unless it is already in place or link clicks are turned off on the view.
			if((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && dialogArtistBlogUrl.getLinksClickable()){
			   	dialogArtistBlogUrl.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
		
		if(this.responseData.getName() == null){
			dialogArtistName.setVisibility(View.GONE);
		}else
			dialogArtistName.setText(this.responseData.getName());
		
		if(this.responseData.getMent() == null){
			dialogArtistMent.setVisibility(View.GONE);
		}else{
			dialogArtistMent.gatherLinksForText(this.responseData.getMent());
			dialogArtistMent.setOnTextLinkClickListener(new MentLinkClickListener(this));
			dialogArtistMent.setLinkTextColor(Color.GREEN);
			MovementMethod movementMethod = dialogArtistMent.getMovementMethod();
			
			if((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && dialogArtistMent.getLinksClickable()){
			   	dialogArtistMent.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}
		
		// A tap on the container dismisses the dialog without any callback.
		dialogContainer.setOnClickListener(new DismissClickListener(this));
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
}
