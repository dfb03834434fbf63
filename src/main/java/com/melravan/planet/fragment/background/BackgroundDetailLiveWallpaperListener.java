/*
 * Handles the end of a background download by handing the file to the app's GIF live wallpaper.
 * The path is saved in private shared preferences and also sent as an intent extra; then the
 * system screen for changing the live wallpaper is started for the app's GifWallpaper component
 * with BackgroundDetailFragment.REQUEST_SET_LIVE_WALLPAPER, so the result returns to the detail
 * fragment. If no activity handles that intent, the general live wallpaper chooser is tried
 * instead, and if that is missing too a short unknown-error toast is shown.
 */
package com.melravan.planet.fragment.background;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.util.download.Downloader;

class BackgroundDetailLiveWallpaperListener implements Downloader.OnDownloadComplete
{

	final BackgroundDetailDownloadListener backgroundDetailDownloadListener;
	
	BackgroundDetailLiveWallpaperListener(BackgroundDetailDownloadListener backgroundDetailDownloadListener)
	{
		this.backgroundDetailDownloadListener = backgroundDetailDownloadListener;
	}

	@Override
	public void onDownloadComplete(String filePath)
	{
		// Used only in the fallback path.
		Intent refreshD = null;

		try
		{
			SharedPreferences prefs = this.backgroundDetailDownloadListener.callback.fragment
					.getActivity()
					.getSharedPreferences("melravan_livewallpaper",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();

			// Stored in the private "melravan_livewallpaper" preferences. commit writes
			// synchronously, so the path is saved before the wallpaper screen starts.
			prefsPrivateEditor.putString("filepath", filePath);
			prefsPrivateEditor.commit();

			// The class name is the app's package name plus ".activity.service.GifWallpaper", so
			// for a package "a.b" it becomes "a.b.activity.service.GifWallpaper".
			ComponentName liveWallpaperComponent = new ComponentName(
					this.backgroundDetailDownloadListener.callback.fragment
							.getActivity().getPackageName(),
					this.backgroundDetailDownloadListener.callback.fragment
							.getActivity().getPackageName()
							+ ".activity.service.GifWallpaper");
			Intent intent = new Intent(
					WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(
					WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					liveWallpaperComponent);
			intent.putExtra("filepath", filePath);
			// 액티비티 시작
			this.backgroundDetailDownloadListener.callback.fragment.startActivityForResult(
					intent, BackgroundDetailFragment.REQUEST_SET_LIVE_WALLPAPER);
		}
		catch (ActivityNotFoundException e)
		{
			// The chooser intent carries no component or path; the path reaches the wallpaper only
			// through the preferences written above.
			try
			{
				refreshD = new Intent(
						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				this.backgroundDetailDownloadListener.callback.fragment.startActivityForResult(
						refreshD, BackgroundDetailFragment.REQUEST_SET_LIVE_WALLPAPER);
			}
			catch (ActivityNotFoundException nfe)
			{
				Toast.makeText(
						this.backgroundDetailDownloadListener.callback.fragment
								.getActivity(),
						this.backgroundDetailDownloadListener.callback.fragment
								.getActivity().getString(R.string.message_unknown_error),
						Toast.LENGTH_SHORT).show();
			}
		}

	}
	
}
