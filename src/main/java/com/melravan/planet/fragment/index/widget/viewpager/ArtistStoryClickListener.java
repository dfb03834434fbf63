/*
 * On a tap of a story page, opens the story's link in MainActivity's web view screen, or shows a
 * long toast when the story has no link URL; the adapter is held for its context.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetArtistInfoDao;

class ArtistStoryClickListener implements View.OnClickListener {

        final ArtistStoryPagerAdapter adapter;
        private final GetArtistInfoDao.StoryInfo storyInfo;

        ArtistStoryClickListener(ArtistStoryPagerAdapter adapter, GetArtistInfoDao.StoryInfo storyInfo) {
            this.adapter = adapter;
            this.storyInfo = storyInfo;
        }

        @Override
        public void onClick(View v) {
            // Only a null URL leads to the toast; an empty string still goes to the web view.
            if (this.storyInfo.getStorylinkurl() != null) {
                ((MainActivity) adapter.context).showWebViewFragment(
                        storyInfo.getStorylinkurl());
            } else {
                // Show Toast Message
                Toast.makeText(adapter.context,
                adapter.context.getString(R.string.message_not_found_detail_url_info),
                               Toast.LENGTH_LONG).show();
            }
        }
    }
