/*
 * Renders AppResolveInfo rows into an app-picker list, with one icon and one label per row. It
 * keeps its own reference to the list handed to ArrayAdapter and reads rows from it by position.
 * Labels and icons of installed apps are loaded through the context's PackageManager each time a
 * row is drawn.
 */
package com.melravan.planet.widget.dialog.background.widget.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.background.domain.AppResolveInfo;

import java.util.List;

public class AppSelectListAdapter extends ArrayAdapter<AppResolveInfo> {
	private Context context;
	private List<AppResolveInfo> items;
	private LayoutInflater inflater;
	
	public AppSelectListAdapter(Context context, int layoutResourceId, List<AppResolveInfo> items){
		super(context, layoutResourceId, items);
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	@SuppressLint("ViewHolder") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, which is what the
		// suppressed ViewHolder lint concerns.
		convertView = inflater.inflate(R.layout.dialog_applist_listitem, parent, false);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.appiconlistitem_appIcon);
		TextView  textView = (TextView) convertView.findViewById(R.id.appiconlistitem_appName);
		
		AppResolveInfo resolveInfo = this.items.get(position);
		
		if(AppResolveInfo.TYPE_SAVE_GALLERY == resolveInfo.getResolveType()){
			textView.setText(resolveInfo.getAppName());
			imageView.setImageResource(R.drawable.page_popup_btn_downlaodgallery);
		}else{
			// Every type other than TYPE_SAVE_GALLERY lands here, so such an entry needs a
			// non-null ResolveInfo; an entry built with the name-only constructor would throw
			// here.
			String appName = resolveInfo.getResolveInfo().loadLabel(context.getPackageManager()).toString();
			imageView.setImageDrawable(resolveInfo.getResolveInfo().loadIcon(context.getPackageManager()));
			textView.setText(appName);
		}
		return convertView;
	}
}
