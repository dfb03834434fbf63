package com.melravan.planet.fragment.theme.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Binds theme rows, hot banners and ad banners into one grid.
 */
public class ThemeGeneralListAdapter extends RecyclerView.Adapter<ThemeGeneralListAdapter.ThemeListViewHolder> {

    Context context;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private List<GetThemeListDao.ThemeInfo> themeList;
    private String category;
    /**
     * Favorite state keyed by adapter position. It starts empty, and a long press on a row not in
     * it reads the stored favorite state.
     */
    SparseArray<Boolean> favoriteStates;

    /**
     * 생성자
     *
     * @param context   - Activity Context
     * @param category  - cate gory 카테고리 값
     * @param themeList - List 테마 리스트
     */
    public ThemeGeneralListAdapter(Context context, String category, List<GetThemeListDao.ThemeInfo> themeList) {
        this.context = context;
        // The adapter keeps whatever list AdsUtil returns, which includes the inserted ads.
        this.themeList = AdsUtil.getAddFocusMAds2Column(themeList); // 2 Depth 광고 추가
        this.category = category;
        favoriteStates = new SparseArray<Boolean>();
    }

    /**
     * 몇개의 아이템을 그릴 것인가?
     *
     * @return number of items
     */
    @Override
    public int getItemCount() {
        if (themeList != null) {
            return themeList.size();
        }

        return 0;
    }

    /**
     * 아이템의 타입을 정해주는 메소드
     *
     * @param position - item position
     * @return ITEM_VIEW_TYPE_HEADER(0) || ITEM_VIEW_TYPE_ITEM(1)
     */
    @Override
    public int getItemViewType(int position) {
        // The first two positions get type 0, which onCreateViewHolder gives a top margin.
        return position < 2 ? 0 : 1;
    }

    /**
     * 화면에 바인드될 View 들에 대한 세팅
     *
     * @param viewHolder - item holder
     * @param position   - item position
     */
    @Override
    public void onBindViewHolder(final ThemeListViewHolder viewHolder, final int position) {

        final GetThemeListDao.ThemeInfo theme = themeList.get(position);
        viewHolder.favoriteIcon.setVisibility(View.GONE);

        // The hot check comes first. A hot item with null hot info falls through to the ad and
        // theme branches.
        if (theme.isThemeHot() && theme.getThemeHotInfo() != null) {
            // 테마핫이면서 테마 핫 정보가 있을 경우
            imageLoader.displayImage(theme.getThemeHotInfo().getListimgurl(), viewHolder.imageView,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            // 테마 핫 클릭 시, 정해진 위치로 이동
            viewHolder.imageView.setOnClickListener(new ThemeHotClickListener(this, theme));
            // Long-click is turned off so hot rows cannot be toggled as favorites.
            viewHolder.imageView.setLongClickable(false);
        } else if (theme.isAds()) {
            // 광고 배너 입력
            final ListAdsInfo ads = theme.getAdInfos();
            imageLoader.displayImage(ads.getBannerimgurl(), viewHolder.imageView,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            viewHolder.imageView.setOnClickListener(new AdsClickListener(this, ads));
            viewHolder.imageView.setLongClickable(false);
        } else {
            // 테마 핫이 아니거나 정보가 없는 경우
            if (theme.getKakaotalkprofiletype() != null
                    && theme.getKakaotalkprofiletype().toLowerCase().equals("gif")) {

                imageLoader.displayImage(theme.getListimgurl(),
                        viewHolder.imageView,
                        ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20),
                        new GifLoadingListener(this, viewHolder));

            } else {
                imageLoader.displayImage(theme.getListimgurl(),
                        viewHolder.imageView,
                        ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            }

            viewHolder.imageView.setOnClickListener(new ThemeDetailClickListener(this, theme));
            viewHolder.imageView.setLongClickable(true);
            if (favoriteStates.get(position, false)) {
                viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
            }

            // 롱 클릭으로 즐겨찾기 추가가 이루어지며 아이콘을 바꿔줌
            viewHolder.imageView.setOnLongClickListener(new FavoriteLongClickListener(this, theme, position, viewHolder));

        }
    }

    /**
     * 아이템을 뷰로 그려주는 메소드
     *
     * @param parent   - ViewGroup
     * @param viewType - viewType
     * @return ThemeListViewHolder
     */
    @Override
    public ThemeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_theme_general_listitem, parent, false);

        if (viewType == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // 위에 margin을 준다
            params.setMargins(0, 13, 0, 0);
            itemView.setLayoutParams(params);
        }

        return new ThemeListViewHolder(itemView);
    }

    /**
     * 뷰 홀더
     */

    public class ThemeListViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView favoriteIcon;

        public ThemeListViewHolder(View view) {
            super(view);
            imageView = ViewHolderUtil.get(view, R.id.fragment_theme_general_imageview);
            favoriteIcon = ViewHolderUtil.get(view, R.id.fragment_theme_general_icon_favorite);

        }
    }

}
