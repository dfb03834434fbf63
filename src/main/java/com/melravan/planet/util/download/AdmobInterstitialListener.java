/*
 * Reacts to the download interstitial for one finished DownloadTask. Whichever comes first, ad
 * load or load failure, calls finishDownload on the task's Downloader, so the saved file is
 * handled with or without an ad. Opening and closing the ad each report a view hit, START then
 * END.
 */
package com.melravan.planet.util.download;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.SaveInterstitialViewCountDao;
import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener{
    final Downloader.DownloadTask task;
    AdmobInterstitialListener(Downloader.DownloadTask task){
        this.task = task;
    }
    
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.END);
    }
    
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.task.downloader.finishDownload();
    }
    
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((MainActivity)this.task.downloader.context).getInterstitialAdRunDownload().show();
        // This runs right after show(), not when the ad closes.
        this.task.downloader.finishDownload();
    }
    
    @Override
    public void onAdOpened() {
        super.onAdOpened();
        SaveInterstitialViewCountDao.callInterstitialViewHit(SaveInterstitialViewCountDao.START);
    }
}
