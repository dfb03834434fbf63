/*
 * Binds weekly artist entries into RecyclerView cards that show an image, the artist name, a title
 * and up to three badge images. The holder finds all six child views once. onBindViewHolder fills
 * them from the entry at that position, loads the designer image through the shared loader, and
 * attaches a click listener that carries the entry. Which badges show depends on the entry's state
 * string and its up value.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The Custom Adapter class for Artist info
 */
public class ArtistWeekTabContentListAdapter extends RecyclerView.Adapter<ArtistWeekTabContentListAdapter.ArtistInfoViewHolder> {

    private final ImageLoader imageLoader = ImageLoader.getInstance();

    private List<GetArtistInfoDao.ArtistInfo> artistInfos;
    Context context;


    public ArtistWeekTabContentListAdapter(Context context, List<GetArtistInfoDao.ArtistInfo> artistInfos) {
        this.context = context;
        this.artistInfos = artistInfos;
    }


    @Override
    public int getItemCount() {
        return artistInfos !=null ? artistInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every third position starting at 0 is type 0 and the rest are type 1. The same layout is
        // inflated for both, so the types only keep recycled holders in separate pools.
        return position % 3 == 0 ? 0:1;
    }

    @Override
    public void onBindViewHolder(ArtistInfoViewHolder holder, int position) {
        final GetArtistInfoDao.ArtistInfo artistInfo = artistInfos.get(position);
        imageLoader.displayImage(artistInfo.getDesignerimgurl(), holder.imageView, ImageLoaderConfigurations.getDefaultCacheOptions());
        // The listener is created per bind, so it holds the entry currently shown in this holder.
        holder.imageView.setOnClickListener(new ArtistWeekTabClickListener(this, artistInfo));
        holder.artistNameView.setText(artistInfo.getName());
        holder.titleView.setText(artistInfo.getTitle());

        // artist import tag
        /*
            up 태그는 위의 hot과 new tag의 유무에 상관없이 위로 어떤수만큼 상승하였다는 의미에서
            표시를 하므로 if를 쓰지 않는다.
         */
        if(artistInfo.getState().equalsIgnoreCase("hot")){
            // The state is compared ignoring case, so "HOT" also shows the hot badge. Hot is
            // tested first, so this bind never turns on both the hot and new badges.
            holder.hotFlagView.setVisibility(View.VISIBLE);
            // bringToFront moves the badge to the top of its parent's drawing order, so it is
            // drawn over its siblings.
            holder.hotFlagView.bringToFront();
        }
        else if(artistInfo.getState().equalsIgnoreCase("new")){
            holder.newFlagView.setVisibility(View.VISIBLE);
            holder.newFlagView.bringToFront();
        }
        // Any positive up value shows the up badge; a value of zero or below leaves the badge as
        // it is.
        if(artistInfo.getUp() >0){
            holder.upFlagView.setVisibility(View.VISIBLE);
            holder.upFlagView.bringToFront();
        }



    }

    @Override
    public ArtistInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_artist_tab_content_listitem, parent, false);

        return new ArtistInfoViewHolder(view);
    }


    /**
     * Holds the card's image, three badges, name and title views, found once at creation so that
     * binding does no lookups.
     */
    public  class ArtistInfoViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView hotFlagView;
        private ImageView newFlagView;
        private ImageView upFlagView;
        private TextView artistNameView;
        private TextView titleView;



        public ArtistInfoViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.fragment_artist_week_tab_content_imageview);
            hotFlagView = (ImageView)view.findViewById(R.id.fragment_artist_week_tab_content_image_flag_hot);
            newFlagView = (ImageView)view.findViewById(R.id.fragment_artist_week_tab_content_image_flag_new);
            upFlagView = (ImageView)view.findViewById(R.id.fragment_artist_week_tab_content_flag_up);
            artistNameView = (TextView) view.findViewById(R.id.fragment_artist_week_tab_content_artist_name);
            titleView = (TextView) view.findViewById(R.id.fragment_artist_week_tab_content_title);

        }
    }

}
