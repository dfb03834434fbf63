/*
 * Drives the favourites and download-history screens of a started MainActivity through the side
 * menu, the category lists and the detail screens. It checks both what DatabaseManager stores and
 * what the rows and button backgrounds show. favour seeds favourites straight into the database,
 * so each test sets its rows before opening a screen. mark reads which drawable a button was built
 * from, which is how the set and unset states are told apart. notificationDialog assumes the
 * notification category is the first favourites row, so callers remove other favourites first.
 */
package com.melravan.planet.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;
import com.melravan.planet.fragment.favorite.FavoriteListFragment;
import com.melravan.planet.fragment.theme.ThemeDetailFragment;
import com.melravan.planet.util.download.DownloadStorageUtil;
import com.melravan.planet.util.download.NotificationDownloadDialog;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The favourites and download-history jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobsTest {

	private MainActivity main;

	@Before
	public void start() throws Exception {
		AppHarness.phone();
		main = AppHarness.start();
	}

	/** Side-menu item: 0 downloads, 1 favourites. */
	private void sideMenu(int position) {
		// Opens the sliding menu first so its list rows exist to be clicked; the position doubles
		// as the row id passed with the click.
		main.getSlidingMenu().toggle();
		ListView menu = (ListView) main.getSlidingMenu().getMenu().findViewById(R.id.main_sidemenu_list);
		menu.performItemClick(menu.getChildAt(position), position, position);
		// Leaves time for the fragment switch before the caller reads the new screen.
		AppHarness.settle(200);
	}

	private String categoryRow(int position) {
		// Joins a row's title and count with a space, so a category holding two favourites reads
		// as its title followed by " 2".
		return ((TextView) AppHarness.row(main, R.id.fragment_favorite_listview, position, R.id.fragment_favorite_listitem_title)).getText()
				+ " " + ((TextView) AppHarness.row(main, R.id.fragment_favorite_listview, position, R.id.fragment_favorite_listitem_count)).getText();
	}

	private static void favour(String no, String category) {
		// Only the number and category are set; the subject and other fields stay unset.
		FavoriteDatabaseObject f = new FavoriteDatabaseObject();
		f.setNo(no);
		f.setCategory(category);
		DatabaseManager.getInstance().addData(f);
	}

	private static int mark(View v) {
		// The resource id the view's background was created from, so a state swap shows as a
		// different R.drawable id.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** The favourite button of the detail opened, once the detail arrived. */
	private View favouriteButton() {
		View button = AppHarness.await(main, R.id.fragment_theme_detail_btn_favorite);
		// Waits up to ten seconds for a click listener, taken here as the sign that the detail's
		// data has arrived.
		AppHarness.pump(button::hasOnClickListeners, 10000);
		return button;
	}

	/** The notification sound dialog, from the favourites of that category. */
	private NotificationDownloadDialog notificationDialog() {
		// Seeds favourite 145 in the notification category, then opens that category's first row
		// and the first sound in it.
		favour("145", "notification");
		sideMenu(1);
		AppHarness.row(main, R.id.fragment_favorite_listview, 0, R.id.fragment_favorite_listitem_area).performClick();
		AppHarness.row(main, R.id.fragment_favorite_detail_notification_listview, 0, R.id.fragment_notification_image_area).performClick();
		// Tapping the sound shows the dialog, so it is the latest one.
		return (NotificationDownloadDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void favouritesAndDownloadsCountPerCategory() {
		// Two favourites in one category and one in another. The single-favourite category then
		// lists first, so row order does not follow insertion.
		favour("101", "kakaotalk");
		favour("102", "kakaotalk");
		favour("137", "background");
		sideMenu(1);
		assertEquals("찜 목록", ((TextView) AppHarness.await(main, R.id.fragment_favorite_top_navi_title)).getText());
		assertEquals("배경화면 1", categoryRow(0));
		assertEquals("카카오톡 테마 2", categoryRow(1));

		sideMenu(0);
		assertEquals("다운로드 목록", ((TextView) AppHarness.await(main, R.id.fragment_favorite_top_navi_title)).getText());
		// Nothing was downloaded, so the downloads screen shows its empty area.
		assertEquals(View.VISIBLE, AppHarness.top(main).getView().findViewById(R.id.fragment_favorite_empty_area).getVisibility());
	}

	@Test
	public void aCategorysFavouritesComeFromTheServerAndOpenTheirDetail() {
		favour("101", "kakaotalk");
		favour("102", "kakaotalk");
		sideMenu(1);
		AppHarness.row(main, R.id.fragment_favorite_listview, 0, R.id.fragment_favorite_listitem_area).performClick();
		RecyclerView grid = (RecyclerView) AppHarness.await(main, R.id.fragment_favorite_detail_theme_gridview);
		// The grid fills only after the server answers; both stored numbers must come back as
		// cells.
		AppHarness.pump(() -> grid.getAdapter() != null, 10000);
		assertEquals(2, grid.getAdapter().getItemCount());
		assertEquals("카카오톡 테마", ((TextView) AppHarness.await(main, R.id.fragment_favorite_detail_theme_top_navi_title)).getText());
		// The second cell opens no. 101, the first one stored, so the grid lists 102 ahead of it.
		AppHarness.row(main, R.id.fragment_favorite_detail_theme_gridview, 1, R.id.fragment_theme_general_imageview).performClick();
		AppHarness.pump(() -> AppHarness.top(main) instanceof ThemeDetailFragment, 10000);
		assertEquals("101", AppHarness.top(main).getArguments().getString("no"));
	}

	@Test
	public void favouriteTogglesInDetailListAndDialog() {
		main.showThemeListFragment("kakaotalk");
		// Row 1 of this list is no. 102, as the later database checks show.
		AppHarness.row(main, R.id.fragment_theme_general_listview, 1, R.id.fragment_theme_general_imageview).performClick();
		View button = favouriteButton();
		// Before the click the button shows the unset drawable. The click swaps it and stores the
		// favourite with a subject taken from the detail.
		assertEquals(R.drawable.btn_download_favorite, mark(button));
		button.performClick();
		assertEquals(R.drawable.btn_download_favorited, mark(button));
		assertEquals("Simple KakaoTalk", DatabaseManager.getInstance().getFavoriteListByCategory("kakaotalk").get(0).getSubject());

		// the list's long press removes the stored favourite; the next adds it again as the list's row
		main.onBackPressed();
		View item = AppHarness.row(main, R.id.fragment_theme_general_listview, 1, R.id.fragment_theme_general_imageview);
		View icon = AppHarness.row(main, R.id.fragment_theme_general_listview, 1, R.id.fragment_theme_general_icon_favorite);
		// Three long presses on the same row: remove, add, remove.
		item.performLongClick();
		assertFalse(DatabaseManager.getInstance().isExistFavorite("102"));
		assertEquals(View.GONE, icon.getVisibility());
		item.performLongClick();
		List<FavoriteDatabaseObject> rows = DatabaseManager.getInstance().getFavoriteListByCategory("kakaotalk");
		assertEquals(1, rows.size());
		// A favourite added by long press has no subject, unlike the one saved from the detail.
		assertNull(rows.get(0).getSubject());
		assertEquals(View.VISIBLE, icon.getVisibility());
		item.performLongClick(); // removed again, so the favourites below hold notification sounds only

		Dialog dialog = notificationDialog();
		View star = dialog.findViewById(R.id.dialog_notification_download_favorite);
		// 145 is already a favourite, so the star starts in its set state; clicking it removes the
		// row.
		assertEquals(R.drawable.btn_favorite_p, mark(star));
		star.performClick();
		assertEquals(R.drawable.btn_favorite_n, mark(star));
		assertFalse(DatabaseManager.getInstance().isExistFavorite("145"));
	}

	@Test
	public void aDownloadWritesItsHistoryRowAndTheDownloadsCountIt() {
		Dialog dialog = notificationDialog();
		// Save downloads the sound into the notification folder as r.mp3, and the wait ends at the
		// completion toast.
		dialog.findViewById(R.id.dialog_notification_download_save).performClick();
		AppHarness.pump(() -> "다운로드가 완료되었습니다.".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertTrue(new File(DownloadStorageUtil.getFilePath(main, "notification", "r.mp3")).length() > 0);
		// The dialog is closed so the side menu can be reached.
		dialog.findViewById(R.id.dialog_notification_download_close).performClick();
		sideMenu(0);
		// The downloads list now counts one sound in its category.
		assertEquals("알림음 1", categoryRow(0));
	}

	@Test
	public void removingTheLastFavouriteOfACategoryLeavesItsScreenForTheList() {
		favour("101", "kakaotalk");
		favour("145", "notification");
		sideMenu(1);
		// Row 0 is the theme category here; its only favourite, 101, is opened and unset from its
		// detail.
		AppHarness.row(main, R.id.fragment_favorite_listview, 0, R.id.fragment_favorite_listitem_area).performClick();
		AppHarness.row(main, R.id.fragment_favorite_detail_theme_gridview, 0, R.id.fragment_theme_general_imageview).performClick();
		favouriteButton().performClick();
		// Going back skips the emptied category's screen and lands on the favourites list, which
		// now holds only the notification category.
		main.onBackPressed();
		AppHarness.pump(() -> AppHarness.top(main) instanceof FavoriteListFragment, 10000);
		assertEquals("알림음 1", categoryRow(0));
		assertEquals(1, ((RecyclerView) AppHarness.await(main, R.id.fragment_favorite_listview)).getAdapter().getItemCount());
	}
}
