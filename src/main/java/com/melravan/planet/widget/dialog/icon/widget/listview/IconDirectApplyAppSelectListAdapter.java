/*
 * Backs a searchable app list. apps holds the full list and filteredApps holds what is shown;
 * getCount, getItem and getView all read filteredApps, so the list view only sees the current
 * filter result. filter rebuilds filteredApps and notifies the view, and until it is first called
 * filteredApps is a copy of every app.
 */
package com.melravan.planet.widget.dialog.icon.widget.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.util.common.domain.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IconDirectApplyAppSelectListAdapter extends ArrayAdapter<AppInfo> {
	private Context context;
	private List<AppInfo> apps;
	private List<AppInfo> filteredApps;
	private LayoutInflater inflater;
	
	public IconDirectApplyAppSelectListAdapter(Context context, int layoutResId, List<AppInfo> apps){
		super(context, layoutResId, apps);
		this.context = context;
		this.apps = apps;
		this.filteredApps = new ArrayList<AppInfo>();
		this.filteredApps.addAll(this.apps);
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * Case-insensitive prefix match on app names: for example "ca" keeps "Camera" and "Calendar"
	 * but drops "Music Cam". An empty string restores the full list. text must not be null, since
	 * it is lowercased before any check.
	 */
	public void filter(String text){
		text = text.toLowerCase(Locale.getDefault());
		this.filteredApps.clear();
		if(text.length() != 0){
			final List<AppInfo> installedApplicationInfos = this.apps;
			final int numInstalledApplications = installedApplicationInfos.size();
			ArrayList<AppInfo> filtered = new ArrayList<AppInfo>(numInstalledApplications);
			int i;
			// Each match is tested on apps, and the entry is taken from apps at the same index.
			for(i=0; i<numInstalledApplications; i++){
				AppInfo iAppInfo = installedApplicationInfos.get(i);
				if(iAppInfo.getName().toLowerCase().startsWith(text))
					filtered.add(this.apps.get(i));
			}
			this.filteredApps = filtered;
		}else{
			this.filteredApps.addAll(this.apps);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return this.filteredApps.size();
	}
	@Override
	public AppInfo getItem(int position) {
		return this.filteredApps.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids are positions within the current filtered list, so they change whenever filter runs.
		return position;
	}
	
	@SuppressLint("ViewHolder") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row instead of reusing convertView.
		convertView = inflater.inflate(R.layout.dialog_applist_listitem, parent, false);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.appiconlistitem_appIcon);
		TextView  textView = (TextView) convertView.findViewById(R.id.appiconlistitem_appName);
		
		AppInfo appInfo = this.filteredApps.get(position);
		
		imageView.setImageDrawable(appInfo.getIcon());
		textView.setText(appInfo.getName());
		return convertView;
	}
}
