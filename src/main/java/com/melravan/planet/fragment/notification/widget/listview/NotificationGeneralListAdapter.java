/*
 * RecyclerView adapter for the theme list. Each ThemeInfo row shows name and subject text, loads
 * the profile image through the shared ImageLoader with circle options, and gets a click listener
 * that opens the download dialog. The list reference comes from NotificationGeneralCallback, which
 * may have put a hot-theme entry at index 0; a null list gives no rows.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NotificationGeneralListAdapter
        extends RecyclerView.Adapter<NotificationGeneralListAdapter.NotificationListViewHolder> {

    private List<GetThemeListDao.ThemeInfo> themes;
    Context context;

    public NotificationGeneralListAdapter(Context context, final List<GetThemeListDao.ThemeInfo> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getItemCount() {
        return themes != null ? themes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 and every other position type 1; onCreateViewHolder inflates the
        // same layout for both, so the split only keeps the first row's holders apart in the
        // recycling pool.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final NotificationListViewHolder holder, int position) {
        GetThemeListDao.ThemeInfo theme = themes.get(position);

        holder.name.setText(theme.getName());
        holder.title.setText(theme.getSubject());
        // The image request is made on every bind, so a recycled ImageView is given the current
        // row's URL.
        ImageLoader.getInstance().displayImage(theme.getProfileimgurl(), holder.profileImage,
                ImageLoaderConfigurations.getCircleOptions());

        // A new listener per bind ties the click to the theme now in this row, not to one bound
        // before the row was recycled.
        holder.area.setOnClickListener(new NotificationGeneralClickListener(this, theme));
    }

    @Override
    public NotificationListViewHolder onCreateViewHolder(ViewGroup parent,
            int position) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_notification_general_listitem, parent,
                false);

        NotificationListViewHolder vh = new NotificationListViewHolder(view);
        return vh;
    }

    public class NotificationListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout area;
        private ImageView profileImage;
        private TextView title;
        private TextView name;

        public NotificationListViewHolder(View itemView) {
            super(itemView);

            area = ViewHolderUtil.get(itemView, R.id.fragment_notification_image_area);
            profileImage =  ViewHolderUtil.get(itemView, R.id.fragment_notification_listitem_profile);
            title = ViewHolderUtil.get(itemView, R.id.fragment_notification_listitem_title);
            name = ViewHolderUtil.get(itemView, R.id.fragment_notification_listitem_name);
        }
    }

}
