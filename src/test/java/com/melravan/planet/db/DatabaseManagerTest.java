package com.melravan.planet.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melravan.planet.db.domain.FavoriteDatabaseObject;
import com.melravan.planet.fragment.favorite.domain.FavoriteDownloadItem;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database of favourites and search history (melravan.db), through DatabaseManager. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

	private DatabaseManager db;

	@Before
	public void setUp() throws Exception {
		Field instance = DatabaseManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		DatabaseManager.init(RuntimeEnvironment.getApplication());
		db = DatabaseManager.getInstance();
	}

	private static FavoriteDatabaseObject favorite(String no, String category, String subject) {
		FavoriteDatabaseObject f = new FavoriteDatabaseObject();
		f.setNo(no);
		f.setCategory(category);
		f.setSubject(subject);
		return f;
	}

	@Test
	public void favouritesAreCountedPerCategoryAndAReAddReplacesTheRow() {
		db.addData(favorite("1", "kakaotalk", "a"));
		db.addData(favorite("2", "kakaotalk", "b"));
		db.addData(favorite("3", "ringtone", "c"));
		db.addData(favorite("2", "kakaotalk", "b2"));

		Map<String, Integer> counts = new HashMap<String, Integer>();
		for (FavoriteDownloadItem item : db.getFavoriteGroupCount()) {
			counts.put(item.getCategory(), item.getCount());
		}
		assertEquals(Integer.valueOf(2), counts.get("kakaotalk"));
		assertEquals(Integer.valueOf(1), counts.get("ringtone"));

		List<FavoriteDatabaseObject> talk = db.getFavoriteListByCategory("kakaotalk");
		assertEquals(2, talk.size());
		for (FavoriteDatabaseObject f : talk) {
			if ("2".equals(f.getNo())) assertEquals("b2", f.getSubject());
		}

		db.deleteFavoriteByNo("1");
		assertFalse(db.isExistFavorite("1"));
		assertTrue(db.isExistFavorite("2"));
		assertEquals(1, db.getFavoriteListByCategory("kakaotalk").size());
	}

	@Test
	public void searchHistoryMatchesPartOfANameAndClears() {
		db.addData(new SearchItem("blue sky"));
		db.addData(new SearchItem("red"));

		assertEquals(1, db.getSearchHistoryList("sky").size());
		assertEquals(2, db.getSearchHistoryList("").size());
		assertTrue(db.isExistSearchHistory("red"));

		db.deleteSearchHistoryAll();
		assertEquals(0, db.getSearchHistoryList("").size());
	}
}
