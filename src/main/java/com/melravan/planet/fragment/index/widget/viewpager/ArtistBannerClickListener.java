/*
 * Opens the artist gallery for one banner slide when its page is tapped, using the slide id stored
 * at construction and the adapter's context, which must be a MainActivity for the cast to succeed.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistInfoDao;

class ArtistBannerClickListener implements View.OnClickListener {

        /**
         * Kept so the click can reach the adapter's context.
         */
        final ArtistBannerPagerAdapter adapter;
        private final GetArtistInfoDao.SlideInfo slideInfo;

        ArtistBannerClickListener(ArtistBannerPagerAdapter adapter, GetArtistInfoDao.SlideInfo slideInfo) {
            this.adapter = adapter;
            this.slideInfo = slideInfo;
        }

        @Override
        public void onClick(View v) {
            ((MainActivity) adapter.context).showAritstAgalleryFragment(slideInfo.getId());
        }
    }
