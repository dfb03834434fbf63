/*
 * Supplies rows for the horizontal strip of shop items inside each shop category row. The last
 * item of that strip can be a synthetic more entry that draws a "+count" tile. Each position is
 * classed as first, middle or last. getView pads and widens every freshly inflated row by its
 * class: a 40-pixel gap on the outer ends and frame spacing after each item except the last. It
 * then loads the rounded image and subject, or shows the more area. Ids are the items' hash codes.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The Custom Adapter for horizontal scroll list.
 */
public class MelravanShopImageHListAdapter extends ArrayAdapter<GetMelravanShopInfoDao.ShopContentInfo> {

    private final ImageLoader imageLoader         = ImageLoader.getInstance();
    private LayoutInflater                             inflater;
    private int                                        layoutResId;
    private List<GetMelravanShopInfoDao.ShopContentInfo> shopContentInfos;
    Context context;

    public MelravanShopImageHListAdapter(Context context, int resource, List<GetMelravanShopInfoDao.ShopContentInfo> objects) {
        super(context, resource, objects);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.shopContentInfos = objects;
        layoutResId = resource;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }
    @Override
    public long getItemId(int position) {
        // Equal hash codes give equal ids. An id stays stable only as long as the item's hash does
        // not change.
        return getItem(position).hashCode();
    }
    // 1st Item type = 0, last item type = 2, the rest = 1

    @Override
    public int getViewTypeCount() {
        return 3;
    }
    @Override
    public int getItemViewType(int position) {
        // For a strip of three contents plus the appended more entry, positions 0 to 3 get types
        // 0, 1, 1, 2. A single item is type 0.
        return position == 0 ? 0 : (position == shopContentInfos.size() -1 ? 2 : 1) ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated anew each time, ignoring convertView, so the width increments below
        // are applied to the layout's own width only once.
        View rowView = inflater.inflate(R.layout.fragment_cogulshop_image_list, parent, false);

        // Group Params.
        ViewGroup.LayoutParams frameParams = rowView.getLayoutParams();
        int type = getItemViewType(position);
        int fps=0, paddingLeft=40, paddingTop=0, paddingRight=0, paddingBottom=0;
        // The spacing between items is read as a pixel offset from the dimension resource.
        fps = context
                .getResources()
                .getDimensionPixelOffset(R.dimen.fragment_cogulshop_imagelist_frame_spacing);

        // Set Frame. (첫번째는 왼쪽, 마지막은 오른쪽에 padding=40, 그 외 항목 오른쪽에는 frame spacing 만큼의 간격이 주어진다.)
        if(type == 0){
            // 첫번째 아이템인경우
            frameParams.width += fps+paddingLeft;

            // With an fps of 10, the first row widens by 50 and is padded 40 on the left and 10 on
            // the right, which keeps the padded content at the original width.
            paddingRight = fps;
            rowView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        }
        else if( type ==2){
            // 마지막 아이템의 경우
            frameParams.width += paddingLeft;
            // The last row widens by 40 and is padded 40 on the right only, and has no trailing
            // frame spacing.
            paddingRight = paddingLeft;
            rowView.setPadding(paddingTop, paddingTop, paddingRight, paddingBottom);
        }
        else{
            // Each middle row widens by fps and pads the same amount on its right, which separates
            // it from the next tile.
            frameParams.width += fps;
            paddingRight = fps;

            rowView.setPadding(paddingTop, paddingTop, paddingRight, paddingBottom);
        }
        rowView.setLayoutParams(frameParams);

        RelativeLayout imageContainer = (RelativeLayout)rowView.findViewById(R.id.fragment_cogulshop_imagelist_imageview_wrapper);
        RelativeLayout moreArea = (RelativeLayout)rowView.findViewById(R.id.fragment_cogulshop_imagelist_imageview_more_area);
        ImageView imageView = (ImageView)rowView.findViewById(R.id.fragment_cogulshop_imagelist_imageview);
        TextView titleTextView = (TextView)rowView.findViewById(R.id.fragment_cogulshop_imagelist_title);
        TextView moreTextView = (TextView)rowView.findViewById(R.id.fragment_cogulshop_imagelist_more_text);
        GetMelravanShopInfoDao.ShopContentInfo shopInfo = shopContentInfos.get(position);

        // more 버튼일경우
        if (shopInfo.isMore()) {
            imageContainer.setBackgroundResource(R.drawable.fragment_cogulshop_listitem_more_bg);
            moreArea.setVisibility(View.VISIBLE);
            // The more entry shows its total count with a plus sign, such as "+8", on the more
            // background, and no image is loaded for it.
            moreTextView.setText(String.format("+%s",shopInfo.getTotal_count()));
        }
        else{
            imageLoader.displayImage(shopInfo.getListimgurl(), imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_cogulshop_listitem_bg));
            titleTextView.setText(shopInfo.getSubject());
        }
        // The listener is set for more and normal items alike, holding the item bound to this row.
        imageView.setOnClickListener(new MelravanShopImageHClickListener(this, shopInfo));

        return rowView;

    }
}
