package com.melravan.planet.activity;

import com.melravan.planet.api.dao.SaveInterstitialViewCountDao;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

/**
 * Shows the Tnk interstitial as soon as it loads. MainActivity finishes when the ad closes with
 * type 0 or 2.
 */
class MainTnkAdListener implements TnkAdListener {
    final MainActivity mainActivity;
    MainTnkAdListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClose(int type) {
        // The "end" hit is recorded for every close type, before the type check.
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.END);

        if (type == 0 || type == 2)
        {
            // 사용자가 전면 광고를 닫았을 때 ( type : 0 ) 또는
            // 전면 광고가 링크된 url 로 이동하며 광고 화면을 닫을 때 ( type : 2 )

            mainActivity.finish();
        }
    }

    /**
     * A failed load does nothing, so MainActivity stays open.
     */
    @Override
    public void onFailure(int code) {
    }
    @Override
    public void onLoad() {
        // 서버에 전면 광고 요청이 성공하였을 때 호출
        TnkSession.showInterstitialAd(mainActivity);
    }

    @Override
    public void onShow() {
        // 전면 광고가 보여질때 호출
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.START);
    }
}
