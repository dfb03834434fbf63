/*
 * Shows the subcategories of one parent category. onCreateView restores the category from
 * arguments, inflates the layout, binds the TwoWayView and then calls initView to start the
 * request; NotificationCategoryCallback later fills listView. Both fields are package-visible so
 * that the callback can reach them.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryListDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

import org.lucasr.twowayview.TwoWayView;

public class NotificationCategoryFragment extends RootFragment {

    TwoWayView listView;
    String category;
    
    public NotificationCategoryFragment() {
        
    }
    
    /**
     * A value set only here is not in the arguments, so it is lost when the system recreates the
     * fragment through the empty constructor; newInstance also stores it in the Bundle.
     */
    public NotificationCategoryFragment(String category) {
        this.category = category;
    }
    
    public static NotificationCategoryFragment newInstance(String category) {
        NotificationCategoryFragment fragmentFirst = new NotificationCategoryFragment(category);
        Bundle args = new Bundle();
        args.putString("category", category);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    
    /**
     * Must run after listView is assigned, because the callback writes into it; every callback
     * path hides the loading dialog shown here.
     */
    public void initView() {
        
        GetThemeCategoryListDao dao = new GetThemeCategoryListDao();
        dao.setCategory(category);
        dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new NotificationCategoryCallback(this));
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        if (getArguments() != null) {
            category = getArguments().getString("category");            
        }

        View baseView = inflater.inflate(R.layout.fragment_notification_category_list,
                container, false);
        
        listView = (TwoWayView) baseView.findViewById(R.id.fragment_notification_category_listview);

        initView();
        
        return baseView;
    }
}
