/*
 * Stores job postings as rows of one SQLite table and reads them back. A single shared instance is
 * created on demand, and each public method takes an SQLiteOpenHelper and gets the database from
 * it on every call. Writes go through fillValues, which turns a posting into ContentValues:
 * missing text becomes "" and numbers become decimal strings. Reads go through readRecord, which
 * rebuilds a posting one column at a time, with "" or 0 when a value is missing or cannot be
 * parsed. The job ID column is unique with ON CONFLICT REPLACE, so storing a posting whose ID is
 * already present replaces the old row rather than adding a second one.
 */
package com.dranetro.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

import java.util.ArrayList;

public class ViewedJobsTable {

    /**
     * Null until the first getInstance call; after that it holds the one shared instance.
     */
    public static ViewedJobsTable instance;
    public static String tableName = "viewedDataTbl";
    public static String noKeywordsLabel = "No keywords";
    /**
     * Only positions and _kwr are INTEGER columns; latitude, longitude, salaries and score are
     * TEXT holding decimal strings. The unique key is job_ID alone, so two postings with the same
     * ID but different sources replace each other. Because REPLACE deletes the old row and inserts
     * a new one, the replaced posting gets a fresh, higher _id.
     */
    public static String createTableSql = "CREATE TABLE "+ ViewedJobsTable.tableName
            +"("+ Columns.idColumn +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + Columns.latColumn +" TEXT, "+ Columns.lngColumn +" TEXT, "+ Columns.stateColumn
            +" TEXT, "+ Columns.cityColumn +" TEXT, "+ Columns.zipColumn +" TEXT, "
            + Columns.minSalaryColumn +" TEXT, "+ Columns.maxSalaryColumn +" TEXT, "
            + Columns.salDescColumn +" TEXT, "+ Columns.jobTitleColumn +" TEXT, "
            + Columns.jobEmplColumn +" TEXT, "+ Columns.postDateColumn +" TEXT, "
            + Columns.onetCodeListColumn +" TEXT, "+ Columns.hoursColumn +" TEXT, "
            + Columns.positionsColumn +" INTEGER, "+ Columns.jobScoreColumn +" TEXT, "
            + Columns.statusColumn +" TEXT, "+ Columns.kwrColumn +" INTEGER, "
            + Columns.keywordsColumn +" TEXT, "+ Columns.andOrExactColumn +" TEXT, "
            + Columns.jobSourceColumn +" TEXT, "+ Columns.jobIdColumn +" TEXT, "
            + " UNIQUE ("+ Columns.jobIdColumn +") ON CONFLICT REPLACE);";
    /**
     * Has no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    public static String selectAllSql = "SELECT * FROM " + ViewedJobsTable.tableName;
    /**
     * Sorts by the AUTOINCREMENT key from highest to lowest, so rows inserted or replaced last
     * come first, capped at 20 rows.
     */
    public static String selectRecentSql = "SELECT * FROM " + ViewedJobsTable.tableName + " ORDER BY " +
            Columns.idColumn + " DESC LIMIT 20";
    public static String deleteAllSql = "DELETE FROM " + ViewedJobsTable.tableName;
    /**
     * IF EXISTS means this raises no error when the table has not been created yet.
     */
    public static String dropTableSql = "DROP TABLE IF EXISTS " + ViewedJobsTable.tableName;


    /**
     * Every field of the class is static, so any instance behaves the same; this only avoids
     * creating more than one during normal use.
     */
    public static final ViewedJobsTable getInstance() {
        if (instance == null)
            instance = new ViewedJobsTable();
        return instance;
    }

    /**
     * Reads only the row the cursor is on and never moves the cursor. Each column is first checked
     * with getColumnIndex, so a cursor that selects only some columns still works and the absent
     * fields get defaults. Text columns that are absent or SQL NULL become "", and the method
     * never returns null.
     */
    private JobPosting readRecord(Cursor cursor) {
        JobPosting jobPosting = new JobPosting();

        if (cursor.getColumnIndex(Columns.jobSourceColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.jobSourceColumn)) != null) {
            jobPosting.setSource(cursor.getString(cursor.getColumnIndex(Columns.jobSourceColumn)));
        } else {
            jobPosting.setSource("");
        }

        if (cursor.getColumnIndex(Columns.jobIdColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.jobIdColumn)) != null) {
            jobPosting.setJobId(cursor.getString(cursor.getColumnIndex(Columns.jobIdColumn)));
        } else {
            jobPosting.setJobId("");
        }

        // Latitude and longitude are set only as a pair, and only when both strings are non-blank.
        // If either fails to parse, both fall back to 0. For example, lat "41.5" with lng "abc"
        // yields 0 and 0, even though the latitude was valid.
        if (cursor.getColumnIndex(Columns.latColumn) != -1 && cursor.getColumnIndex(Columns.lngColumn) != -1) {
            String latStr = cursor.getString(cursor.getColumnIndex(Columns.latColumn));
            String lngStr = cursor.getString(cursor.getColumnIndex(Columns.lngColumn));
            if (latStr != null && !"".equals(latStr.trim()) && lngStr != null && !"".equals(lngStr.trim())) {
                Float lat;
                Float lng;
                try {
                    lat = Float.valueOf(latStr);
                    lng = Float.valueOf(lngStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    lat = 0f;
                    lng = 0f;
                }
                jobPosting.setLatitude(lat);
                jobPosting.setLongitude(lng);
            }
        }

        if (cursor.getColumnIndex(Columns.cityColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.cityColumn)) != null) {
            jobPosting.setCity(cursor.getString(cursor.getColumnIndex(Columns.cityColumn)));
        } else {
            jobPosting.setCity("");
        }

        if (cursor.getColumnIndex(Columns.stateColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.stateColumn)) != null) {
            jobPosting.setState(cursor.getString(cursor.getColumnIndex(Columns.stateColumn)));
        } else {
            jobPosting.setState("");
        }

        if (cursor.getColumnIndex(Columns.zipColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.zipColumn)) != null) {
            jobPosting.setZip(cursor.getString(cursor.getColumnIndex(Columns.zipColumn)));
        } else {
            jobPosting.setZip("");
        }

        // A blank or missing value leaves the setter uncalled, so the posting keeps whatever
        // default JobPosting gives it. A value that cannot be parsed stores 0. For example,
        // "12.50" gives 12.5f, while "$12" throws NumberFormatException and gives 0f.
        if (cursor.getColumnIndex(Columns.maxSalaryColumn) != -1) {
            String maxSalStr = cursor.getString(cursor.getColumnIndex(Columns.maxSalaryColumn));
            if (maxSalStr != null && !"".equals(maxSalStr.trim())) {
                Float f = 0f;
                try {
                    f = Float.valueOf(maxSalStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                jobPosting.setMaxSalary(f);
            }
        }

        // Follows the same rules as the maximum salary: blank means not set, and an unparsable
        // value becomes 0.
        if (cursor.getColumnIndex(Columns.minSalaryColumn) != -1) {
            String minSalStr = cursor.getString(cursor.getColumnIndex(Columns.minSalaryColumn));
            if (minSalStr != null && !"".equals(minSalStr.trim())) {
                Float f = 0f;
                try {
                    f = Float.valueOf(minSalStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                jobPosting.setMinSalary(f);
            }
        }

        if (cursor.getColumnIndex(Columns.salDescColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.salDescColumn)) != null) {
            jobPosting.setSalaryUnit(cursor.getString(cursor.getColumnIndex(Columns.salDescColumn)));
        } else {
            jobPosting.setSalaryUnit("");
        }

        if (cursor.getColumnIndex(Columns.jobTitleColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.jobTitleColumn)) != null) {
            jobPosting.setJobTitle(cursor.getString(cursor.getColumnIndex(Columns.jobTitleColumn)));
        } else {
            jobPosting.setJobTitle("");
        }

        if (cursor.getColumnIndex(Columns.jobEmplColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.jobEmplColumn)) != null) {
            jobPosting.setEmployer(cursor.getString(cursor.getColumnIndex(Columns.jobEmplColumn)));
        } else {
            jobPosting.setEmployer("");
        }

        if (cursor.getColumnIndex(Columns.postDateColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.postDateColumn)) != null) {
            jobPosting.setPostDate(cursor.getString(cursor.getColumnIndex(Columns.postDateColumn)));
        } else {
            jobPosting.setPostDate("");
        }

        if (cursor.getColumnIndex(Columns.onetCodeListColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.onetCodeListColumn)) != null) {
            jobPosting.setOnetCode(cursor.getString(cursor.getColumnIndex(Columns.onetCodeListColumn)));
        } else {
            jobPosting.setOnetCode("");
        }

        if (cursor.getColumnIndex(Columns.hoursColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.hoursColumn)) != null) {
            jobPosting.setHours(cursor.getString(cursor.getColumnIndex(Columns.hoursColumn)));
        } else {
            jobPosting.setHours("");
        }

        // Unlike the text columns, this value is not checked for SQL NULL before getInt is called.
        if (cursor.getColumnIndex(Columns.positionsColumn) != -1) {
            jobPosting.setPositions(cursor.getInt(cursor.getColumnIndex(Columns.positionsColumn)));
        }

        // A blank score is left unset, and a score that does not parse is stored as 0, the same as
        // the salary columns.
        if (cursor.getColumnIndex(Columns.jobScoreColumn) != -1) {
            String scoreStr = cursor.getString(cursor.getColumnIndex(Columns.jobScoreColumn));
            if (scoreStr != null && !"".equals(scoreStr.trim())) {
                Float f = 0f;
                try {
                    f = Float.valueOf(scoreStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                jobPosting.setJobScore(f);
            }
        }

        if (cursor.getColumnIndex(Columns.statusColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.statusColumn)) != null) {
            jobPosting.setStatus(cursor.getString(cursor.getColumnIndex(Columns.statusColumn)));
        } else {
            jobPosting.setStatus("");
        }

        // Read with getInt and no NULL check, like positions.
        if (cursor.getColumnIndex(Columns.kwrColumn) != -1) {
            jobPosting.setKeywordRank(cursor.getInt(cursor.getColumnIndex(Columns.kwrColumn)));
        }

        if (cursor.getColumnIndex(Columns.keywordsColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.keywordsColumn)) != null) {
            jobPosting.setKeywords(cursor.getString(cursor.getColumnIndex(Columns.keywordsColumn)));
        } else {
            jobPosting.setKeywords("");
        }

        if (cursor.getColumnIndex(Columns.andOrExactColumn) != -1 && cursor.getString(cursor.getColumnIndex(Columns.andOrExactColumn)) != null) {
            jobPosting.setAndOrExact(cursor.getString(cursor.getColumnIndex(Columns.andOrExactColumn)));
        } else {
            jobPosting.setAndOrExact("");
        }

        return jobPosting;
    }

    /**
     * Fills every column except _id, which SQLite assigns itself. Null text fields are written as
     * "", so readRecord cannot tell a stored null from an empty string. Numeric getters go through
     * String.valueOf: a score of 7.5 is stored as "7.5" and parsed back by Float.valueOf in
     * readRecord.
     */
    private void fillValues(ContentValues values, JobPosting jobPosting) {
        values.put(Columns.latColumn, String.valueOf(jobPosting.getLatitude()));
        values.put(Columns.lngColumn, String.valueOf(jobPosting.getLongitude()));
        values.put(Columns.cityColumn, jobPosting.getCity() != null ? jobPosting.getCity() : "");
        values.put(Columns.stateColumn, jobPosting.getState() != null ? jobPosting.getState() : "");
        values.put(Columns.zipColumn, jobPosting.getZip() != null ? jobPosting.getZip() : "");
        values.put(Columns.minSalaryColumn, String.valueOf(jobPosting.getMinSalary()));
        values.put(Columns.maxSalaryColumn, String.valueOf(jobPosting.getMaxSalary()));
        values.put(Columns.salDescColumn, jobPosting.getSalaryUnit() != null ? jobPosting.getSalaryUnit() : "");
        values.put(Columns.jobTitleColumn, jobPosting.getJobTitle() != null ? jobPosting.getJobTitle() : "");
        values.put(Columns.jobEmplColumn, jobPosting.getEmployer() != null ? jobPosting.getEmployer() : "");
        values.put(Columns.postDateColumn, jobPosting.getPostDate() != null ? jobPosting.getPostDate() : "");
        values.put(Columns.onetCodeListColumn, jobPosting.getOnetCode() != null ? jobPosting.getOnetCode() : "");
        values.put(Columns.hoursColumn, jobPosting.getHours() != null ? jobPosting.getHours() : "");
        values.put(Columns.positionsColumn, jobPosting.getPositions());
        values.put(Columns.jobScoreColumn, String.valueOf(jobPosting.getJobScore()));
        values.put(Columns.statusColumn, jobPosting.getStatus() != null ? jobPosting.getStatus() : "");
        values.put(Columns.kwrColumn, jobPosting.getKeywordRank());
        values.put(Columns.keywordsColumn, jobPosting.getKeywords() != null ? jobPosting.getKeywords() : "");
        values.put(Columns.andOrExactColumn, jobPosting.getAndOrExact() != null ? jobPosting.getAndOrExact() : "");
        values.put(Columns.jobSourceColumn, jobPosting.getSource() != null ? jobPosting.getSource() : "");
        values.put(Columns.jobIdColumn, jobPosting.getJobId() != null ? jobPosting.getJobId() : "");
    }

    /**
     * Counts rows by selecting every _id and asking the cursor for its size. A failure inside the
     * query, such as a missing table, returns -1. An exception from getReadableDatabase is not
     * caught, because that call sits outside the try.
     */
    public int countRows(SQLiteOpenHelper dbHelper) {
        int count = -1;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;

        try {
            // Selects only _id to keep the cursor narrow; a COUNT query would return one row and
            // give a count of 1.
            cursor = db.rawQuery("SELECT " + Columns.idColumn + " FROM " + tableName, null);
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            count = -1;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return count;
    }

    /**
     * Returns the new row ID, or -1 when the posting is null, the database is null, or
     * SQLiteDatabase.insert fails. A posting whose job ID is already stored replaces the earlier
     * row instead of failing, because of the table's conflict clause.
     */
    public long insert(SQLiteOpenHelper dbHelper, JobPosting jobPosting) {
        long row = -1;
        if (jobPosting != null) {
            SQLiteDatabase saveJobDB = dbHelper.getWritableDatabase();
            if (saveJobDB != null) {
                ContentValues values = new ContentValues();
                fillValues(values, jobPosting);
                row = saveJobDB.insert(tableName, null, values);
            }
        }

        return row;
    }

    /**
     * When getRecentOnly is true, returns at most the 20 newest rows; otherwise it returns every
     * row. Any exception is printed and swallowed, so the caller gets the postings read before the
     * failure, which may be an empty list. The cursor is closed in finally on every path.
     */
    public ArrayList<JobPosting> queryAll(SQLiteOpenHelper dbHelper, boolean getRecentOnly) {
        Cursor cursor = null;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        ArrayList<JobPosting> jobPostingList = new ArrayList<JobPosting>();

        try {
            if (database != null) {
                if (getRecentOnly) {
                    cursor = database.rawQuery(selectRecentSql, null);
                } else {
                    cursor = database.rawQuery(selectAllSql, null);
                }

                // moveToFirst returns false for an empty result, so the loop is skipped and an
                // empty list is returned.
                if (cursor != null && cursor.moveToFirst()) {
                    JobPosting jobPosting = readRecord(cursor);
                    if (jobPosting != null) {
                        jobPostingList.add(jobPosting);
                    }

                    while (cursor.moveToNext()) {
                        jobPosting = readRecord(cursor);
                        if (jobPosting != null) {
                            jobPostingList.add(jobPosting);
                        }
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return jobPostingList;
    }

    /**
     * Matches on job_ID alone, ignoring the source, which agrees with the table's unique key. The
     * ID is passed as a bound argument instead of being put into the SQL text. Any query error is
     * swallowed and reported as false.
     */
    public boolean exists(SQLiteOpenHelper dbHelper, String jobId) {
        boolean exists = false;
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;

        try {
            if (database != null) {
                String selectSql = "SELECT " + Columns.idColumn +" FROM " + tableName + " WHERE " + Columns.jobIdColumn + "=?";
                cursor = database.rawQuery(selectSql, new String[] {jobId});
                if (cursor != null && cursor.moveToFirst()) {
                    exists = true;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return exists;
    }

    /**
     * Returns the number of rows deleted, or -1 when the database is null or neither key pair is
     * usable. Source plus ID is used when both are non-blank; otherwise title plus ID is used when
     * both are non-blank. If both choices fail, including whenever the ID is blank, nothing is
     * deleted. When the employer is non-null it is added as a third condition.
     */
    public long delete(SQLiteOpenHelper dbHelper, JobPosting jobPosting) {
        long rows = -1;
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        if (database != null) {
            if (jobPosting.getSource() != null && !"".equals(jobPosting.getSource().trim()) &&
                    jobPosting.getJobId() != null && !"".equals(jobPosting.getJobId().trim())) {
                // An empty employer is non-null, so it is matched literally against the stored
                // value. Rows written by fillValues from a null employer hold "", so they still
                // match.
                if (jobPosting.getEmployer() != null) {
                    rows = database.delete(tableName, Columns.jobSourceColumn + "=? AND " +
                            Columns.jobIdColumn + "=? AND " +
                            Columns.jobEmplColumn + "=?", new String[]{jobPosting.getSource(),
                            jobPosting.getJobId(), jobPosting.getEmployer()});
                } else {
                    rows = database.delete(tableName, Columns.jobSourceColumn + "=? AND " +
                            Columns.jobIdColumn + "=?", new String[] {jobPosting.getSource(),
                            jobPosting.getJobId()});
                }
            } else if (jobPosting.getJobTitle() != null && !"".equals(jobPosting.getJobTitle().trim()) &&
                    jobPosting.getJobId() != null && !"".equals(jobPosting.getJobId().trim())) {
                if (jobPosting.getEmployer() != null) {
                    rows = database.delete(tableName, Columns.jobTitleColumn + "=? AND " +
                            Columns.jobIdColumn + "=? AND " +
                            Columns.jobEmplColumn + "=?", new String[]{jobPosting.getJobTitle(),
                            jobPosting.getJobId(), jobPosting.getEmployer()});
                } else {
                    rows = database.delete(tableName, Columns.jobTitleColumn + "=? AND " +
                            Columns.jobIdColumn + "=?", new String[] {jobPosting.getJobTitle(),
                            jobPosting.getJobId()});
                }
            }
        }

        return rows;
    }

    /**
     * Column names shared by the schema, the SQL strings, readRecord, fillValues and delete;
     * renaming one changes all the SQL built from it.
     */
    public static class Columns {
        /**
         * AUTOINCREMENT primary key, so ordering by it follows insertion order, and
         * selectRecentSql relies on that.
         */
        public static String idColumn = "_id";
        public static String jobIdColumn = "job_ID";
        public static String jobSourceColumn = "job_source";
        public static String latColumn = "lat";
        public static String lngColumn = "lng";
        public static String cityColumn = "city";
        public static String stateColumn = "state";
        public static String zipColumn = "zip";
        public static String minSalaryColumn = "min_salary";
        public static String maxSalaryColumn = "max_salary";
        public static String salDescColumn = "sal_desc";
        public static String jobTitleColumn = "job_title";
        public static String jobEmplColumn = "job_empl";
        public static String postDateColumn = "postDate";
        public static String onetCodeListColumn = "onetCodeList";
        public static String hoursColumn = "hours";
        public static String positionsColumn = "positions";
        public static String jobScoreColumn = "jobScore";
        public static String statusColumn = "status";
        public static String kwrColumn = "_kwr";
        public static String keywordsColumn = "keywords";
        public static String andOrExactColumn = "andorexact";
        public static String previouslyViewedColumn = "previouslyViewed";
    }
}
