/*
 * Process-wide access point to the app database through one DatabaseHelper. init must run once
 * with a Context before getInstance returns non-null. It adds, deletes, lists and checks
 * favorites, download history and search items. Favorites and downloads are counted per category
 * with raw GROUP BY queries that the two row mapper classes turn into items. SQLExceptions are
 * printed and swallowed, so a failed read returns null, false or an empty or partial list.
 */
package com.melravan.planet.db;

import android.content.Context;

import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;
import com.melravan.planet.fragment.favorite.domain.FavoriteDownloadItem;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
	/**
	 * Stays null until init runs. Later init calls keep the first instance and its helper.
	 */
	private static DatabaseManager instance;

	private DatabaseHelper         helper;

	private DatabaseManager(Context context) {
		this.helper = new DatabaseHelper(context);
	}

	private DatabaseHelper getHelper() {
		return helper;
	}

	public static DatabaseManager getInstance() {
		return instance;
	}

	public static void init(Context context) {
		if (null == instance) {
			instance = new DatabaseManager(context);
		}
	}

	/**
	 * 공통적인 add 함수 
	 */
	public void addData(Object obj) {
		// db에 add
		try {
			// Dispatches on the runtime type. An object of any other type, or null, is ignored
			// without error.
			if (obj instanceof FavoriteDatabaseObject) {
				FavoriteDatabaseObject favoriteDatabaseObject = (FavoriteDatabaseObject) obj;
				
				// Deleting and then creating replaces any row with the same number, so adding
				// twice keeps one row with the newer values. The two steps are not in one
				// transaction, so if create throws, the old row is already gone.
				if(isExistFavorite(favoriteDatabaseObject.getNo())) {
					deleteFavoriteByNo(favoriteDatabaseObject.getNo());
				}
				
				getHelper().getFavoriteDao().create(favoriteDatabaseObject);
			} else if (obj instanceof DownloadHistoryDatabaseObject) {
				DownloadHistoryDatabaseObject downloadHistoryDatabaseObject = (DownloadHistoryDatabaseObject) obj;
				
				if(isExistDownloadHistory(downloadHistoryDatabaseObject.getNo())) {
					deleteDownloadHistory(downloadHistoryDatabaseObject.getNo());
				}
				
				getHelper().getDownloadHistoryDao().create(downloadHistoryDatabaseObject);
			} else if (obj instanceof SearchItem) {
				
				SearchItem searchItem = (SearchItem) obj;
				getHelper().getSearchHistoryDao().create(searchItem);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 다운로드 히스토리 삭제
	 */
	public void deleteDownloadHistory(String id) {
		try {
			getHelper().getDownloadHistoryDao().deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 즐겨찾기 삭제
	 */
	public void deleteFavoriteByNo(String id) {
		try {
			getHelper().getFavoriteDao().deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 검색 목록 전체 삭제 
	 */
	public void deleteSearchHistoryAll() {
		try {
			// A DeleteBuilder with no where clause deletes every row in the search history table.
			DeleteBuilder<SearchItem, Long> db = getHelper().getSearchHistoryDao().deleteBuilder();
			db.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 다운로드 카테고리별 개수 
	 */
	public List<FavoriteDownloadItem> getDownloadGroupCount() {
		List<FavoriteDownloadItem> resultFavoiteGroups = new ArrayList<FavoriteDownloadItem>();

		try {
			// Each result row becomes a FavoriteDownloadItem of category and count. For example,
			// download rows with categories a, a and b give (a,2) and (b,1). Closing the results
			// releases the underlying cursor.
			GenericRawResults<FavoriteDownloadItem> rawResults = getHelper().getDownloadHistoryDao()
					.queryRaw("select category, count(*) as cnt from melravan_download_history group by category",
							new DownloadGroupCountMapper(this));
			for (FavoriteDownloadItem resultGroup : rawResults) {
				resultFavoiteGroups.add(resultGroup);
			}
			rawResults.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return resultFavoiteGroups;
	}
	
	/**
	 * 다운로드 카테고리별 목록
	 */
	public List<DownloadHistoryDatabaseObject> getDownloadHistoryListByCategory(String category) {
		// Stays null, not empty, if the query throws.
		List<DownloadHistoryDatabaseObject> resultList = null;
		
		try {
			resultList = getHelper().getDownloadHistoryDao()
					.queryForEq("category",	category);
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return resultList;
	}
	
	/**
	 * 즐겨찾기 카테고리별 개수 리스트 
	 */
	public List<FavoriteDownloadItem> getFavoriteGroupCount() {
		List<FavoriteDownloadItem> resultFavoiteGroups = new ArrayList<FavoriteDownloadItem>();

		try {
			// Same per-category count as for downloads, run against the favorite table.
			GenericRawResults<FavoriteDownloadItem> rawResults = getHelper().getFavoriteDao()
					.queryRaw("select category, count(*) as cnt from melravan_favorite_theme group by category",
							new FavoriteGroupCountMapper(this));
			for (FavoriteDownloadItem resultGroup : rawResults) {
				resultFavoiteGroups.add(resultGroup);
			}
			rawResults.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return resultFavoiteGroups;
	}
	
	/**
	 * 즐겨찾기 카틔고리별  정보 리스트 
	 */
	public List<FavoriteDatabaseObject> getFavoriteListByCategory(String category) {
		// Stays null, not empty, if the query throws.
		List<FavoriteDatabaseObject> resultList = null;
		
		try {
			resultList = getHelper().getFavoriteDao()
					.queryForEq("category",	category);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return resultList;
	}
	
	/**
	 * 검색 목록 
	 */
	public List<SearchItem> getSearchHistoryList(String keyword) {
		List<SearchItem> resultList = null;
		// A null keyword gives an empty list. An empty keyword gives the pattern "%%", which
		// matches every name.
		if(keyword == null) {
			// 키워드가 없으면 빈 리스트 
			resultList = new ArrayList<SearchItem>();
		} else {
			// 키워드가 포함된 검색 리스트 
			QueryBuilder<SearchItem, Long> qb = getHelper().getSearchHistoryDao().queryBuilder();
			Where<SearchItem, Long> where = qb.where();
			
			// In the format string, %% writes a literal percent sign, so the keyword "ab" becomes
			// the LIKE pattern "%ab%", a substring match on name.
			try {
				where.like("name", String.format("%%%s%%", keyword));
				PreparedQuery<SearchItem> preparedQurey = qb.prepare();
				resultList = getHelper().getSearchHistoryDao().query(preparedQurey);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return resultList;
	}
	
	/**
	 * 다운로드 목록에 있는지 여부. 
	 */
	public boolean isExistDownloadHistory(String no) {
		// false means either no such id or a failed query.
		boolean isExist = false;
		
		try {
			isExist = getHelper().getDownloadHistoryDao().idExists(no);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return isExist;
	}
	
	/**
	 * 즐겨찾기 목록에 있는지 여부
	 */
	public boolean isExistFavorite(String no) {
		boolean isExist = false;
		
		try {
			isExist = getHelper().getFavoriteDao().idExists(no); 
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return isExist;
	}

	/**
	 * 검색 목록에 있는지 여부
	 */
	public boolean isExistSearchHistory(String name) {
		boolean isExist = false;
		
		try {
			// Matches the name exactly, unlike the substring LIKE in getSearchHistoryList, and
			// loads every matching row only to test that there is at least one.
			if(getHelper().getSearchHistoryQueryBuilder().where().eq("name", name).query().size() > 0) {
				isExist = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return isExist;
	}
}
