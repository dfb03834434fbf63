/*
 * Receives the theme-detail API result for a BackgroundDetailFragment and fills that fragment's
 * fields and views from it. For the "background" and "starbackground" categories the image is
 * loaded through ImageLoader and the download button gets DownloadClickListener; for any other
 * category the file is fetched by Downloader and shown as a GIF, and the download button gets
 * BackgroundDetailDownloadListener. The success, failure and connection-failure paths all hide the
 * loading dialog that initView showed before the request. The listeners created here receive this
 * callback and reach the fragment through its fragment field.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.download.Downloader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import retrofit.RetrofitError;

class BackgroundDetailCallback implements CGWorkerCallback
{
	final BackgroundDetailFragment fragment;
	
	BackgroundDetailCallback(BackgroundDetailFragment backgroundDetailFragment)
	{
		super();
		this.fragment = backgroundDetailFragment;
	}

	public void bindDetail(GetThemeDetailDao.ResponseData data)
	{
		// Hidden first, so the dialog closes even if a later step throws.
		LoadingDialog.hideLoadingDialog();
		ImageLoader instance = ImageLoader.getInstance();

		// Stored before any download starts, because the download listeners read
		// fragment.themeDetail rather than their own copy.
		this.fragment.themeDetail = data;
		// Case-insensitive; every category other than these two, for example "gifbackground",
		// takes the GIF branch.
		if (!this.fragment.category.equalsIgnoreCase("background")
				&& !this.fragment.category.equalsIgnoreCase("starbackground")) {

			// gif background일 경우 다운로드.

			String filePath = data.getFiles();

			// With no file path nothing is downloaded and the image view stays empty with no click
			// handler.
			if (filePath != null && !filePath.isEmpty()) {

				File file = new File(filePath);

				String fileName = file.getName();

				// The finished file is passed to BackgroundDetailGifDownloadListener, which
				// decodes it and puts it into the image view.
				Downloader downloader = new Downloader(
						this.fragment.getActivity(),
						this.fragment.themeDetail.getCategory(), fileName, 7,
						new BackgroundDetailGifDownloadListener(this, data),
						true, true, true);

				downloader.execute(this.fragment.themeDetail.getFiles());
			}

		} else {

			// 이미지 배경일 경우 다운로드한다.

			instance.loadImage(data.getFiles(),
					new BackgroundDetailImageLoadingListener(this, data));


		}

		// The profile image is shown only when the flag is exactly "1"; otherwise it is hidden
		// with INVISIBLE, so it still keeps its place in the layout.
		if (data.getProfileimgview() != null
				&& data.getProfileimgview().equals("1")) {
			instance.displayImage(data.getProfileimgurl(),
					this.fragment.profileImageView,
					ImageLoaderConfigurations.getCircleOptions());
			this.fragment.profileImageView
					.setOnClickListener(new DesignerClickListener(this, data));
		} else {
			this.fragment.profileImageView.setVisibility(View.INVISIBLE);
		}
		this.fragment.titleView.setText(data.getSubject());
		this.fragment.titleView
				.setOnClickListener(new ArtistInfoClickListener(this, data));

		this.fragment.artistNameView.setText(String.format("Artist. %s >",
				data.getName()));
		this.fragment.artistNameView
				.setOnClickListener(new ArtistDetailClickListener(this, data));

		// hasPackage must be set before checkFavorite so that it picks the colored favorite icon
		// instead of the gray one.
		if (data.getPackage_name() != null
				&& !data.getPackage_name().isEmpty()) {
			this.fragment.hasPackage = true;
			this.fragment.checkFavorite();
			this.fragment.shareButton
					.setBackgroundResource(R.drawable.btn_download_share);
		}

		// The themeset button is shown only when the fragment was created with the flag and the
		// theme has a package name.
		if (this.fragment.showThemesetButton
				&& data.getPackage_name() != null
				&& !data.getPackage_name().isEmpty()) {
			this.fragment.themesetButton.setVisibility(View.VISIBLE);

			this.fragment.themesetButton
					.setOnClickListener(new ThemesetDetailClickListener(this));
		}

		this.fragment.favoriteButton
				.setOnClickListener(new FavoriteToggleClickListener(this));

		this.fragment.shareButton
				.setOnClickListener(new ThemeDetailCallbackHolder(this));

		// The same category split as above decides which download handler is used.
		if (this.fragment.category.equalsIgnoreCase("background")
				|| this.fragment.category.equalsIgnoreCase("starbackground")) {
			this.fragment.downloadButton.setOnClickListener(new DownloadClickListener(this,
					data));
		} else {
			this.fragment.downloadButton
					.setOnClickListener(new BackgroundDetailDownloadListener(
							this, data));
		}
	}

	/**
	 * Only hides the dialog; the views stay unfilled and no click handlers are set.
	 */
	public void onDetailFailed(GetThemeDetailDao.ResponseData data)
	{
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError error)
	{
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onReturnFailed(CGResponse response)
	{
		// Casts the failed response to ResponseData before passing it on.
		this.onDetailFailed((GetThemeDetailDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response)
	{
		// Casts the response to ResponseData and fills the screen from it.
		this.bindDetail((GetThemeDetailDao.ResponseData) response);
	}
}
