package com.melravan.planet.fragment.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetShortcutIconsDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.icon.widget.listview.IconDirectApplyListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 아이콘 바로 적용 Fragment. Lists the shortcut icons of one icon theme; the user picks an installed
 * app for each icon, checks the rows and applies them as home-screen shortcuts.
 */
public class IconDirectApplyFragment extends RootFragment implements View.OnClickListener {

    /**
     * Package-private so ShortcutIconsCallback can fill them.
     */
    IconDirectApplyListAdapter adapter;

    List<String> icons;

    ListView listView;

    /** 아이콘 테마의 번호(Number) */
    private String themeNo;

    public IconDirectApplyFragment() {
        super();
    }

    /**
     * Returns the new instance
     * @param no String 아이콘 테마의 번호(Number)
     *
     * @return the fragment
     */
    public static IconDirectApplyFragment newInstance(String no) {
        IconDirectApplyFragment fragment = new IconDirectApplyFragment();

        Bundle args = new Bundle();
        args.putString("no", no);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Loads each checked row's icon; IconApplyLoadingListener then replaces the picked app's
     * shortcut with one showing that icon. Does nothing before the icon list has arrived.
     */
    public void applyIcons() {
        Integer[] checkedIds = (adapter != null) ? adapter.getCheckItemIds() : null;
        if (checkedIds == null) {
            return;
        }

        for (Integer id : checkedIds) {
            ImageLoader.getInstance().loadImage(adapter.getItem(id), ImageLoaderConfigurations.getDefaultCacheOptions(),
                    new IconApplyLoadingListener(this, adapter.getSelectedIconsMap().get(id)));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_icon_direct_apply_top_navi_btn_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.fragment_icon_direct_apply_btn_apply:
                applyIcons();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            this.themeNo = getArguments().getString("no");
        }

        View rootView = inflater.inflate(R.layout.fragment_icon_direct_apply, container, false);

        rootView.findViewById(R.id.fragment_icon_direct_apply_top_navi_btn_back).setOnClickListener(this);
        rootView.findViewById(R.id.fragment_icon_direct_apply_btn_apply).setOnClickListener(this);
        this.listView = (ListView) rootView.findViewById(R.id.fragment_icon_direct_apply_listview);

        GetShortcutIconsDao dao = new GetShortcutIconsDao();
        dao.setNo(this.themeNo);
        dao.execute(new ShortcutIconsCallback(this));

        return rootView;
    }
}
