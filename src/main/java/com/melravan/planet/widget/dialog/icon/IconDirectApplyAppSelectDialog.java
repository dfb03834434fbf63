/*
 * Builds an app-picker dialog over a snapshot of installed apps. onCreate binds that list to an
 * IconDirectApplyAppSelectListAdapter, attaches a SearchTextWatcher and an ItemClickListener that
 * share the adapter, and wires the cancel button to DismissClickListener. The helper listeners sit
 * in the same package and read the package-private position and closeListener fields directly. The
 * soft keyboard is kept hidden both through the window's input mode and again once the window
 * attaches.
 */
package com.melravan.planet.widget.dialog.icon;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.common.Common;
import com.melravan.planet.util.common.domain.AppInfo;
import com.melravan.planet.widget.dialog.icon.widget.listview.IconDirectApplyAppSelectListAdapter;

import java.util.List;

/**
 * Lists installed apps and hands the picked one back through OnDialogCloseListener, along with the
 * row position given here.
 */
public class IconDirectApplyAppSelectDialog extends Dialog{
	/**
	 * Caller-supplied value echoed back in onDialogResult; it is unrelated to the row the user
	 * taps.
	 */
	int position;
	private List<AppInfo> installedApps;
	private Context context;
	OnDialogCloseListener closeListener;
	EditText searchEditText;
	
	public IconDirectApplyAppSelectDialog(Context context, int position, int theme, OnDialogCloseListener listener) {
		super(context, theme);
		this.context = context;
		this.position = position;
		// This snapshot is taken once, at construction. The adapter's search matches against
		// this same list.
		this.installedApps = Common.getInstalledApplicationInfo();
		this.closeListener = listener;
	}
	
	/**
	 * Returns true for null as well as for an empty list, so callers need no separate null check.
	 */
	public static boolean checkIsEmpty(List<ResolveInfo> list){
		if(list == null || list.isEmpty())
			return true;
		return false;
	}
	
	@Override
	public void onAttachedToWindow(){
		super.onAttachedToWindow();
		// searchEditText is assigned only in onCreate, so this guard skips the keyboard call if
		// attachment happens before the field is looked up.
		if(this.searchEditText != null){
			InputMethodManager inputManager = (InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(this.searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_icon_direct_apply_applist);
		
		
		TextView titleTextView = (TextView) findViewById(R.id.icon_direct_select_appListDialog_upperBarTextView);
		titleTextView.setText(this.context.getString(R.string.dialog_message_select_application_using_icon));
		
		ListView listview = (ListView) findViewById(R.id.icon_direct_select_appListDialog_appListView);
		
		// The layout argument 0 is not used for rows, since the adapter inflates its own row
		// layout in getView.
		IconDirectApplyAppSelectListAdapter appSelectListvAdapter = new IconDirectApplyAppSelectListAdapter(this.getContext(), 0, this.installedApps);
		listview.setAdapter(appSelectListvAdapter);
		this.searchEditText = (EditText) findViewById(R.id.icon_direct_select_appListDialog_search_edittext);
		this.searchEditText.addTextChangedListener(new SearchTextWatcher(this, appSelectListvAdapter));
        listview.setOnItemClickListener(new ItemClickListener(this, appSelectListvAdapter));
        
        TextView cancelButton = (TextView) findViewById(R.id.icon_direct_select_appListDialog_cancelButton);
        cancelButton.setOnClickListener(new DismissClickListener(this));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

	/**
	 * Called once per pick, before the dialog dismisses. position is passed back unchanged.
	 */
	public interface OnDialogCloseListener{
		public abstract void onDialogResult(int position, AppInfo appInfo);
	}
}
