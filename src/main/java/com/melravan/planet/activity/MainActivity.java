package com.melravan.planet.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.melravan.planet.R;
import com.melravan.planet.activity.widget.BackPressCloseHandler;
import com.melravan.planet.activity.widget.IndexFragment;
import com.melravan.planet.activity.widget.OnBackPressListener;
import com.melravan.planet.activity.widget.SidemenuListAdapter;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.api.dao.domain.ExitBannerInfos;
import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.Common;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.api.annotation.EndPoint;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.agallery.AgalleryDetailFragment;
import com.melravan.planet.fragment.artistall.ArtistAllFragment;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryFragment;
import com.melravan.planet.fragment.background.BackgroundListFragment;
import com.melravan.planet.fragment.background.BackgroundTagListFragment;
import com.melravan.planet.fragment.board.AdviceListFragment;
import com.melravan.planet.fragment.board.BoardDetailFragment;
import com.melravan.planet.fragment.board.BoardListFragment;
import com.melravan.planet.fragment.board.BoardSearchListFragment;
import com.melravan.planet.fragment.cogulshop.MelravanShopListFragment;
import com.melravan.planet.fragment.favorite.FavoriteDetailFragment;
import com.melravan.planet.fragment.favorite.FavoriteListFragment;
import com.melravan.planet.fragment.hot.HotDetailFragment;
import com.melravan.planet.fragment.index.widget.viewpager.SidemenuBannerPagerAdapter;
import com.melravan.planet.fragment.kakaomusic.KakaoMusicListFragment;
import com.melravan.planet.fragment.kakaomusic.KakaoMusicTagListFragment;
import com.melravan.planet.fragment.notification.NotificationListFragment;
import com.melravan.planet.fragment.notification.NotificationTagListFragment;
import com.melravan.planet.fragment.ringtone.RingtoneDetailFragment;
import com.melravan.planet.fragment.ringtone.RingtoneListFragment;
import com.melravan.planet.fragment.setting.SettingFragment;
import com.melravan.planet.fragment.sticker.StickerDetailFragment;
import com.melravan.planet.fragment.sticker.StickerListFragment;
import com.melravan.planet.fragment.terms.TermsFragment;
import com.melravan.planet.fragment.theme.ThemeListFragment;
import com.melravan.planet.fragment.themeset.ThemesetDetailFragment;
import com.melravan.planet.fragment.themeset.ThemesetListFragment;
import com.melravan.planet.fragment.webview.WebviewFragment;
import com.melravan.planet.util.ads.SmartAdsUtil;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.widget.dialog.search.SearchResultFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;

import java.util.ArrayList;
import java.util.List;

import kr.co.belnovex.android.GCMBelnoVexManager;

/**
 * Launcher. It shows SplashActivity first and builds the main screen (side menu, IndexFragment as
 * the root of the fragment back stack, banners and the bottom ad) only when the splash ends with
 * RESULT_OK. Every other screen is a fragment pushed on the back stack by a show method.
 */
public class MainActivity extends FragmentActivity {

	/** Request code of the splash started at launch. Logout restarts it with 3001. */
	static final int REQUEST_SPLASH = 3000;
	static final int REQUEST_SPLASH_AFTER_LOGOUT = 3001;

	private static final String ADMOB_BOTTOM_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String ADMOB_DOWNLOAD_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	SlidingMenu slidingMenu;
	SidemenuListAdapter sidemenuAdapter;
	/** The pop banner layer over the content, hidden by BannerHideListener and BannerLinkClickListener. */
	View bannerView;
	IndexFragment homeFragment;

	private InterstitialAd interstitialAdRunDownload;
	private BackPressCloseHandler backPressCloseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Const.MAIN_CONTEXT = getApplicationContext();
		DatabaseManager.init(getApplicationContext());
		ImageLoader.getInstance().init(ImageLoaderConfigurations.getDefaultOptions(getApplicationContext(),
				StorageUtils.getCacheDirectory(getApplicationContext())));
		new Thread(new InstalledAppsLoader(this)).start();

		// The content view is set at once so restored fragments find their container; the screen
		// itself is built when the splash returns.
		setContentView(R.layout.activity_main);

		// A tapped push notification carries the message id and mode; the server is told it was
		// opened. The app's own push carries an empty id, which the push server does not know.
		Bundle extras = getIntent().getExtras();
		if (extras != null && !TextUtils.isEmpty(extras.getString("push_message_id"))) {
			GCMBelnoVexManager.getInstance(this).checkPush(extras.getString("push_message_id"),
					extras.getString("push_message_mode"), new NetworkLogListener(this));
		}

		startActivityForResult(new Intent(this, SplashActivity.class), REQUEST_SPLASH);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A request started from a fragment (the logout) arrives with the fragment's index in the
		// upper 16 bits.
		int code = requestCode & 0xffff;
		if (code != REQUEST_SPLASH && code != REQUEST_SPLASH_AFTER_LOGOUT) {
			return;
		}

		if (resultCode != RESULT_OK) {
			finish();
		} else if (homeFragment == null) {
			initMainScreen();
		} else {
			// After a logout the splash has loaded the properties again.
			resetSlidingMenuNewBadge();
			homeFragment.initHomeFragmentBanner();
		}
	}

	private void initMainScreen() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setBehindOffset(CommonUtil.GetPixelValueFromDp(this, 60));
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.main_slidingmenu);
		slidingMenu.setOnOpenListener(new SlidingMenuOpenListener(this));

		View menu = slidingMenu.getMenu();
		menu.findViewById(R.id.main_sidemenu_btn_home).setOnClickListener(new HomeButtonClickListener(this));

		// The type decides what SidemenuItemClickListener opens.
		Common.sidemenuList = new ArrayList<SidemenuListAdapter.SidemenuItem>();
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(1, android.R.drawable.ic_menu_save, R.string.fragment_download_title));
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(2, android.R.drawable.btn_star_big_on, R.string.fragment_favorite_title));
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(3, android.R.drawable.ic_menu_help, R.string.main_sidemenu_help));
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(4, android.R.drawable.ic_dialog_info, R.string.fragment_notice_title));
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(5, android.R.drawable.ic_menu_info_details, R.string.main_sidemenu_terms));
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(6, android.R.drawable.ic_dialog_email, R.string.fragment_inquery_title));
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(7, android.R.drawable.ic_menu_preferences, R.string.main_sidemenu_settings));
		Common.sidemenuList.add(new SidemenuListAdapter.SidemenuItem(8, android.R.drawable.ic_menu_gallery, R.string.main_sidemenu_tarot));

		sidemenuAdapter = new SidemenuListAdapter(this, R.layout.slidingmenu_listitem, Common.sidemenuList);
		ListView sidemenuListView = (ListView) menu.findViewById(R.id.main_sidemenu_list);
		sidemenuListView.setAdapter(sidemenuAdapter);
		sidemenuListView.setOnItemClickListener(new SidemenuItemClickListener(this));
		resetSlidingMenuNewBadge();

		bannerView = findViewById(R.id.main_pop_banner);
		backPressCloseHandler = new BackPressCloseHandler(this);

		if ("admob".equalsIgnoreCase(Const.ADS_TYPE_BOTTOM)) {
			SmartAdsUtil.initAdmob(this, (RelativeLayout) findViewById(R.id.main_root), R.id.main_adview,
					ADMOB_BOTTOM_BANNER, findViewById(R.id.main_content_frame));
		}

		// HomeFragment starts the side-menu banner and the pop banner once its view is built.
		homeFragment = new IndexFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, homeFragment).commit();

		// A push with a link opens it over the home screen (a push without one carries an empty link).
		if (getIntent().getData() != null && getIntent().getDataString().length() > 0) {
			CommonUtil.moveUrl(this, getIntent().getData().toString());
		}
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/**
	 * Pops every pushed fragment, leaving the IndexFragment.
	 */
	public void clearBackStack() {
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	/**
	 * Shows the "new" badge on help (3) and notices (4) while the server counts new posts.
	 */
	public void resetSlidingMenuNewBadge() {
		for (SidemenuListAdapter.SidemenuItem item : Common.sidemenuList) {
			if (item.getType() == 3) {
				item.setExist_new(Common.guideNewCount > 0);
			} else if (item.getType() == 4) {
				item.setExist_new(Common.noticeNewCount > 0);
			}
		}
		sidemenuAdapter.notifyDataSetChanged();
	}

	public void initSlidingMenuBanner() {
		ViewPager bannerPager = (ViewPager) slidingMenu.getMenu().findViewById(R.id.main_sidemenu_banner);
		List<BannerInfos> banners = Common.getSidemenuBannerList();

		if (banners == null || banners.isEmpty()) {
			bannerPager.setVisibility(View.GONE);
			return;
		}
		bannerPager.setAdapter(new SidemenuBannerPagerAdapter(this, banners));
		bannerPager.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the first pop banner over the content; without one the layer stays hidden.
	 */
	public void resetPopBanner() {
		List<BannerInfos> banners = Common.getPopBannerList();

		if (banners == null || banners.isEmpty()) {
			bannerView.setVisibility(View.GONE);
			return;
		}
		BannerInfos banner = banners.get(0);
		ImageView image = (ImageView) bannerView.findViewById(R.id.main_pop_banner_image);
		ImageLoader.getInstance().displayImage(banner.getBannerimgurl(), image,
				ImageLoaderConfigurations.getDefaultCacheOptions());
		image.setOnClickListener(new BannerLinkClickListener(this, banner));
		bannerView.findViewById(R.id.main_pop_banner_close).setOnClickListener(new BannerHideListener(this));
		bannerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the AdMob download interstitial. The listener shows it through
	 * getInterstitialAdRunDownload once it has loaded.
	 */
	public void showDownloadAds(AdListener listener) {
		interstitialAdRunDownload = new InterstitialAd(this);
		interstitialAdRunDownload.setAdUnitId(ADMOB_DOWNLOAD_BANNER);
		interstitialAdRunDownload.setAdListener(listener);
		interstitialAdRunDownload.loadAd(new AdRequest.Builder().build());
	}

	public void showDownloadAds(TnkAdListener listener) {
		TnkSession.prepareInterstitialAd(this, "download_banner", listener);
	}

	public InterstitialAd getInterstitialAdRunDownload() {
		return interstitialAdRunDownload;
	}

	/**
	 * Exit button of the exit dialog. With Tnk as the app start/end ad type the activity finishes
	 * when the ad closes (MainTnkCloseAdListener); otherwise it finishes at once.
	 */
	public void showExitAds() {
		if ("tnk".equalsIgnoreCase(Const.ADS_TYPE_SPLASH)) {
			TnkSession.prepareInterstitialAd(this, "exit_banner", new MainTnkCloseAdListener(this));
		} else {
			finish();
		}
	}

	private void showExitDialog(ExitBannerInfos banner) {
		ImageView image = new ImageView(this);
		image.setAdjustViewBounds(true);
		ImageLoader.getInstance().displayImage(banner.getBannerimgurl(), image,
				ImageLoaderConfigurations.getDefaultCacheOptions());

		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.main_exit_title))
				.setView(image)
				.setPositiveButton(getString(R.string.message_confirm), new ExitAdsDialogListener(this))
				.setNegativeButton(getString(R.string.message_cancel), new DialogDismissListener(this))
				.show();
	}

	@Override
	public void onBackPressed() {
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
			return;
		}

		FragmentManager fm = getSupportFragmentManager();
		Fragment current = fm.findFragmentById(R.id.main_content_frame);

		// The current screen handles the press first: the index passes it to its page, a page to
		// its child back stack.
		if (current instanceof IndexFragment && ((IndexFragment) current).onBackPressed()) {
			return;
		}
		if (current instanceof OnBackPressListener && ((OnBackPressListener) current).onBackPressed()) {
			return;
		}
		if (current instanceof WebviewFragment && ((WebviewFragment) current).canGoBack()) {
			((WebviewFragment) current).goBack();
			return;
		}
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
			return;
		}

		List<ExitBannerInfos> exitBanners = Common.getExitBannerList();
		if (exitBanners != null && !exitBanners.isEmpty()) {
			showExitDialog(exitBanners.get(0));
		} else {
			backPressCloseHandler.onBackPressed();
		}
	}

	/**
	 * The menu key opens or closes the side menu on screens whose arguments allow it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && slidingMenu != null) {
			Fragment current = getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
			if (current != null && current.getArguments() != null
					&& current.getArguments().getBoolean("isSlidingMenuUsingSoftKeyToggle")) {
				slidingMenu.toggle();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Replaces the content with the fragment and keeps the previous screen on the back stack.
	 */
	public void pushFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.main_content_frame, fragment)
				.addToBackStack(null).commit();
	}

	/**
	 * 1 is the theme set list, the only item list the home screen opens.
	 */
	public void showItemList(int type) {
		if (type == 1) {
			pushFragment(new ThemesetListFragment());
		}
	}

	public void showThemeListFragment(String category) {
		pushFragment(ThemeListFragment.newInstance(category));
	}

	public void showBackgroundListFragment(String category) {
		pushFragment(BackgroundListFragment.newInstance(category));
	}

	public void showBackgroundTagListFragment(String category, String tag) {
		pushFragment(BackgroundTagListFragment.newInstance(category, tag));
	}

	public void showKakaoMusicListFragment(String category) {
		pushFragment(KakaoMusicListFragment.newInstance(category));
	}

	public void showKakaoMusicTagListFragment(String category, String tag) {
		pushFragment(KakaoMusicTagListFragment.newInstance(category, tag));
	}

	public void showNotificationListFragment(String category) {
		pushFragment(NotificationListFragment.newInstance(category));
	}

	public void showNotificationTagListFragment(String category, String tag) {
		pushFragment(NotificationTagListFragment.newInstance(category, tag));
	}

	public void showRingtoneListFragment() {
		pushFragment(new RingtoneListFragment());
	}

	public void showStickerListFragment() {
		pushFragment(StickerListFragment.newInstance());
	}

	public void showMelravanShopListFragment(String category) {
		pushFragment(MelravanShopListFragment.newInstance(category));
	}

	public void showRingtoneDetailFragment(String no, boolean isShowThemesetButton) {
		pushFragment(RingtoneDetailFragment.newInstance(no, isShowThemesetButton));
	}

	public void showStickerDetailFragment(String no, boolean isShowThemesetButton) {
		pushFragment(StickerDetailFragment.newInstance(no, isShowThemesetButton));
	}

	public void showThemesetDetailFragment(String packageName) {
		pushFragment(ThemesetDetailFragment.newInstance(packageName));
	}

	public void showHotDetailFragment(String category, String no) {
		pushFragment(HotDetailFragment.newInstance(category, no));
	}

	public void showArtistAllFragment() {
		pushFragment(new ArtistAllFragment());
	}

	public void showAritstAgalleryFragment(String designerId) {
		pushFragment(ArtistGalleryFragment.newInstance(designerId));
	}

	public void showAgalleryDetailFragment(String no) {
		pushFragment(AgalleryDetailFragment.newInstance(no));
	}

	public void showBoardListFragment(int type) {
		pushFragment(BoardListFragment.newInstance(type));
	}

	public void showBoardDetailFragment(int type, String no) {
		pushFragment(BoardDetailFragment.newInstance(type, no));
	}

	public void showBoardSearchListFragment(int type, String keyword) {
		pushFragment(BoardSearchListFragment.newInstance(type, keyword));
	}

	public void showAdviceListFragment() {
		pushFragment(AdviceListFragment.newInstance());
	}

	public void showFavoriteListFragment(int type) {
		pushFragment(new FavoriteListFragment(type));
	}

	public void showFavoriteDetailFragment(String category, int type) {
		pushFragment(FavoriteDetailFragment.newInstance(category, type));
	}

	/**
	 * Without a title the result screen picks its own.
	 */
	public void showSearchResultFragment(String category, int listType, String keyword) {
		showSearchResultFragment(category, listType, keyword, null);
	}

	public void showSearchResultFragment(String category, int listType, String keyword, String title) {
		pushFragment(SearchResultFragment.newInstance(category, listType, keyword, title));
	}

	public void showWebViewFragment(String url) {
		pushFragment(WebviewFragment.newInstance(url));
	}

	public void showTermsFragment(int type) {
		pushFragment(TermsFragment.newInstance(type));
	}

	public void showSettingFragment() {
		pushFragment(SettingFragment.newInstance());
	}

	/**
	 * The tarot page keeps its own history for the back key and offers the share button.
	 */
	public void showTarotFragment() {
		// The page is served beside the content server's API, wherever that is configured.
		String url = System.getProperty("melravan.api.url", CGService.class.getAnnotation(EndPoint.class).value()) + "/tarot.php";
		pushFragment(WebviewFragment.newInstance(getString(R.string.main_sidemenu_tarot), url, 0, true, true));
	}
}
