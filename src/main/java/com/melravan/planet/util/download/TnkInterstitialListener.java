/*
 * Drives the download interstitial from the Tnk ad library for one finished DownloadTask. A loaded
 * ad is shown on the MainActivity, and finishDownload runs as soon as the ad shows or fails, so
 * the file is handled either way. Showing and closing report START and END view hits.
 */
package com.melravan.planet.util.download;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.SaveInterstitialViewCountDao;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

class TnkInterstitialListener implements TnkAdListener{
    final Downloader.DownloadTask task;
    TnkInterstitialListener(Downloader.DownloadTask task){
        this.task = task;
    }
    
    @Override
    public void onClose(int type) {
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.END);
    }
    
    @Override
    public void onFailure(int errorCode) {
        this.task.downloader.finishDownload();
        System.out.println("onFailure :: "+errorCode);
    }
    
    @Override
    public void onLoad() {
        TnkSession.showInterstitialAd((MainActivity)this.task.downloader.context);
    }
    
    @Override
    public void onShow() {
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.START);
        this.task.downloader.finishDownload();
    }
}
