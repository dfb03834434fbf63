/*
 * Detail screen for one background theme. newInstance stores the category, theme number and
 * themeset-button flag in the fragment arguments; onCreateView reads them back, binds the views
 * and calls initView, which shows a loading dialog and requests the detail from GetThemeDetailDao.
 * BackgroundDetailCallback and the listeners it creates then write into the package-private fields
 * below, which are shared state for the whole package. checkFavorite asks the local database
 * whether the theme is a favorite and picks a colored icon when the theme has a package and a gray
 * one when it does not.
 */
package com.melravan.planet.fragment.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.RootFragment;

import pl.droidsonroids.gif.GifImageView;

public class BackgroundDetailFragment extends RootFragment
{
	/**
	 * Request code used when BackgroundDetailLiveWallpaperListener starts the wallpaper screen for
	 * a result.
	 */
	public static final int REQUEST_SET_LIVE_WALLPAPER = 101;
	
	public interface OnDialogCloseListener
	{
		public void onDialogResult(String filePath, String packageName);
		public void onDialogResultSetGallery();
	}

	/**
	 * Null until BackgroundDetailCallback receives the detail.
	 */
	GetThemeDetailDao.ResponseData themeDetail;
	TextView titleView;
	TextView artistNameView;
	ImageView profileImageView;
	ImageButton downloadButton;
	ImageButton favoriteButton;
	ImageButton themesetButton;
	ImageButton shareButton;
	GifImageView imageView;
	String themeNo;
	String category;
	boolean favorited = false;
	/**
	 * Stays false until the callback sees a non-empty package name, so checkFavorite shows gray
	 * icons until then.
	 */
	boolean hasPackage;
	boolean showThemesetButton = false;

	private ImageButton backButton;

	public BackgroundDetailFragment()
	{
	}

	/**
	 * Values set here are replaced in onCreateView by the arguments newInstance stores, and those
	 * arguments also reach an instance built with the no-argument constructor.
	 */
	public BackgroundDetailFragment(String category, String themeNo,
			boolean isShowThemesetBtn)
	{
		super();
		this.themeNo = themeNo;
		this.category = category;
		this.showThemesetButton = isShowThemesetBtn;
	}

	public static BackgroundDetailFragment newInstance(String category,
			String themeNo, boolean isShowThemesetBtn)
	{
		BackgroundDetailFragment fragment = new BackgroundDetailFragment(
				category, themeNo, isShowThemesetBtn);
		final Bundle args = new Bundle();
		args.putString("category", category);
		args.putString("no", themeNo);
		args.putBoolean("isShowThemesetBtn", isShowThemesetBtn);
		fragment.setArguments(args);
		return fragment;
	}

	public void checkFavorite()
	{
		// There are four possible icons: favorited or not, each in a colored form when the theme
		// has a package and a gray form when it does not.
		if (hasPackage)
		{
			if (DatabaseManager.getInstance().isExistFavorite(themeNo))
			{
				favorited = true;
				favoriteButton
						.setBackgroundResource(R.drawable.btn_download_favorited);
			}
			else
			{
				favorited = false;
				favoriteButton
						.setBackgroundResource(R.drawable.btn_download_favorite);
			}
		}
		else
		{
			if (DatabaseManager.getInstance().isExistFavorite(themeNo))
			{
				favorited = true;
				favoriteButton
						.setBackgroundResource(R.drawable.btn_download_favorited_gray);
			}
			else
			{
				favorited = false;
				favoriteButton
						.setBackgroundResource(R.drawable.btn_download_favorite_gray);
			}
		}
	}


	public void initView()
	{
		this.backButton.setOnClickListener(new BackgroundDetailBackClickListener(this));
		
		GetThemeDetailDao dao = new GetThemeDetailDao();
		dao.setCategory(category);
		dao.setNo(themeNo);
		// Runs before the detail arrives, so hasPackage is still false and a gray icon shows;
		// bindDetail calls checkFavorite again once the package is known.
		checkFavorite();

		// Shown before the request so that every callback path can hide it.
		LoadingDialog.showLoadingDialog(this.getActivity());
		dao.execute(new BackgroundDetailCallback(this));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The arguments override the constructor values.
		if (getArguments() != null)
		{
			this.category = getArguments().getString("category");
			this.themeNo = getArguments().getString("no");
			this.showThemesetButton = getArguments().getBoolean(
					"isShowThemesetBtn");
		}

		View view = inflater.inflate(R.layout.fragment_background_detail,
				container, false);

		this.backButton = (ImageButton) view
				.findViewById(R.id.fragment_background_detail_top_navi_btn_back);
		titleView = (TextView) view
				.findViewById(R.id.fragment_background_detail_top_navi_title);
		artistNameView = (TextView) view
				.findViewById(R.id.fragment_background_detail_top_navi_name);
		this.profileImageView = (ImageView) view
				.findViewById(R.id.fragment_background_detail_top_navi_profile_image);
		imageView = (GifImageView) view
				.findViewById(R.id.fragment_background_detail_image);
		downloadButton = (ImageButton) view
				.findViewById(R.id.fragment_background_detail_btn_download);
		this.themesetButton = (ImageButton) view
				.findViewById(R.id.fragment_background_detail_btn_themeset);
		favoriteButton = (ImageButton) view
				.findViewById(R.id.fragment_background_detail_btn_favorite);
		shareButton = (ImageButton) view
				.findViewById(R.id.fragment_background_detail_btn_share);

		// Called only after every view is bound, because initView and the callback it starts use
		// these fields.
		initView();

		return view;
	}

}
