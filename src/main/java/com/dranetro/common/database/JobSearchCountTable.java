/*
 * Keeps one cached result count per search key, so that a repeated search can look up its earlier
 * count and date. insertSearchCount writes or overwrites the row for a key, and findSearchCount
 * returns it wrapped in a CountRecord whose hasCount flag says whether a row was found. Like the
 * other table classes, it is a lazily created singleton that works through the SQLiteOpenHelper
 * each caller passes in.
 */
package com.dranetro.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranetro.common.search.CountRecord;

public class JobSearchCountTable {

	public static JobSearchCountTable instance;

	public static String tableName="jobSearchCountTbl";
	public static String noKeywords = "No keywords";
	/**
	 * Stored as the search_date when a record has a null date.
	 */
	public static String noDate="No date";
	
	public static final JobSearchCountTable getInstance()
	{
		if( instance==null )
		{
			instance = new JobSearchCountTable();
		}
		return instance;
	}
	
	public static class JobSearchCountColumns
	{
		public static String rowId = "_id";
	 
		public static String searchKey = "search_key";
		public static String count = "_count";
		public static String searchDate = "search_date";
	}
	
	/**
	 * search_key is unique with REPLACE, so each key holds at most one row. A new save for a key
	 * replaces its old count and date and gives the row a larger _id.
	 */
	public static String createTableSql =
		"CREATE TABLE "
	+tableName
	+"("
	+JobSearchCountColumns.rowId+" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
	+JobSearchCountColumns.count+" INTEGER, "
	+JobSearchCountColumns.searchDate+" TEXT, "
	+JobSearchCountColumns.searchKey+" TEXT, "
	+" UNIQUE ("+JobSearchCountColumns.searchKey+") ON CONFLICT REPLACE"
	+");";
	
	public static String selectAllSql = "SELECT * FROM "+tableName;
	/**
	 * Because _id only grows, this returns the five rows saved most recently.
	 */
	public static String selectRecentSql = "SELECT * FROM "+tableName+" ORDER BY "+JobSearchCountColumns.rowId+" DESC LIMIT 5";
	public static String deleteAllSql = "DELETE FROM "+tableName+" WHERE 1";
	public static String dropTableSql="DROP TABLE IF EXISTS "+tableName;
	
	/**
	 * Returns the row id of the written row, or -1 when the record is null, the database is
	 * unavailable, or the write fails.
	 */
	public long insertSearchCount( SQLiteOpenHelper helper, CountRecord rec )
	{
		long result = -1;
		if( rec!=null )
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			if( db!=null )
			{
				ContentValues values = new ContentValues();
				values.put(JobSearchCountColumns.searchKey, rec.getKey());
				// A null date is saved as noDate, so findSearchCount reads back "No date" rather
				// than null.
				if( rec.getDate()!=null )
				{
					values.put(JobSearchCountColumns.searchDate, rec.getDate());
				}else{
					values.put(JobSearchCountColumns.searchDate, noDate);
				}
				values.put(JobSearchCountColumns.count, rec.getCount());
				// CONFLICT_REPLACE at the call also matches the table's own UNIQUE rule. Saving
				// key "nurse" with count 40 and then with count 55 leaves a single row holding 55.
				result = db.insertWithOnConflict(tableName, null, values,SQLiteDatabase.CONFLICT_REPLACE);				
			}
		}
		return result;
	}
	
	/**
	 * Never returns null. hasCount is set to true on a hit and to false on a miss. On an exception
	 * it is not set at all, and that also happens when the key is null or empty.
	 */
	public CountRecord findSearchCount( SQLiteOpenHelper helper, String searchKey )
	{
		Cursor c = null;
		CountRecord rec;
		
		// A null or empty key returns a new CountRecord without opening the database.
		if( searchKey!=null && !searchKey.equalsIgnoreCase("") )
		{
			SQLiteDatabase db = helper.getReadableDatabase(); 
			rec = new CountRecord();
			
			try{
				// The ordering by _count only decides which row is read first. The unique key lets
				// at most one row match.
				c = db.query(tableName, new String[]{JobSearchCountColumns.count,JobSearchCountColumns.searchDate},
							JobSearchCountColumns.searchKey+"=?",
							new String[]{searchKey},
							null,
							null,
							"_count DESC");
				if( c!=null )
				{
					if( c.moveToFirst() )
					{
						rec.setCount(c.getInt(c.getColumnIndex(JobSearchCountColumns.count)));
						rec.setDate(c.getString(c.getColumnIndex(JobSearchCountColumns.searchDate)));
						rec.setKey(searchKey);
						rec.setHasCount(true);
					}else{
						// No row exists for the key, so the record returns with no count, date or
						// key filled in.
						rec.setHasCount(false);
					}
				}				
			} catch(Exception ex ){
				ex.printStackTrace();
			} finally{
				if( c!=null )
					c.close();
			}
		}else{
			// No flag or field is set here, so callers see the defaults of a fresh CountRecord.
			rec = new CountRecord();
		}	
		return rec;
	}
}
