/*
 * Receives the artist-info API result and wires it into ArtistFragment's views and state.
 * onSuccess and onReturnFailed cast the generic CGResponse to GetArtistInfoDao.ResponseData and
 * pass it to applyArtistInfo or handleArtistInfoFailure, while onConnectionFailed covers network
 * errors. applyArtistInfo fills the weekday data, notice list, story pager, slide banner and
 * gallery list, then picks the current tab and calls refreshWeekContent last. Every path,
 * including the early return for a detached fragment, closes the loading dialog.
 */
package com.melravan.planet.fragment.index;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ListView;

import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.index.widget.listview.ArtistAgalleryListAdapter;
import com.melravan.planet.fragment.index.widget.listview.ArtistNoticeListAdapter;
import com.melravan.planet.fragment.index.widget.viewpager.ArtistBannerPagerAdapter;
import com.melravan.planet.fragment.index.widget.viewpager.ArtistStoryPagerAdapter;

import retrofit.RetrofitError;

class ArtistInfoCallback implements CGWorkerCallback {

    /**
     * Package-visible so ArtistNoticeTouchListener can reach the notice list through
     * callback.fragment.
     */
    final ArtistFragment fragment;

    /**
     * When non-null, applyArtistInfo restores the selected tab from it; when null, the tab follows
     * today's weekday.
     */
    private final Bundle bundle;

    ArtistInfoCallback(ArtistFragment fragment, Bundle data) {
        this.fragment = fragment;
        this.bundle = data;
    }

    public void applyArtistInfo(GetArtistInfoDao.ResponseData responseData) {
        // The reply can arrive after the fragment is detached, when getActivity() may be null. The
        // dialog is still closed so it does not stay on screen.
        if (!this.fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        // 아티스트 정보 set
        this.fragment.weekArtists = new SparseArray<>();

//            API로 받은 월~금 데이터를 담아둔다.
        if (responseData.getDayweekInfo() != null) {
            // Keys 0 to 4 stand for Monday to Friday, the same five-tab range the next and
            // previous listeners wrap around. append suits keys added in ascending order. Without
            // dayweek info the array stays empty.
            this.fragment.weekArtists.append(0, responseData.getDayweekInfo().getMon());
            this.fragment.weekArtists.append(1, responseData.getDayweekInfo().getTue());
            this.fragment.weekArtists.append(2, responseData.getDayweekInfo().getWed());
            this.fragment.weekArtists.append(3, responseData.getDayweekInfo().getThu());
            this.fragment.weekArtists.append(4, responseData.getDayweekInfo().getFri());
        }

//            전체 아티스트 버튼 set
        this.fragment.allArtistButton.setOnClickListener(this.fragment);

//            Notice 데이터 set
        this.fragment.notices = responseData.getNoticeInfo();
        this.fragment.noticeListView.setFocusable(false);
        this.fragment.noticeListView.setAdapter(new ArtistNoticeListAdapter(this.fragment.getActivity(), 0, this.fragment.notices));
        this.fragment.noticeListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        this.fragment.noticeListView.setCacheColorHint(Color.TRANSPARENT);
        this.fragment.noticeListView.setDivider(null);
        this.fragment.noticeListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // Touches on the notice list go to ArtistNoticeTouchListener, and auto-scroll restarts
        // once the new adapter is in place.
        this.fragment.noticeListView.setOnTouchListener(new ArtistNoticeTouchListener(this));
        this.fragment.restartAutoScroll();

//            Week Tab 클릭 리스너 등록
        this.fragment.bindWeekTabClicks();


//            Story 데이터 set
        this.fragment.stories = responseData.getStoryInfo();
        // The story pager, its page listener, arrow buttons and indicators are set up only when
        // story data exists. The arrow clicks go to the fragment's own onClick.
        if (this.fragment.stories != null) {
            this.fragment.storyPager.setAdapter(new ArtistStoryPagerAdapter(fragment.getActivity(), this.fragment.stories));
            this.fragment.storyPager.setOnPageChangeListener(new ArtistStoryPageChangeListener(this));
            this.fragment.storyLeftButton.setOnClickListener(this.fragment);
            this.fragment.storyRightButton.setOnClickListener(this.fragment);
            this.fragment.updateStoryIndicators();
        }

//            Slide 배너와 작가 갤러리 썸네일 set
        if (responseData.getSlideInfo() != null) {
            // When slide or gallery data is null, that setAdapter call is skipped and the view
            // keeps whatever adapter it had.
            this.fragment.slidePager.setAdapter(new ArtistBannerPagerAdapter(fragment.getActivity(), responseData.getSlideInfo(), this.fragment));
        }
        if (responseData.getAgalleryInfo() != null) {
            this.fragment.agalleryListView.setAdapter(new ArtistAgalleryListAdapter(fragment.getActivity(), responseData.getAgalleryInfo()));
        }

//            오늘의 요일 확보
        this.fragment.currentDayIndex = ArtistFragment.getWeekdayIndex();

        this.fragment.todayIndex = ArtistFragment.getClampedWeekdayIndex();

//           탭 초기화
        if (this.bundle != null) {
            // 저장된 탭 상태 복구
            this.fragment.currentTab = this.bundle.getInt("artist_tab_current_state", ArtistFragment.getClampedWeekdayIndex());
        } else {
            // 오늘의 요일로 현재 선택할 탭 변경
            this.fragment.currentTab = ArtistFragment.getClampedWeekdayIndex();
        }

        // This must run after currentTab is chosen, since it redraws the content for the current
        // tab. getInt falls back to the clamped weekday when the bundle lacks the key.
        this.fragment.refreshWeekContent();

        LoadingDialog.hideLoadingDialog();
    }

    /**
     * On a failure reply from the server nothing on screen changes; only the loading dialog is
     * closed.
     */
    public void handleArtistInfoFailure(GetArtistInfoDao.ResponseData responseData) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        // Network failure leaves the views as they were.
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        // 아티스트 정보를 받아오지 못한 경우
        GetArtistInfoDao.ResponseData responseData = (GetArtistInfoDao.ResponseData) response;
        handleArtistInfoFailure(responseData);
    }

    @Override
    public void onSuccess(CGResponse response) {
        // 아티스트 정보를 정상적으로 받아온 경우
        GetArtistInfoDao.ResponseData responseData = (GetArtistInfoDao.ResponseData) response;
        applyArtistInfo(responseData);
    }
}
