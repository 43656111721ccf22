/*
 * Creates and migrates the app's SQLite schema by running the CREATE and DROP statements that each
 * table class exposes as static strings.
 */
package com.dranetro.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	/**
	 * Runs only when the database file has no schema yet. Each statement is a plain CREATE TABLE
	 * without IF NOT EXISTS, so it would fail on a table that already exists.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(FavoriteJobTable.createTableSql);
		db.execSQL(JobSearchDb.createTableSql);
		db.execSQL(ViewedJobsTable.createTableSql);
		db.execSQL(JobSearchCountTable.createTableSql);
	}
	/**
	 * Any version change discards all stored favorites, searches, counts and viewed jobs. It drops
	 * the four current tables and four older table names, then recreates the schema. The drops
	 * must come first, because onCreate cannot create over an existing table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(FavoriteJobTable.dropTableSql);
		db.execSQL(JobSearchDb.dropTableSql);
		db.execSQL(ViewedJobsTable.dropTableSql);
		db.execSQL(JobSearchCountTable.dropTableSql);

		db.execSQL("DROP TABLE IF EXISTS favorite_job");
		db.execSQL("DROP TABLE IF EXISTS job_count");
		db.execSQL("DROP TABLE IF EXISTS search_criteria");
		db.execSQL("DROP TABLE IF EXISTS recently_viwed");

		// Recreate the dropped tables
		onCreate(db);
	}	
}
