/*
 * Shows whatever layout id it is given as a full-screen dialog. The id is stored at construction
 * and applied in onCreate, after which the window is stretched to match its parent in both
 * directions.
 */
package com.melravan.planet.widget.dialog.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

public class SelectCategoryDialog extends Dialog{
	private int layoutId;
	
	public SelectCategoryDialog(Context context, int theme, int layoutId) {
		super(context, theme);
		this.layoutId = layoutId;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(this.layoutId);
		getWindow().setLayout(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
	}

}
