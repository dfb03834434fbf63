/*
 * Lists themes for a category, list type and tag. onCreateView restores those three values from
 * arguments, inflates the layout, binds listView and calls initView. initView shows the loading
 * dialog and runs the request, and NotificationGeneralCallback later fills listView, which stays
 * package-visible for that callback.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class NotificationGeneralFragment extends RootFragment {

    TwoWayView listView;
    private String category;
    private int listType;
    private String tag;
    
    public NotificationGeneralFragment() {
        
    }
    
    /**
     * Values set only here are lost when the system recreates the fragment through the empty
     * constructor; newInstance also writes them to the arguments so onCreateView can read them
     * back.
     */
    public NotificationGeneralFragment(String category, int listType, String tag) {
        this.category = category;
        this.listType = listType;
        this.tag = tag;
    }
    
    public static NotificationGeneralFragment newInstance(String category, int listType, String tag) {
        NotificationGeneralFragment fragmentFirst = new NotificationGeneralFragment(category, listType, tag);
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("listType", listType);
        args.putString("tag", tag);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    
    /**
     * Called from onCreateView after listView is set; every callback path closes the loading
     * dialog opened here.
     */
    public void initView() {
                
        GetThemeListDao dao = new GetThemeListDao();
        dao.setListtype(listType);
        dao.setCategory(category);
        dao.setTag(tag);
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new NotificationGeneralCallback(this));
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        if (getArguments() != null) {
            category = getArguments().getString("category");            
            // A missing listType key reads as 0.
            listType = getArguments().getInt("listType");            
            tag = getArguments().getString("tag");            
        }

        View baseView = inflater.inflate(R.layout.fragment_notification_general_list,
                container, false);
        
        listView = (TwoWayView) baseView.findViewById(R.id.fragment_notification_listview);

        initView();
        
        return baseView;
    }
}
