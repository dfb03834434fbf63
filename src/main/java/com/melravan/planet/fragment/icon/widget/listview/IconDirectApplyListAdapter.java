/*
 * Adapter for the list of new icon URLs, where each row shows the downloaded new icon, the current
 * icon of an app, which can be tapped to pick an app, and a check box. The row listeners write
 * back into two maps keyed by list position: selectedIcons from the app picker and checkedStates
 * from the check box. getCheckItemIds and getSelectedIconsMap expose these maps to code that
 * applies the icons.
 */
package com.melravan.planet.fragment.icon.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.melravan.planet.R;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.domain.AppInfo;
import com.melravan.planet.widget.listview.CheckableRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IconDirectApplyListAdapter extends BaseAdapter {

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final View.OnClickListener checkBoxClickListener = new CheckBoxClickListener(this);
    /**
     * Maps a position to the app picked for that row; a row cannot stay checked without an entry
     * here.
     */
    Map<Integer, AppInfo> selectedIcons;
    Map<Integer, Boolean> checkedStates;
    Context context;
    /**
     * Each position's row is inflated once and kept here for the adapter's lifetime, so the view
     * passed in by the list is never reused, and per-row listeners and state survive scrolling.
     */
    public Hashtable<Integer, View> hashConvertView = new Hashtable<>();

    private List<String> icons;

    public IconDirectApplyListAdapter(Context context, List<String> icons) {
        this.icons = icons;
        this.context = context;
        this.selectedIcons = new HashMap<>();
        this.checkedStates = new HashMap<>();
    }

    public Integer[] getCheckItemIds() {
        // Returns null rather than an empty array when no box has ever been toggled, so callers
        // must check for null.
        if (this.checkedStates == null || this.checkedStates.size() == 0) {
            return null;
        }

        Set<Integer> keys = this.checkedStates.keySet();
        List<Integer> checkedItemIds = new ArrayList<>();

        for (Integer k : keys) {
            // Only positions whose last recorded state is true are returned, in the map's
            // unordered key order.
            if (this.checkedStates.get(k)) {
                checkedItemIds.add(k);
            }
        }

        return checkedItemIds.toArray(new Integer[]{});
    }

    @Override
    public int getCount() {
        return this.icons.size();
    }

    @Override
    public String getItem(int position) {
        return this.icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Map<Integer, AppInfo> getSelectedIconsMap() {
        return this.selectedIcons;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        String iconUrl = this.icons.get(position);
        ViewHolder holder;
        View row;

        if (!hashConvertView.containsKey(position)) {
            row = (CheckableRelativeLayout) LayoutInflater.from(context).inflate(R.layout.fragment_icon_direct_apply_listitem, viewGroup, false);
            holder = new ViewHolder();
            holder.currentIcon = (ImageView) row.findViewById(R.id.fragment_icon_direct_apply_listitem_current_icon);
            holder.newIcon = (ImageView) row.findViewById(R.id.fragment_icon_direct_apply_listitem_new_icon);
            holder.checkBox = (CheckBox) row.findViewById(R.id.fragment_icon_direct_apply_listitem_check);

            holder.checkBox.setId(position);
            holder.checkBox.setOnClickListener(checkBoxClickListener);

            holder.currentIcon.setOnClickListener(new IconSelectClickListener(this, position, holder));
            holder.checkBox.setOnCheckedChangeListener(new ItemCheckedChangeListener(this, position, holder));

            // The new icon is loaded only when the row is first created; cached rows keep the
            // image already loaded.
            imageLoader.displayImage(iconUrl, holder.newIcon, ImageLoaderConfigurations.getDefaultCacheOptions());

            row.setTag(holder);
            hashConvertView.put(position,row);

        } else {
            row = hashConvertView.get(position);
            holder = (ViewHolder) row.getTag();
        }

        return row;
    }

    static class ViewHolder {
        ImageView currentIcon;
        ImageView newIcon;
        CheckBox checkBox;
    }
}
