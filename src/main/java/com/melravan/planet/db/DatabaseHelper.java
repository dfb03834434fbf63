/*
 * ORMLite open helper for the SQLite file melravan.db at schema version 1. The first open creates
 * tables for favorites, download history and search items. It hands out a DAO and a query builder
 * for each table, and creates each DAO on first use. DAO getters print an SQLException and return
 * null; query builder getters return null on any exception. Callers must therefore be ready for
 * null.
 */
package com.melravan.planet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME    = "melravan.db";
	/**
	 * Raising this number makes the next open call onUpgrade with the old and new versions.
	 */
	private static final int    DATABASE_VERSION = 1;

	private Context             context;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	private Dao<FavoriteDatabaseObject, String>        favoriteDao        = null;
	private Dao<DownloadHistoryDatabaseObject, String> downloadHistoryDao = null;
	/**
	 * Search items use Long ids; favorites and download history use String ids.
	 */
	private Dao<SearchItem, Long>        searchHistoryDao = null;

	public Dao<DownloadHistoryDatabaseObject, String> getDownloadHistoryDao() {
		// The DAO is cached after the first success. A failed getDao leaves the field null, so the
		// next call tries again.
		if (null == downloadHistoryDao) {
			try {
				downloadHistoryDao = getDao(DownloadHistoryDatabaseObject.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return downloadHistoryDao;
	}

	public QueryBuilder<DownloadHistoryDatabaseObject, String> getDownloadHistoryQueryBuilder() {
		try {
			// The getter is called twice, and the second call returns the cached DAO.
			if (getDownloadHistoryDao() != null) {
				return getDownloadHistoryDao().queryBuilder();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public Dao<FavoriteDatabaseObject, String> getFavoriteDao() {
		if (null == favoriteDao) {
			try {
				favoriteDao = getDao(FavoriteDatabaseObject.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return favoriteDao;
	}

	/**
	 * Same pattern as the download history builder: returns null if the DAO is null or building
	 * the query throws.
	 */
	public QueryBuilder<FavoriteDatabaseObject, String> getFavoriteQueryBuilder() {
		try {
			if (getFavoriteDao() != null) {
				return getFavoriteDao().queryBuilder();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public Dao<SearchItem, Long> getSearchHistoryDao() {
		if (null == searchHistoryDao) {
			try {
				searchHistoryDao = getDao(SearchItem.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return searchHistoryDao;
	}


	/**
	 * Same pattern for search history: returns null if the DAO is null or building the query
	 * throws.
	 */
	public QueryBuilder<SearchItem, Long> getSearchHistoryQueryBuilder() {
		try {
			if (getSearchHistoryDao() != null) {
				return getSearchHistoryDao().queryBuilder();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		// An android.database.SQLException or ORMLite's java.sql.SQLException aborts opening by
		// rethrowing, so creation is tried again on the next open.
		try {
			// favorite 목록
			TableUtils.createTable(connectionSource, FavoriteDatabaseObject.class);
			// download history 목록
			TableUtils.createTable(connectionSource, DownloadHistoryDatabaseObject.class);
			// 검색 히스토리
			TableUtils.createTable(connectionSource, SearchItem.class);
		} catch (android.database.SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			throw new RuntimeException(e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Statements in this list run in order. The first android.database.SQLException is logged
		// and rethrown, which aborts the upgrade.
		List<String> allSql = new ArrayList<String>();
		try {
			for (String sql : allSql) {
				db.execSQL(sql);
			}
		} catch (android.database.SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "exception during onUpgrade", e);
			throw new RuntimeException(e);
		}
	}
}
