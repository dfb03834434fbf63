/*
 * Builds the artist screen: a five-weekday tab strip over a grid of that day's artists, plus
 * notice list, story pager, slide pager and gallery list views. onCreateView looks up the views
 * and fills two SparseArrays, one mapping label position to label and one mapping weekday index to
 * day name. It then calls loadArtistInfo, which shows a loading dialog and runs GetArtistInfoDao
 * with a callback holding this fragment. Shared state lives in package-private fields and methods,
 * such as weekArtists, currentTab, todayIndex, refreshWeekContent and updateStoryIndicators,
 * reachable from the listener, callback and auto-scroll objects, each constructed with this
 * fragment. refreshWeekContent rebuilds the grid for currentTab, then relabels the tabs and
 * resizes the grid.
 */
package com.melravan.planet.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.index.widget.listview.ArtistWeekTabContentListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

public class ArtistFragment extends RootFragment implements View.OnClickListener {

    /**
     * Artist lists per week tab, keyed by tab index 0 to 4; updateGridHeight and
     * refreshWeekContent read the entry for currentTab and need it to be present.
     */
    SparseArray<List<GetArtistInfoDao.ArtistInfo>> weekArtists;

    List<GetArtistInfoDao.NoticeInfo> notices;
    List<GetArtistInfoDao.StoryInfo> stories;

    private TwoWayView weekTabGridView;

    ListView noticeListView;

    ViewPager storyPager;

    ImageButton storyLeftButton;
    ImageButton storyRightButton;

    ImageButton allArtistButton;

    ViewPager slidePager;
    RecyclerView agalleryListView;

    private ImageButton weekLeftButton;
    private ImageButton weekRightButton;

    private TextView weekTitle;
    private TextView dayLabel0;
    private TextView dayLabel1;
    private TextView dayLabel2;
    private TextView dayLabel3;
    private TextView dayLabel4;

    /**
     * Weekday indexes with Monday as 0, compared with currentTab to choose the week title.
     */
    int todayIndex;
    int currentDayIndex;

    private SparseArray<TextView> dayLabels;
    private SparseArray<String> dayNames;

    /**
     * Starts at -1, outside the 0 to 4 tab range.
     */
    int selectedTab = -1;
    int currentTab;

    /**
     * Auto-scroll is driven through this handler; stopAutoScroll removes any pending post of the
     * task from it.
     */
    Handler handler = new Handler();
    Runnable autoScrollTask = new AutoScrollTask(this);

    /**
     * Calculate the height of grid view for artist against different row count
     *
     * @param itemCount  item count
     * @param usercount  items per row
     * @return the height in pixels
     */
    private int calculateRowsHeight(int itemCount, int usercount) {
        // Rounds up so a partial row still counts; for example, 7 items at 3 per row gives 3 rows,
        // and 0 items gives a height of 0.
        int rowCount = (int) Math.ceil((double) itemCount / usercount);
        return rowCount * (getResources().getDimensionPixelOffset(R.dimen.fragment_artist_week_tab_content_line_height));
    }

    private void loadArtistInfo(Bundle savedInstanceState) {
        GetArtistInfoDao artistInfoDao = new GetArtistInfoDao();

        // The loading dialog is shown before the request starts; the callback receives this
        // fragment and the saved state bundle that may hold the stored tab.
        LoadingDialog.showLoadingDialog(getActivity());
        artistInfoDao.execute(new ArtistInfoCallback(this, savedInstanceState));

        // Week arrow listeners are attached right away, not after data arrives, so weekLeftButton
        // and weekRightButton must already be looked up in onCreateView.
        weekLeftButton.setOnClickListener(new ArtistPreviousTabListener(this));
        weekRightButton.setOnClickListener(new ArtistNextTabListener(this));
    }

    /**
     * Finds all views inside a view group that has the specified tag.
     *
     * @param root The view to start from.
     * @param tag  The key of the view to find.
     * @return All views with specified tag.
     */
    public static List<View> findViewWithTagRecursively(ViewGroup root, Object tag) {
        List<View> allViews = new ArrayList<View>();

        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = root.getChildAt(i);

            // The search descends into groups but never checks a group's own tag, so only leaf
            // views can match; matches come back in depth-first child order.
            if (childView instanceof ViewGroup) {
                allViews.addAll(findViewWithTagRecursively((ViewGroup) childView, tag));

            } else {
                final Object rootTag = childView.getTag();

                if (rootTag != null && rootTag.equals(tag)) {
                    allViews.add(childView);
                }
            }
        }

        return allViews;
    }


    private void updateGridHeight() {
        // Lays out three artists per row; weekArtists must hold a list for currentTab, or the size
        // call throws.
        int height = calculateRowsHeight(weekArtists.get(currentTab).size(), 3);

        // Replaces the grid's layout params with full width and the computed height, which
        // requires the grid's parent to be a LinearLayout.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);

        weekTabGridView.setLayoutParams(param);
    }

    final void updateStoryIndicators() {
        final int position = storyPager.getCurrentItem();

        // The _g drawables mark the ends: the left one at the first story, the right one at the
        // last; with a single story, both ends apply.
        if (position == 0) {
            storyLeftButton.setBackgroundResource(R.drawable.story_left_g);
        } else {
            storyLeftButton.setBackgroundResource(R.drawable.story_left_b);
        }

        if (stories.size() - 1 == position) {
            storyRightButton.setBackgroundResource(R.drawable.story_right_g);
        } else {
            storyRightButton.setBackgroundResource(R.drawable.story_right_b);
        }
    }

    final void bindWeekTabClicks() {
        int i = 0;

        // Each of the five labels gets its own listener bound to this fragment; the tag set in
        // updateWeekTabs carries the day index that label stands for.
        for (i = 0; i < dayLabels.size(); i++) {
            int key = dayLabels.keyAt(i);
            dayLabels.get(key).setOnClickListener(new ArtistTabClickListener(this));
        }
    }

    private void updateWeekTabs() {
        try {
            // The five labels show a window from two tabs before to two tabs after currentTab, so
            // the middle label, at position 2, always shows the current tab.
            int begin = currentTab - 2;
            int end = currentTab + 3;

            // For currentTab 0, i runs from -2 to 2 and idx becomes 3, 4, 0, 1, 2, giving the
            // Thursday, Friday, Monday, Tuesday and Wednesday names; for currentTab 4, i runs from
            // 2 to 6 and 5 and 6 wrap to 0 and 1.
            for (int i = begin, j = 0; i < end; i++, j++) {

                // calculate index of the fake day
                int idx = (i < 0 ? i + 5 : i) % 5;

                // set the label name
                dayLabels.get(j).setText(dayNames.get(idx));

                // set the day index
                dayLabels.get(j).setTag(Integer.valueOf(idx));
            }

            // update the title
            if (todayIndex == currentTab && currentDayIndex == todayIndex) {
                // The today title needs both the shown tab and currentDayIndex to equal today's
                // index.
                weekTitle.setText(getResources().getString(R.string.fragment_artist_week_tab_title_today));
            } else {
                weekTitle.setText(getResources().getString(R.string.fragment_artist_week_tab_title_not_today));
            }

        } catch (Exception ex) {
            // Any failure here, such as a null label or name from the SparseArrays, is only
            // printed, which can leave the labels partly updated.
            ex.printStackTrace();
        }

    }

    /**
     * The day of week.
     * Monday - zero
     *
     * @return the day index.
     */
    static int getWeekdayIndex() {
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday gives 0, Friday 4, Saturday 5
        // and Sunday -1; no clamping is done here.
        int todayIndex = currentDay - 2;

        return todayIndex;
    }

    /**
     * The day of week, for weekend it will turn to Wednesday
     * Monday - zero
     *
     * @return the day index.
     */
    static int getClampedWeekdayIndex() {
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        int todayIndex = currentDay - 2;

        // weekend? then today select Wednesday
        if (todayIndex < 0 || todayIndex > 4) {
            // Saturday (5) and Sunday (-1) both end up here.
            todayIndex = 2;
        }

        return todayIndex;
    }

    final void refreshWeekContent() {

        final List<GetArtistInfoDao.ArtistInfo> artistInfos = weekArtists.get(currentTab);

        // Old item views are cleared and a new adapter is built from the current tab's list on
        // every call.
        weekTabGridView.removeAllViewsInLayout();

        weekTabGridView.setAdapter(new ArtistWeekTabContentListAdapter(getActivity(), artistInfos));

        // The same margin pads both the left and right sides of the grid.
        int horizontalSpace = getResources().getDimensionPixelOffset(R.dimen.fragment_artist_week_tab_content_frame_margin_left);

        weekTabGridView.addItemDecoration(new SpacingItemDecoration(0, 0));
        weekTabGridView.setPadding(horizontalSpace, 0, horizontalSpace, 0);

        weekTabGridView.setVerticalScrollBarEnabled(false);
        weekTabGridView.setHorizontalScrollBarEnabled(false);

        weekTabGridView.invalidate();

        // Labels and title are updated first, then the grid height is resized to fit the new list
        // size.
        updateWeekTabs();
        updateGridHeight();
    }

    void restartAutoScroll() {
        // Pending posts of the task are removed before it runs once right away on the calling
        // thread.
        stopAutoScroll();
        autoScrollTask.run();
    }

    void stopAutoScroll() {

        if (handler != null && autoScrollTask != null) {
            handler.removeCallbacks(autoScrollTask);
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fragment_artist_story_viewpager_indicator_left:
                // The story arrows move one page at a time and stop at either end instead of
                // wrapping.
                if (storyPager.getCurrentItem() > 0) {
                    storyPager.setCurrentItem(storyPager.getCurrentItem() - 1);
                }
                break;
            case R.id.fragment_artist_story_viewpager_indicator_right:
                if (storyPager.getCurrentItem() + 1 < stories.size()) {
                    storyPager.setCurrentItem(storyPager.getCurrentItem() + 1);
                }
                break;
            case R.id.fragment_artist_btn_all_artist:
                ((MainActivity) getActivity()).showArtistAllFragment();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are looked up before loadArtistInfo runs, because it attaches listeners to the
        // week arrows.
        View rootView = inflater.inflate(R.layout.fragment_artist, container, false);

        weekTabGridView = (TwoWayView) rootView.findViewById(R.id.fragment_artist_week_tab_gridview);

        noticeListView = (ListView) rootView.findViewById(R.id.fragment_artist_notice_listview);

        storyPager = (ViewPager) rootView.findViewById(R.id.fragment_artist_story_viewpager);
        storyLeftButton = (ImageButton) rootView.findViewById(R.id.fragment_artist_story_viewpager_indicator_left);
        storyRightButton = (ImageButton) rootView.findViewById(R.id.fragment_artist_story_viewpager_indicator_right);

        allArtistButton = (ImageButton) rootView.findViewById(R.id.fragment_artist_btn_all_artist);

        slidePager = (ViewPager) rootView.findViewById(R.id.fragment_artist_slide_viewpager);
        agalleryListView = (RecyclerView) rootView.findViewById(R.id.fragment_artist_agallery_listview);

        weekTitle = (TextView) rootView.findViewById(R.id.fragment_artist_week_tab_title);

        weekLeftButton = (ImageButton) rootView.findViewById(R.id.fragment_artist_week_tab_btn_left);
        weekRightButton = (ImageButton) rootView.findViewById(R.id.fragment_artist_week_tab_btn_right);


        dayLabel0 = (TextView) rootView.findViewById(R.id.fragment_artist_week_tab_0);
        dayLabel1 = (TextView) rootView.findViewById(R.id.fragment_artist_week_tab_1);
        dayLabel2 = (TextView) rootView.findViewById(R.id.fragment_artist_week_tab_2);
        dayLabel3 = (TextView) rootView.findViewById(R.id.fragment_artist_week_tab_3);
        dayLabel4 = (TextView) rootView.findViewById(R.id.fragment_artist_week_tab_4);

        // Label keys 0 to 4 are screen positions from left to right, matching j in updateWeekTabs.
        dayLabels = new SparseArray<TextView>();
        dayLabels.append(0, dayLabel0);
        dayLabels.append(1, dayLabel1);
        dayLabels.append(2, dayLabel2);
        dayLabels.append(3, dayLabel3);
        dayLabels.append(4, dayLabel4);

        // Day-name keys 0 to 4 follow the Monday through Friday resources, matching idx in
        // updateWeekTabs and the index from getWeekdayIndex.
        dayNames = new SparseArray<String>();
        dayNames.append(0, getString(R.string.fragment_artist_week_tab_mon));
        dayNames.append(1, getString(R.string.fragment_artist_week_tab_tue));
        dayNames.append(2, getString(R.string.fragment_artist_week_tab_wed));
        dayNames.append(3, getString(R.string.fragment_artist_week_tab_thu));
        dayNames.append(4, getString(R.string.fragment_artist_week_tab_fri));

        // load the artists's info
        loadArtistInfo(savedInstanceState);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab being shown; it is available in the bundle that loadArtistInfo passes to
        // its callback.
        outState.putInt("artist_tab_current_state", currentTab);
    }
}
