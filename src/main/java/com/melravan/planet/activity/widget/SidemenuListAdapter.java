/*
 * Renders side-menu rows from a list of SidemenuItem values. Each item carries an icon resource, a
 * label given either as a literal string or a string resource id, and a flag for a new badge.
 * getView builds each row from the item at its position in the list given to the constructor.
 * SidemenuItem is the plain holder those rows read.
 */
package com.melravan.planet.activity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;

import java.util.List;

public class SidemenuListAdapter extends ArrayAdapter<SidemenuListAdapter.SidemenuItem> {

    private final LayoutInflater inflater;
    private final Context context;
    private final List<SidemenuItem> items;

    public SidemenuListAdapter(Context context, int resource, List<SidemenuItem> items) {
        super(context, resource, items);

        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is not reused, which the
        // ViewHolder lint suppression covers.
        View v = this.inflater.inflate(R.layout.slidingmenu_listitem, parent, false);

        ImageView icon = (ImageView) v.findViewById(R.id.sidemenu_list_icon);
        TextView text = (TextView) v.findViewById(R.id.sidemenu_list_text);
        ImageView newIcon = (ImageView) v.findViewById(R.id.sidemenu_list_new_icon);

        SidemenuItem contact = items.get(position);

        // The icon resource id is applied as the view background, not as its image source.
        icon.setBackgroundResource(contact.getIcon());
        // A non-null literal label takes precedence over the resource id. With a null label the id
        // must name a string resource, since the default 0 makes getString throw
        // Resources.NotFoundException.
        if (contact.getText() != null) {
            text.setText(contact.getText());
        } else {
            text.setText(this.context.getString(contact.getText_resource()));
        }

        // GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
        if (contact.isExist_new()) {
            newIcon.setVisibility(View.VISIBLE);
        } else {
            newIcon.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Mutable value holder for one menu row; fields a constructor leaves unset keep the Java
     * defaults 0, null and false.
     */
    public static class SidemenuItem {

        private int type;
        private int icon;
        private String text;
        private int textResource;
        private boolean existNew;

        public SidemenuItem() {
            super();
        }

        /**
         * Label from a string resource id; text stays null, so getView resolves the id.
         */
        public SidemenuItem(int type, int icon, int text) {
            super();
            this.type = type;
            this.icon = icon;
            this.textResource = text;
        }

        /**
         * Literal label; textResource stays 0, so getView uses this text when it is non-null.
         */
        public SidemenuItem(int type, int icon, String text) {
            super();
            this.type = type;
            this.icon = icon;
            this.text = text;
        }

        public SidemenuItem(int type, int icon, String text, int text_resource, boolean exist_new) {
            super();
            this.type = type;
            this.icon = icon;
            this.text = text;
            this.textResource = text_resource;
            this.existNew = exist_new;
        }

        public int getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public int getText_resource() {
            return textResource;
        }

        public int getType() {
            return type;
        }

        public boolean isExist_new() {
            return existNew;
        }

        public void setExist_new(boolean exist_new) {
            this.existNew = exist_new;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setText_resource(int text_resource) {
            this.textResource = text_resource;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "SidemenuItem [type=" + type + ", icon=" + icon + ", text=" + text + ", text_resource=" + textResource + ", exist_new=" + existNew + "]";
        }

    }

}
