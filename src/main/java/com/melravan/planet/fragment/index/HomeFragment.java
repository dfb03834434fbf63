/*
 * Builds the home screen. After inflating the layout it wires the looping banner pager and its
 * indicator, two bottom banners fed from lists held in Common, and eight category buttons. Banner
 * setup runs from initListener on each view creation: it sizes the pager for tall screens and
 * starts auto-scroll, which onPause and onResume then stop and restart. A category tap either
 * tells MainActivity to open a list directly, or shows a fresh SelectCategoryDialog whose buttons
 * get small listeners that dismiss it and then open a theme or background list. Every navigation
 * casts getActivity() to MainActivity, so the fragment depends on that host.
 */
package com.melravan.planet.fragment.index;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.activity.widget.viewpagerindicator.CirclePageIndicator;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.Common;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.fragment.index.widget.viewpager.HomeBannerPagerAdapter;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;
import com.imbryk.viewPager.LoopViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeFragment extends RootFragment implements View.OnClickListener {

    /**
     * Looping banner pager fed from Common.getMainBannerList(). Its height is overridden on tall
     * screens, and its auto-scroll is tied to onResume and onPause.
     */
    private LoopViewPager mBannerPager;
    private CirclePageIndicator mBannerIndicator;
    /**
     * Parent of the pager. Its LinearLayout params get the tall-screen height together with the
     * pager's own params.
     */
    private RelativeLayout mBannerWrapper;
    /**
     * Show the first and second recommend banners; each one gets an image and a click listener
     * only when the list has that many entries.
     */
    private ImageView mBottomBanner1, mBottomBanner2;

    /**
     * Stays null until a non-empty main banner list arrives, which makes refreshHomeBanner a no-op
     * until then.
     */
    private HomeBannerPagerAdapter mBannerAdapter;
    private RelativeLayout mThemeSetButton, mBackgroundButton, mKakaotalkButton, mRingtoneButton, mIconButton,
            mLauncherButton, mKeyboardButton, mEtcButton;

    /**
     * Shared ImageLoader singleton used to load the two bottom banner images.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Guards resetPopBanner so that it runs once per fragment instance, even when the view is
     * recreated and setBanners runs again.
     */
    private boolean adPopBannerShown = false;

    /**
     * Inflates without attaching to the container, looks up every view, then wires them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        mBannerPager = (LoopViewPager) view.findViewById(R.id.fragment_home_banner);
        mBannerWrapper = (RelativeLayout) view.findViewById(R.id.fragment_home_banner_wrapper);
        mBannerIndicator = (CirclePageIndicator) view.findViewById(R.id.fragment_home_banner_indicator);
        mBottomBanner1 = (ImageView) view.findViewById(R.id.fragment_home_bottom_banner_1);
        mBottomBanner2 = (ImageView) view.findViewById(R.id.fragment_home_bottom_banner_2);
        mThemeSetButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_themeset);
        mBackgroundButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_background);
        mKakaotalkButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_kakaotalk);
        mRingtoneButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_ringtone);
        mIconButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_icon);
        mLauncherButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_launcher);
        mKeyboardButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_keyboard);
        mEtcButton = (RelativeLayout) view.findViewById(R.id.fragment_home_btn_etc);

        // Must come after the lookups above, because it calls setOnClickListener on the found
        // buttons; an id missing from the layout shows up here as a NullPointerException.
        initListener();

        return view;
    }

    /**
     * Hides any loading dialog left showing and fills the banners. It then makes this fragment the
     * click handler for the eight category buttons, all routed through onClick.
     */
    private void initListener() {
        LoadingDialog.hideLoadingDialog();

        //set banner
        setBanners();

        //cateogry button
        mThemeSetButton.setOnClickListener(this);
        mBackgroundButton.setOnClickListener(this);
        mKakaotalkButton.setOnClickListener(this);
        mRingtoneButton.setOnClickListener(this);
        mIconButton.setOnClickListener(this);
        mLauncherButton.setOnClickListener(this);
        mKeyboardButton.setOnClickListener(this);
        mEtcButton.setOnClickListener(this);
    }

    /**
     * Fills the bottom banners from the recommend list, then sizes and starts the main pager from
     * the main list. Finally it lets MainActivity set up its sliding menu banner and, once per
     * instance, the pop banner. Each part checks its own list, so a missing list only leaves that
     * area empty.
     */
    private void setBanners() {
        // The whole bottom-banner block, including the tall-screen resize, is skipped when the
        // recommend list is null, even if the main list exists.
        if (Common.getRecommendBannerList() != null && mBottomBanner1 != null && mBottomBanner2 != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm != null) {
                // Screen height in dp, rounded. A display 2560 px tall at density 3.5 gives 731,
                // which passes the 720 check; 1920 px at density 3.0 gives 640 and keeps the
                // default height.
                float screenHeightInDp = Math.round(dm.heightPixels / dm.density);
                if (screenHeightInDp > 720) {
                    // Note 5
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBannerWrapper
                            .getLayoutParams();
                    params.height = (int) getResources().getDimension(R.dimen.fragment_home_banner_height_note_5);
                    mBannerWrapper.setLayoutParams(params);

                    // The pager gets the same height as its wrapper. Its params are cast to
                    // RelativeLayout.LayoutParams, so the pager must stay a direct child of a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) mBannerPager
                            .getLayoutParams();
                    pagerParams.height = (int) getResources().getDimension(R.dimen.fragment_home_banner_height_note_5);
                    mBannerPager.setLayoutParams(pagerParams);
                }
            }
            List<BannerInfos> list = Common.getRecommendBannerList();
            if (list != null && list.size() > 0) {
                System.out.println("mBottomBanner1 : " + mBottomBanner1);
                // Loads the first banner image with the options getRoundedOptions builds from 30
                // and the bottom-banner drawable. The listener receives the whole list, not just
                // the first entry.
                imageLoader.displayImage(list.get(0).getBannerimgurl(), mBottomBanner1, ImageLoaderConfigurations
                        .getRoundedOptions(30, R.drawable.fragment_home_bottom_banner_bg));
                mBottomBanner1.setOnClickListener(new HomeBannerClickListener(HomeFragment.this, list));
            }
            // The second banner needs at least two entries; with only one, mBottomBanner2 is given
            // no image and no listener here.
            if (list != null && list.size() > 1) {
                imageLoader.displayImage(list.get(1).getBannerimgurl(), mBottomBanner2, ImageLoaderConfigurations
                        .getRoundedOptions(30, R.drawable.fragment_home_bottom_banner_bg));
                mBottomBanner2.setOnClickListener(new HomeSecondBannerClickListener(HomeFragment.this, list));
            }
        }

        // Auto-scroll is started here only when the main list has entries; getMainBannerList() is
        // read afresh for the check and for the adapter.
        if (Common.getMainBannerList() != null && Common.getMainBannerList().size() > 0) {
            mBannerAdapter = new HomeBannerPagerAdapter(getActivity(), Common.getMainBannerList());
            mBannerPager.setAdapter(mBannerAdapter);
            mBannerPager.setInterval(3000);
            mBannerPager.setAutoScrollDurationFactor(5.5);
            mBannerPager.startAutoScroll();
            // The indicator is bound after setAdapter, so it sees the pager's pages when it
            // attaches.
            mBannerIndicator.setViewPager(mBannerPager);
            mBannerIndicator.setStrokeWidth(0.0f);
            mBannerIndicator.setPageColor(getActivity().getResources().getColor(
                    R.color.fragment_home_indicator_not_focus));
            mBannerIndicator.setFillColor(getActivity().getResources().getColor(
                    R.color.fragment_home_indicator_focus));
            mBannerIndicator.setRadius(7f);
        }

        ((MainActivity) getActivity()).initSlidingMenuBanner();
        // The flag is set after the call, so if resetPopBanner throws, a later setBanners tries
        // again.
        if (!adPopBannerShown) {
            ((MainActivity) getActivity()).resetPopBanner();
            adPopBannerShown = true;
        }
    }

    /**
     * Stops the pager's auto-scroll while the fragment is paused; the null check covers a pause
     * that happens before onCreateView has run.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBannerPager != null)
            mBannerPager.stopAutoScroll();
    }

    /**
     * Restarts auto-scroll whenever the pager exists, whether or not setBanners started it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBannerPager != null)
            mBannerPager.startAutoScroll();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Routes category button taps by view id. Theme set and icon open lists straight away. The
     * other six build a SelectCategoryDialog from a category layout, show it, and attach listeners
     * to its views.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.fragment_home_btn_themeset:
                ((MainActivity) getActivity()).showItemList(1);
                break;
            // A new dialog is built on every tap, and each listener keeps a reference to it so it
            // can dismiss the dialog. The views are looked up after show(), because a Dialog's
            // onCreate runs during its first show(). Each lookup is cast and used directly, so
            // every id must be present in the layout.
            case R.id.fragment_home_btn_background: {
                final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity(),
                        android.R.style.Theme_Translucent_NoTitleBar, R.layout.fragment_home_category_dialog_background);
                dialog.show();
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_bg_dialog)).setOnClickListener(
                        new BackgroundDismissListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_background))
                        .setOnClickListener(new BackgroundClickListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_star_background)).setOnClickListener(
                        new StarBackgroundClickListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_gif_background)).setOnClickListener(
                        new GifBackgroundClickListener(HomeFragment.this, dialog));
                break;
            }
            // Same pattern with five destination buttons plus the fragment_home_kakao_dialog
            // layout, each handled by its own listener class.
            case R.id.fragment_home_btn_kakaotalk: {
                final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity(),
                        android.R.style.Theme_Translucent_NoTitleBar, R.layout.fragment_home_category_dialog_kakaotalk);
                dialog.show();
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_kakao_dialog)).setOnClickListener(
                        new HomeCategoryDismissListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_kakaotalk)).setOnClickListener(
                        new HomeKakaoTalkThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_kakao_emoticon))
                        .setOnClickListener(new HomeEmoticonThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_sticker)).setOnClickListener(
                        new HomeStickerListListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_kakaoprofile)).setOnClickListener(
                        new HomeKakaoTalkProfileThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_kakaostory)).setOnClickListener(
                        new HomeKakaoStoryThemeListener(HomeFragment.this, dialog));
                break;
            }
            // Same pattern with four destination buttons plus the fragment_home_music_dialog
            // layout.
            case R.id.fragment_home_btn_ringtone: {
                final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity(),
                        android.R.style.Theme_Translucent_NoTitleBar, R.layout.fragment_home_category_dialog_music);
                dialog.show();
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_music_dialog))
                        .setOnClickListener(new HomeCategoryDismissOnlyListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_ringtone)).setOnClickListener(
                        new HomeRingtoneListListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_noticebell)).setOnClickListener(
                        new HomeNotificationListListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_kakaomusic)).setOnClickListener(
                        new HomeKakaoMusicListListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_morningcall)).setOnClickListener(
                        new HomeMorningCallListListener(HomeFragment.this, dialog));
                break;
            }
            case R.id.fragment_home_btn_icon:
                ((MainActivity) getActivity()).showThemeListFragment("icon");
                break;
            // The layout comes from Const.isShowingTouchWizMenu. The touchwiz button is looked up
            // with a null check because the chosen layout may not contain it; the other buttons
            // are assumed present in both layouts.
            case R.id.fragment_home_btn_launcher: {
                final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity(),
                        android.R.style.Theme_Translucent_NoTitleBar,
                        (Const.isShowingTouchWizMenu) ? R.layout.fragment_home_category_dialog_launcher_on
                                : R.layout.fragment_home_category_dialog_launcher_off);
                dialog.show();
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_launcher_dialog)).setOnClickListener(
                        new HomeCategoryCancelListener(HomeFragment.this, dialog));
                if (dialog.findViewById(R.id.fragment_home_category_dialog_btn_touchwiz) != null)
                    ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_touchwiz)).setOnClickListener(
                            new HomeTouchWizThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_kakaohome)).setOnClickListener(
                        new HomeKakaoHomeThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_buzzlauncher)).setOnClickListener(
                        new HomeBuzzThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_launcherplanet)).setOnClickListener(
                        new HomeLauncherPlanetThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_golauncher)).setOnClickListener(
                        new HomeGoThemeListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_golocker))
                        .setOnClickListener(new LockClickListener(HomeFragment.this, dialog));
                break;
            }
            // The layout comes from Const.isShowingKeukeyMenu, and the keukey button is wired only
            // when the chosen layout has it.
            case R.id.fragment_home_btn_keyboard: {
                final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity(),
                        android.R.style.Theme_Translucent_NoTitleBar,
                        (Const.isShowingKeukeyMenu) ? R.layout.fragment_home_category_dialog_keyboard_on
                                : R.layout.fragment_home_category_dialog_keyboard_off);
                dialog.show();
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_keyboard_dialog)).setOnClickListener(
                        new KeyboardDismissListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_keyboard_smart)).setOnClickListener(
                        new KeyboardClickListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_keyboard_dodol)).setOnClickListener(
                        new DodolKeyboardClickListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_keyboard_go)).setOnClickListener(
                        new GoKeyboardClickListener(HomeFragment.this, dialog));
                if (dialog.findViewById(R.id.fragment_home_category_dialog_btn_keyboard_keukey) != null)
                    ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_keyboard_keukey)).setOnClickListener(
                            new KeukeyClickListener(HomeFragment.this, dialog));
                break;
            }
            // Three destination buttons (battery, taskkiller and gosms), and each of their
            // listeners dismisses the dialog before calling MainActivity.
            case R.id.fragment_home_btn_etc: {
                final SelectCategoryDialog dialog = new SelectCategoryDialog(getActivity(),
                        android.R.style.Theme_Translucent_NoTitleBar, R.layout.fragment_home_category_dialog_etc);
                dialog.show();
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_etc_dialog)).setOnClickListener(
                        new EtcDismissListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_battery)).setOnClickListener(
                        new BatteryClickListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_taskkiller)).setOnClickListener(
                        new TaskKillerClickListener(HomeFragment.this, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.fragment_home_category_dialog_btn_gosms)).setOnClickListener(
                        new GoSmsClickListener(HomeFragment.this, dialog));
                break;
            }
        }
    }

    /**
     * Lets callers redraw the main pager after the banner data changes. It does nothing until
     * setBanners has created the adapter.
     */
    public void refreshHomeBanner() {
        if (mBannerAdapter != null)
            mBannerAdapter.notifyDataSetChanged();
    }
}
