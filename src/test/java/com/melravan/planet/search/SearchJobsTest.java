/*
 * Opens list screens from a started MainActivity, types into their SearchDialog and confirms. It
 * then checks the search history stored in DatabaseManager, the suggestion adapter and the result
 * screens. search and confirm are split so a test can inspect the dialog first, or confirm through
 * the keyboard's search action instead. results waits for the result grid's adapter. start
 * discards activities queued during app start, so later checks see only those the tests trigger.
 */
package com.melravan.planet.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.fragment.artistgallery.ArtistGalleryFragment;
import com.melravan.planet.fragment.theme.ThemeDetailFragment;
import com.melravan.planet.fragment.theme.ThemeListFragment;
import com.melravan.planet.widget.dialog.search.SearchDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search jobs: the search dialog of a list and the results it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

	private MainActivity main;

	@Before
	public void start() throws Exception {
		AppHarness.phone();
		main = AppHarness.start();
		// Drains what app start queued, so the banner check later sees only the activity a tap
		// starts.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
	}

	/** The GO SMS list, from the home screen's "more" button and its category dialog. */
	private void goSmsList() {
		// The more button opens the category dialog, whose button leads to the theme list.
		main.findViewById(R.id.fragment_home_btn_etc).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.fragment_home_category_dialog_btn_gosms).performClick();
		AppHarness.pump(() -> AppHarness.top(main) instanceof ThemeListFragment, 10000);
	}

	/** The search dialog of the screen's search button, with the text typed in. */
	private SearchDialog search(int button, String text) {
		// Waits for the screen's search button, then takes the dialog it shows as the latest one.
		AppHarness.await(main, button).performClick();
		SearchDialog dialog = (SearchDialog) ShadowDialog.getLatestDialog();
		dialog.getSearchTextView().setText(text);
		return dialog;
	}

	private static void confirm(SearchDialog dialog) {
		dialog.findViewById(R.id.dialog_search_top_navi_btn_search).performClick();
	}

	/** The results, once they arrived. */
	private RecyclerView results() {
		RecyclerView grid = (RecyclerView) AppHarness.await(main, R.id.fragment_search_result_theme_gridview);
		AppHarness.pump(() -> grid.getAdapter() != null, 10000);
		return grid;
	}

	@Test
	public void theDialogSuggestsStoredTermsStoresConfirmedOnesAndClears() {
		goSmsList();
		SearchDialog dialog = search(R.id.fragment_theme_top_navi_btn_search, "Mint");
		// No terms are stored yet, so there are no suggestions.
		assertEquals(0, dialog.getSearchTextView().getAdapter().getCount());
		confirm(dialog);
		assertTrue(DatabaseManager.getInstance().isExistSearchHistory("Mint"));
		results();
		main.onBackPressed();
		// Confirming through the keyboard's search action stores the term too.
		search(R.id.fragment_theme_top_navi_btn_search, "Rose").getSearchTextView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(DatabaseManager.getInstance().isExistSearchHistory("Rose"));
		results();
		main.onBackPressed();

		dialog = search(R.id.fragment_theme_top_navi_btn_search, "");
		// With an empty query, the suggestions hold both stored terms plus one more entry, three
		// in all.
		assertEquals(3, dialog.getSearchTextView().getAdapter().getCount());
		// Filtering by "in" keeps Mint but not Rose, and the extra entry follows the matches as a
		// null item.
		dialog.getSearchTextView().setText("in");
		ListAdapter suggestions = dialog.getSearchTextView().getAdapter();
		assertEquals(2, suggestions.getCount());
		assertEquals("Mint", suggestions.getItem(0));
		assertNull(suggestions.getItem(1));
		// Clicking the null entry's view clears the whole history.
		suggestions.getView(1, null, null).performClick();
		assertEquals(0, DatabaseManager.getInstance().getSearchHistoryList("").size());
		dialog.getSearchTextView().setText("i");
		// With no terms left, no entry shows at all, not even the clearing one.
		assertEquals(0, dialog.getSearchTextView().getAdapter().getCount());
	}

	@Test
	public void resultsArePerCategoryWithAdsAndOpenDetails() {
		goSmsList();
		confirm(search(R.id.fragment_theme_top_navi_btn_search, "sms"));
		RecyclerView grid = results();
		assertEquals("GO SMS 테마", ((TextView) AppHarness.await(main, R.id.fragment_search_result_theme_top_navi_title)).getText());
		// The query gives six cells. Cell 5 is an ad whose tap starts an activity for its banner
		// link.
		assertEquals(6, grid.getAdapter().getItemCount());
		AppHarness.row(main, R.id.fragment_search_result_theme_gridview, 5, R.id.fragment_theme_general_imageview).performClick();
		AppHarness.pump(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
		assertEquals("http://example.com/banner/11", shadowOf(main).getNextStartedActivity().getDataString());
		// The first cell opens theme no. 130.
		AppHarness.row(main, R.id.fragment_search_result_theme_gridview, 0, R.id.fragment_theme_general_imageview).performClick();
		AppHarness.pump(() -> AppHarness.top(main) instanceof ThemeDetailFragment, 10000);
		assertEquals("130", AppHarness.top(main).getArguments().getString("no"));

		// The artist screen has its own search button. Its results list artists, and tapping the
		// first opens the gallery.
		main.showArtistAllFragment();
		confirm(search(R.id.fragment_artist_all_top_navi_btn_search, "pastel"));
		TextView name = (TextView) AppHarness.row(main, R.id.fragment_search_result_artist_listview, 0, R.id.fragment_artist_all_listitem_profile_id);
		assertEquals("Mira", name.getText());
		AppHarness.row(main, R.id.fragment_search_result_artist_listview, 0, R.id.fragment_artist_all_listitem).performClick();
		AppHarness.pump(() -> AppHarness.top(main) instanceof ArtistGalleryFragment, 10000);
	}

	@Test
	public void aSearchThatFindsNothingSaysSoAndGoesBackToTheList() {
		goSmsList();
		// A query with no matches shows the no-results toast, then leaves for the theme list
		// again.
		confirm(search(R.id.fragment_theme_top_navi_btn_search, "zebra"));
		AppHarness.pump(() -> "검색 결과가 없습니다.".equals(ShadowToast.getTextOfLatestToast()), 10000);
		AppHarness.pump(() -> AppHarness.top(main) instanceof ThemeListFragment, 10000);
	}
}
