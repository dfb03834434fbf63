/*
 * Builds a vertical list of shop categories, each row showing a title, a more label and a
 * horizontal image strip. On bind, the category's content list is copied and a synthetic more
 * entry is appended, carrying the category's number, category and count. That list backs a new
 * MelravanShopImageHListAdapter set on the row's HListView. That adapter's last-position padding
 * and its isMore branch then draw the trailing "+count" tile. After the adapter is set, the
 * strip's press, selection and focus behaviours are switched off.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class MelravanShopListAdapter extends RecyclerView.Adapter<MelravanShopListAdapter.MelravanShopListViewHolder> {

    private List<GetMelravanShopInfoDao.ShopInfos> shopInfos;
    Context context;


    public MelravanShopListAdapter(Context context, List<GetMelravanShopInfoDao.ShopInfos> shopInfos) {
        this.context = context;
        this.shopInfos = shopInfos;
    }


    @Override
    public int getItemCount() {
        return shopInfos !=null ? shopInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets a different type. onCreateViewHolder ignores the type, so both
        // types share one layout and differ only in their recycling pools.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(MelravanShopListViewHolder holder, int position) {
        final GetMelravanShopInfoDao.ShopInfos shopInfo = shopInfos.get(position);
        holder.titleView.setText(shopInfo.getSubject());
        // The more label text comes from a string resource, and its listener carries the whole
        // category.
        holder.moreView.setText(context.getString(R.string.message_more_btn));
        holder.moreView.setOnClickListener(new MelravanShopListClickListener(this, shopInfo));

        // Copying into a new list keeps the appended more entry out of the category's own content
        // list, so repeated binds of the same row do not add more entries.
        List contentList = new ArrayList<>(shopInfo.getContent());
        // 마지막 more 버튼을 만들어준다.
        if (shopInfos != null) {
            // Only the number, category, more flag and total count are set on this entry. Being
            // appended last, it takes the strip's last position, so three contents give four
            // tiles, and the fourth is type 2.
            GetMelravanShopInfoDao.ShopContentInfo moreInfo = new GetMelravanShopInfoDao.ShopContentInfo();
            moreInfo.setNo(shopInfo.getNo());
            moreInfo.setCategory(shopInfo.getCategory());
            moreInfo.setMore(true);
            moreInfo.setTotal_count(shopInfo.getCount());
            contentList.add(moreInfo);
        }

        // A fresh image adapter replaces the strip's previous one on every bind.
        MelravanShopImageHListAdapter melravanShopImageHListAdapter = new MelravanShopImageHListAdapter(context,  R.layout.fragment_cogulshop_image_list, contentList);
        holder.imageListView.setAdapter(melravanShopImageHListAdapter);
        // These calls run on every bind. They turn off the strip's pressed, clickable, selector,
        // choice, haptic, long-click, activated, focus, selected and divider behaviour, and stop
        // its items from taking focus.
        holder.imageListView.setPressed(false);
        holder.imageListView.setClickable(false);
        holder.imageListView.setDrawSelectorOnTop(false);
        holder.imageListView.setDuplicateParentStateEnabled(false);
        holder.imageListView.setChoiceMode(0);
        holder.imageListView.setHapticFeedbackEnabled(false);
        holder.imageListView.setLongClickable(false);
        holder.imageListView.setActivated(false);
        holder.imageListView.setFocusable(false);
        holder.imageListView.setFocusableInTouchMode(false);
        holder.imageListView.setSelected(false);
        holder.imageListView.setHeaderDividersEnabled(false);
        holder.imageListView.setFooterDividersEnabled(false);
        holder.imageListView.setItemsCanFocus(false);


    }

    @Override
    public MelravanShopListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_cogulshop_listitem, parent, false);

        return new MelravanShopListViewHolder(view);
    }


    /**
     * Holds the category row's image strip, title and more label, found once when the holder is
     * created.
     */
    public class MelravanShopListViewHolder extends RecyclerView.ViewHolder {

        private HListView imageListView;
        private TextView titleView;
        private TextView moreView;



        public MelravanShopListViewHolder(View view) {
            super(view);
            imageListView = (HListView)view.findViewById(R.id.fragment_cogulshop_listitem_image_list);
            titleView = (TextView) view.findViewById(R.id.fragment_cogulshop_listitem_title);
            moreView = (TextView) view.findViewById(R.id.fragment_cogulshop_listitem_more);

        }
    }

}
