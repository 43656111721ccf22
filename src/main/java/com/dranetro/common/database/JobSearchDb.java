/*
 * Stores job search requests in one local SQLite table and reads them back as SearchRequest
 * objects. saveRequest is the write path: it skips requests without a zip, uses findTrimBoundaryId
 * to cut older rows so the table holds at most five after the insert, and writes through
 * fillContentValues, where a repeated search key replaces its old row. getRequests maps each row
 * through cursorToRequest, getOnetCodes joins the stored O*NET lists, and deleteDuplicates removes
 * rows by id or by location and keywords. fillContentValues, cursorToRequest and deleteDuplicates
 * share the stored placeholders "No_keywords" and "0". No method here runs createTableSql, so the
 * table must exist before any call, and every method works on the helper or database it is given.
 */
package com.dranetro.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranetro.common.utils.InputFormatter;
import com.dranetro.gsimobilewslib.model.GeoPoint;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import java.util.ArrayList;

/**
 * Handles database transactions for search queries.
 */
public class JobSearchDb {

    /**
     * Lazily filled by getInstance; the object has no fields of its own, so one shared instance is
     * enough.
     */
    public static JobSearchDb instance;
    public static String tableName = "jobSearchTbl";

    /**
     * Column names used as SQL identifiers, ContentValues keys and cursor lookups alike, so a
     * rename here changes all three in this class at once.
     */
    public static class JobSearchColumns {
        public static String columnId = "_id";
        public static String columnState = "state";
        public static String columnCity = "city";
        public static String columnZip = "zip";
        public static String columnSearchArea = "search_area";
        public static String columnKeywords = "keywords";
        public static String columnAndOrExact = "andorexact";
        public static String columnSearchFields = "searchFields";
        public static String columnSocGroupList = "socGroupList";
        public static String columnOnetCodeList = "onetCodeList";
        public static String columnSinceDate = "sinceDate";
        public static String columnLat = "lat";
        public static String columnLng = "lng";
        public static String columnSearchPeriod = "searchperiod";
        public static String columnGenKey = "gen_key";
        public static String columnDate = "date";
        public static String columnSearchRequest = "search_request";
    }

    /**
     * AUTOINCREMENT ids only grow and are not reused, so ordering by _id gives insertion order,
     * which findTrimBoundaryId and selectRecentSql depend on. The UNIQUE clause on gen_key with ON
     * CONFLICT REPLACE keeps each search key in at most one row: a new row with the same key
     * deletes the older one.
     */
    public static String createTableSql = "CREATE TABLE "
            + tableName + "("
            + JobSearchColumns.columnId + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + JobSearchColumns.columnState + " TEXT, "
            + JobSearchColumns.columnCity + " TEXT, "
            + JobSearchColumns.columnZip + " TEXT, "
            + JobSearchColumns.columnSearchArea + " INTEGER, "
            + JobSearchColumns.columnKeywords + " TEXT, "
            + JobSearchColumns.columnSearchFields + " TEXT, "
            + JobSearchColumns.columnSocGroupList + " TEXT, "
            + JobSearchColumns.columnOnetCodeList + " TEXT, "
            + JobSearchColumns.columnSinceDate + " TEXT, "                    
            + JobSearchColumns.columnLat + " TEXT, "                    
            + JobSearchColumns.columnLng + " TEXT, "                    
            + JobSearchColumns.columnSearchPeriod + " TEXT, "
            + JobSearchColumns.columnDate + " TEXT, "
            + JobSearchColumns.columnGenKey + " TEXT,  "                    
            + "UNIQUE (" + JobSearchColumns.columnGenKey + ") ON CONFLICT REPLACE);";

    public static String selectAllSql = "SELECT * FROM " + tableName;
          
    /**
     * gen_key is not selected, so requests read through this query never get a search key set by
     * cursorToRequest. There is no ORDER BY, so row order is whatever SQLite returns.
     */
    public static String selectDistinctSql = "SELECT DISTINCT " + JobSearchColumns.columnId + ", " + JobSearchColumns.columnState + ", " + JobSearchColumns.columnCity + ", " + JobSearchColumns.columnZip + ", " + JobSearchColumns.columnSearchArea + ", " + JobSearchColumns.columnKeywords + ", " + JobSearchColumns.columnSearchFields + ", " + JobSearchColumns.columnSocGroupList + ", " + JobSearchColumns.columnOnetCodeList + ", " + JobSearchColumns.columnSinceDate + ", " + JobSearchColumns.columnLat + ", " + JobSearchColumns.columnLng + ", " + JobSearchColumns.columnSearchPeriod + ", " + JobSearchColumns.columnDate + " FROM " + tableName;
    /**
     * The five rows with the highest _id, newest first, with every column including gen_key.
     */
    public static String selectRecentSql = "SELECT DISTINCT * FROM " + tableName + " ORDER BY " + JobSearchColumns.columnId + " DESC LIMIT 5";
    /**
     * WHERE 1 is true for every row, so this empties the table without dropping it.
     */
    public static String deleteAllSql = "DELETE FROM " + tableName + " WHERE 1";
    /**
     * IF EXISTS makes this a no-op when the table is missing instead of an SQL error.
     */
    public static String dropTableSql = "DROP TABLE IF EXISTS " + tableName;


    /**
     * Not synchronized; two threads calling it at once can each build an instance, which is
     * harmless here since instances hold no state.
     */
    public static final JobSearchDb getInstance() {
        if (instance == null) {
            instance = new JobSearchDb();
        }
        return instance;
    }
    
    /**
     * Reads the current row only; the caller positions the cursor and owns closing it. Text
     * columns that are absent or NULL become "", so callers need not null-check them.
     */
    private SearchRequest cursorToRequest(Cursor cursor) {
        //Missing columns or null values fall back to defaults
        SearchRequest request = new SearchRequest();
        // getString is used as the NULL test because getInt returns 0 for NULL, which could not be
        // told apart from a real id.
        if (cursor.getColumnIndex(JobSearchColumns.columnId) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnId)) != null) {
            request.setRowId(cursor.getInt(cursor.getColumnIndex(JobSearchColumns.columnId)));
        } else {
            // -1 marks a request with no stored row, the same value deleteDuplicates checks before
            // deleting by id.
            request.setRowId(-1);
        }
        if (cursor.getColumnIndex(JobSearchColumns.columnState) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnState)) != null) {
            request.setState(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnState)));
        } else {
            request.setState("");
        }
        if (cursor.getColumnIndex(JobSearchColumns.columnCity) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnCity)) != null) {
            request.setCity(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnCity)));
        } else {
            request.setCity("");
        }
        if (cursor.getColumnIndex(JobSearchColumns.columnZip) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnZip)) != null) {
            request.setZip(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnZip)));
        } else {
            request.setZip("");
        }
        // Unlike the other columns this one has no presence or NULL check; SQLite's getInt gives 0
        // for a NULL value.
        request.setSearchArea(cursor.getInt(cursor.getColumnIndex(JobSearchColumns.columnSearchArea)));
        if (cursor.getColumnIndex(JobSearchColumns.columnKeywords) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnKeywords)) != null) {
            request.setKeywords(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnKeywords)));
        } else {
            request.setKeywords("");
        }
        if (cursor.getColumnIndex(JobSearchColumns.columnSearchFields) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnSearchFields)) != null) {
            request.setSearchFields(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnSearchFields)));
        } else {
            request.setSearchFields("");
        }
        if (cursor.getColumnIndex(JobSearchColumns.columnSocGroupList) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnSocGroupList)) != null) {
            request.setSocGroupList(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnSocGroupList)));
        } else {
            request.setSocGroupList("");
        }
        if (cursor.getColumnIndex(JobSearchColumns.columnOnetCodeList) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnOnetCodeList)) != null) {
            request.setOnetCodeList(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnOnetCodeList)));
        } else {
            request.setOnetCodeList("");
        }
        if (cursor.getColumnIndex(JobSearchColumns.columnSinceDate) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnSinceDate)) != null) {
            request.setSinceDate(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnSinceDate)));
        } else {
            request.setSinceDate("");
        }
        // Left untouched when absent, so the request keeps whatever key its constructor gives;
        // this is the case for every row from selectDistinctSql.
        if (cursor.getColumnIndex(JobSearchColumns.columnGenKey) != -1 && cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnGenKey)) != null) {
            request.setSearchKey(cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnGenKey)));
        }
        // Both columns must exist before either is read.
        if (cursor.getColumnIndex(JobSearchColumns.columnLat) != -1 && cursor.getColumnIndex(JobSearchColumns.columnLng) != -1) {
            String latStr = cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnLat));
            String lngStr = cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnLng));
            // Location is set only when both lat and lng are non-empty and not the "0" that a
            // request without a location is saved with. Double.valueOf throws
            // NumberFormatException on other non-numeric text, which getRequests catches, ending
            // the list early.
            if (latStr != null && !latStr.equalsIgnoreCase("") && !"0".equals(latStr) && lngStr != null && !lngStr.equalsIgnoreCase("")) {
                Double lat = Double.valueOf(latStr);
                Double lng = Double.valueOf(lngStr);
                request.setLatLng(new GeoPoint(lat, lng));
            }
        }

        return request;
    }

    /**
     * Maps a request onto the table's columns. Null text fields become "" and blank keywords
     * become the literal "No_keywords", which cursorToRequest reads back unchanged, so a saved
     * request without keywords comes back with keywords "No_keywords". gen_key is always set,
     * either from the request or from InputFormatter.buildRequestKey, so the UNIQUE replace rule
     * applies to every insert. The date and searchperiod columns are not written and stay NULL.
     */
    private void fillContentValues(ContentValues values, SearchRequest request) {
        //Generate a search key when the request has none
        values.put(JobSearchColumns.columnGenKey, (request.getSearchKey() != null && !("".equals(request.getSearchKey().trim()))?request.getSearchKey():InputFormatter.buildRequestKey(request)));
        values.put(JobSearchColumns.columnState, (request.getState() != null?request.getState():""));
        values.put(JobSearchColumns.columnCity, (request.getCity() != null?request.getCity():""));
        values.put(JobSearchColumns.columnZip, (request.getZip() != null?request.getZip():""));
        // Put without a null check, unlike the text fields.
        values.put(JobSearchColumns.columnSearchArea, request.getSearchArea());
        // Trimmed before testing, so "  " is also stored as "No_keywords", the value
        // deleteDuplicates searches for when a request has no keywords.
        values.put(JobSearchColumns.columnKeywords, (request.getKeywords() != null && !("".equals(request.getKeywords().trim()))?request.getKeywords():"No_keywords"));
        values.put(JobSearchColumns.columnSearchFields, (request.getSearchFields() != null?request.getSearchFields():""));
        values.put(JobSearchColumns.columnSocGroupList, (request.getSocGroupList() != null?request.getSocGroupList():""));
        values.put(JobSearchColumns.columnOnetCodeList, (request.getOnetCodeList() != null?request.getOnetCodeList():""));
        values.put(JobSearchColumns.columnSinceDate, (request.getSinceDate() != null?request.getSinceDate():""));
        // When getLatLng() is null the column gets the string "0", which cursorToRequest reads
        // back as no location. A stored coordinate is never "0": String.valueOf gives "0.0".
        values.put(JobSearchColumns.columnLat, String.valueOf((request.getLatLng() != null?request.getLatLng().getLat():"0")));
        values.put(JobSearchColumns.columnLng, String.valueOf((request.getLatLng() != null?request.getLatLng().getLng():"0")));
    }

    /**
     * Finds the id of the fourth newest row when the table holds more than four rows.
     *
     * @return database row id, or -1.
     */
    public int findTrimBoundaryId(SQLiteDatabase myDatabase) {
        Cursor cursor = null;
        int trimBoundaryId = -1;
        try {
            // Reads every id newest first, e.g. ids 1 to 7 come back as 7, 6, 5, 4, 3, 2, 1.
            cursor = myDatabase.rawQuery("SELECT " + JobSearchColumns.columnId + " FROM " +
                                        tableName + " ORDER BY " + JobSearchColumns.columnId + 
                                        " DESC", null);
            // Position 3 is the fourth newest; with ids 1 to 7 that is 4, so saveRequest's "_id <
            // 4" delete keeps 4, 5, 6, 7. With four or fewer rows nothing is trimmed and -1 is
            // returned.
            if (cursor.getCount() > 4 && cursor.moveToPosition(3)) {
                trimBoundaryId = cursor.getInt(cursor.getColumnIndex(JobSearchColumns.columnId));
            }
        } catch (Exception ex) {
            // Any query failure is printed and yields -1, which makes saveRequest insert without
            // trimming.
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return trimBoundaryId;
    }

    private long insertRequest(SQLiteDatabase myDb, SearchRequest request) {
        ContentValues values = new ContentValues();

        // With CONFLICT_REPLACE a row whose gen_key matches is deleted and the new row gets a
        // fresh, higher _id, so saving the same search again moves it to the top of the recent
        // list rather than adding a second row.
        fillContentValues(values, request);
        
        //Returns the row ID of the newly inserted row, or -1 if an error occurred
        return myDb.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
    
    /**
     * Returns the number of rows removed, 0 when no row has that id.
     */
    public int deleteById(SQLiteOpenHelper myDbHelper, int id) {
        SQLiteDatabase myDb = myDbHelper.getWritableDatabase();

        return myDb.delete(tableName, JobSearchColumns.columnId + "=?", new String[]{ String.valueOf(id) });
    }

    /**
     * Removes stored rows that match a request: by row id when the request has one, else by
     * keywords plus two location fields chosen by searchType. Returns -1 for a null request, a
     * searchType other than 1 or 2, a request with none of the location pairs set, and every
     * searchType 1 call.
     */
    public int deleteDuplicates(SQLiteOpenHelper myDbHelper, SearchRequest request, int searchType) {
        if (request != null) {
            // Row id is checked for null before comparing with -1, since comparing a null Integer
            // with an int would throw on unboxing.
            if (request.getRowId() != null && request.getRowId() != -1) {
                //Try to delete by row id
                return deleteById(myDbHelper, request.getRowId());
            } else {
                SQLiteDatabase myDb = myDbHelper.getWritableDatabase();

                if (myDb != null) {
                    // Both cases match the same rows; they differ only in what they return.
                    switch (searchType) {
                        // execSQL returns nothing, so this branch breaks out and the method
                        // returns -1 whether or not rows were deleted.
                        case 1: {
                            // Pairs are tried in order city and state, then zip and city, then zip
                            // and state; only the first pair with both values non-empty is used.
                            // For example city "Springfield", state "IL" and empty keywords
                            // deletes rows with keywords "No_keywords", state "IL" and city
                            // "Springfield", whatever their zip.
                            if (request.getCity() != null && !request.getCity().equalsIgnoreCase("") && request.getState() != null && !request.getState().equalsIgnoreCase("")) {
                                if (request.getKeywords() != null && !request.getKeywords().equalsIgnoreCase("")) {
                                    myDb.execSQL("DELETE FROM " + tableName + 
                                            " WHERE " + JobSearchColumns.columnKeywords + "=?" + 
                                            " AND " + JobSearchColumns.columnState + "=?" + 
                                            " AND " + JobSearchColumns.columnCity + "=?;",
                                            new Object[]{ request.getKeywords(), request.getState(), request.getCity() });
                                } else {
                                    // The placeholder matches the value fillContentValues stores
                                    // for blank keywords, so keyword-less saved searches can be
                                    // found.
                                    myDb.execSQL("DELETE FROM " + tableName + 
                                            " WHERE " + JobSearchColumns.columnKeywords + "=? AND " + 
                                            JobSearchColumns.columnState + "=?" + 
                                            " AND " + JobSearchColumns.columnCity + "=?;",
                                            new Object[]{ "No_keywords", request.getState(), request.getCity() });
                                }
                            } else if (request.getZip() != null && !request.getZip().equalsIgnoreCase("") && request.getCity() != null && !request.getCity().equalsIgnoreCase("")) {
                                if (request.getKeywords() != null && !request.getKeywords().equalsIgnoreCase("")) {
                                    myDb.execSQL("DELETE FROM " + tableName + 
                                            " WHERE " + JobSearchColumns.columnKeywords + "=?" + 
                                            " AND " + JobSearchColumns.columnZip + "=?" + 
                                            " AND " + JobSearchColumns.columnCity + "=?;",
                                            new Object[]{ request.getKeywords(), request.getZip(), request.getCity() });
                                } else {
                                    myDb.execSQL("DELETE FROM " + tableName + 
                                            " WHERE " + JobSearchColumns.columnKeywords + "=? AND " + 
                                            JobSearchColumns.columnZip + "=?" + 
                                            " AND " + JobSearchColumns.columnCity + "=?;",
                                            new Object[]{ "No_keywords", request.getZip(), request.getCity() });
                                }
                            } else if (request.getZip() != null && !request.getZip().equalsIgnoreCase("") && request.getState() != null && !request.getState().equalsIgnoreCase("")) {
                                if (request.getKeywords() != null && !request.getKeywords().equalsIgnoreCase("")) {
                                    myDb.execSQL("DELETE FROM " + tableName + 
                                            " WHERE " + JobSearchColumns.columnKeywords + "=?" + 
                                            " AND " + JobSearchColumns.columnZip + "=?" + 
                                            " AND " + JobSearchColumns.columnState + "=?;",
                                            new Object[]{ request.getKeywords(), request.getZip(), request.getState() });
                                } else {
                                    myDb.execSQL("DELETE FROM " + tableName + 
                                            " WHERE " + JobSearchColumns.columnKeywords + "=? AND " + 
                                            JobSearchColumns.columnZip + "=?" + 
                                            " AND " + JobSearchColumns.columnState + "=?;",
                                            new Object[]{ "No_keywords", request.getZip(), request.getState() });
                                }
                            }
                            break;
                        }
                        // SQLiteDatabase.delete returns the number of rows removed, so this case
                        // reports a count, 0 when nothing matched.
                        case 2: {
                            if (request.getCity() != null && !request.getCity().equalsIgnoreCase("") && request.getState() != null && !request.getState().equalsIgnoreCase("")) {
                                if (request.getKeywords() != null && !request.getKeywords().equalsIgnoreCase("")) {
                                    return myDb.delete(tableName, JobSearchColumns.columnKeywords + "=? AND " + JobSearchColumns.columnState + "=? AND " + JobSearchColumns.columnCity + "=?", new String[]{ request.getKeywords(), request.getState(), request.getCity() });
                                } else {
                                    return myDb.delete(tableName, JobSearchColumns.columnKeywords + "=? AND " + JobSearchColumns.columnState + "=? AND " + JobSearchColumns.columnCity + "=?", new String[]{ "No_keywords", request.getState(), request.getCity() });
                                }
                            } else if (request.getZip() != null && !request.getZip().equalsIgnoreCase("") && request.getCity() != null && !request.getCity().equalsIgnoreCase("")) {
                                if (request.getKeywords() != null && !request.getKeywords().equalsIgnoreCase("")) {
                                    return myDb.delete(tableName, JobSearchColumns.columnKeywords + "=? AND " + JobSearchColumns.columnZip + "=? AND " + JobSearchColumns.columnCity + "=?", new String[]{ request.getKeywords(), request.getZip(), request.getCity() });
                                } else {
                                    return myDb.delete(tableName, JobSearchColumns.columnKeywords + "=? AND " + JobSearchColumns.columnZip + "=? AND " + JobSearchColumns.columnCity + "=?", new String[]{ "No_keywords", request.getZip(), request.getCity() });
                                }
                            } else if (request.getZip() != null && !request.getZip().equalsIgnoreCase("") && request.getState() != null && !request.getState().equalsIgnoreCase("")) {
                                if (request.getKeywords() != null && !request.getKeywords().equalsIgnoreCase("")) {
                                    return myDb.delete(tableName, JobSearchColumns.columnKeywords + "=? AND " + JobSearchColumns.columnZip + "=? AND " + JobSearchColumns.columnState + "=?", new String[]{ request.getKeywords(), request.getZip(), request.getState() });
                                } else {
                                    return myDb.delete(tableName, JobSearchColumns.columnKeywords + "=? AND " + JobSearchColumns.columnZip + "=? AND " + JobSearchColumns.columnState + "=?", new String[]{ "No_keywords", request.getZip(), request.getState() });
                                }
                            }
                            break;
                        }
                        // Any other searchType deletes nothing.
                        default: {
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Save this search request to a database.  Trims the list of requests to no more than 5.  Prevents duplicates from being stored in the database.
     *
     * @param request search request.
     */
    public long saveRequest(SQLiteOpenHelper dbHelper, SearchRequest request) {
        //Only save requests that have a zip code
        if (request == null || request.getZip() == null || "".equals(request.getZip().trim())) {
            // Requests without a non-blank zip are never stored and report -1, the same value a
            // failed insert gives.
            return -1;
        }
        
        SQLiteDatabase myDb = dbHelper.getWritableDatabase();
        if (myDb == null) return -1;
        
        // Trim excess requests
        int trimBoundaryId = findTrimBoundaryId(myDb);
        // Ids start at 1, so a positive value means a boundary was found; -1 means four or fewer
        // rows or a failed query.
        if (trimBoundaryId > 0) {
            // Keeps the boundary row and the three newer ones, so after the insert below the table
            // holds at most five rows, or four when the insert replaces an existing key.
            myDb.delete(tableName, JobSearchColumns.columnId + "<?", new String[]{ String.valueOf(trimBoundaryId) });
                        
            // Returns the new row id from insertRequest, or -1 if the insert failed.
            return insertRequest(myDb, request);
        } else {
            return insertRequest(myDb, request);
        }
    }

    /**
     *  Returns the non-empty O*NET code lists of all saved requests, joined by commas.
     */
    public String getOnetCodes(SQLiteOpenHelper myDbHelper) {
        SQLiteDatabase myDb = myDbHelper.getReadableDatabase();
        Cursor cursor = null;
        StringBuilder onetCodeListBuilder = new StringBuilder(0);
        try {
            // SQLite sorts NULL below all text and "" below any non-empty text, so descending
            // order puts every non-empty list first. The first row read is then non-empty whenever
            // any is, and no leading comma is written. For example rows "x", "" and "y" come back
            // as "y", "x", "" and build "y,x".
            String queryStr = "SELECT " + JobSearchColumns.columnOnetCodeList + " FROM " + tableName + " ORDER BY " + JobSearchColumns.columnOnetCodeList + " DESC";
            cursor = myDb.rawQuery(queryStr, null);
            if (cursor != null) {
                // An empty table leaves the builder empty, so the result is "".
                if (cursor.moveToFirst()) {
                    if(cursor.getColumnIndex(JobSearchColumns.columnOnetCodeList) != -1) {
                        String onetCodeStr = cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnOnetCodeList));
                        if (onetCodeStr != null && !onetCodeStr.equalsIgnoreCase(""))
                            onetCodeListBuilder.append(onetCodeStr);
                        // Empty and NULL lists are skipped. Duplicate lists from different rows
                        // are each appended.
                        while (cursor.moveToNext()){
                            onetCodeStr = cursor.getString(cursor.getColumnIndex(JobSearchColumns.columnOnetCodeList));
                            if (onetCodeStr != null && !onetCodeStr.equalsIgnoreCase(""))
                                onetCodeListBuilder.append("," + onetCodeStr);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the partial text is discarded, so callers get "" rather than a
            // cut-off list.
            onetCodeListBuilder.setLength(0);
        } finally {
            if (cursor != null) cursor.close();
        }
        return onetCodeListBuilder.toString();
    }

    /**
     * Return a list of all the saved search requests.
     *
     * @param filterRecent {@code boolean} indicating whether the list 
     *      should be filtered to only pull the 5 most recent searches.
     * @return an ArrayList of SearchRequests.
     *@see SearchRequest
     */
    public ArrayList<SearchRequest> getRequests(SQLiteOpenHelper myDbHelper, boolean filterRecent) {
            SQLiteDatabase myDb = myDbHelper.getReadableDatabase();
            Cursor cursor = null;
            ArrayList<SearchRequest> requests = new ArrayList<SearchRequest>();
            if (myDb != null) {
                try {
                    // The recent query is capped at five rows and includes search keys; the full
                    // query returns every row without search keys.
                    if (filterRecent) {
                        cursor = myDb.rawQuery(selectRecentSql, null);
                    } else {
                        cursor = myDb.rawQuery(selectDistinctSql, null);
                    }

                    if (cursor != null) {
                        // The first row is read before the loop because moveToFirst already
                        // positions on it; an empty result leaves the list empty.
                        if (cursor.moveToFirst()) {
                            SearchRequest request = cursorToRequest(cursor);
                            if (request != null)
                                requests.add(request);
                            while (cursor.moveToNext()) {
                                request = cursorToRequest(cursor);
                                if (request != null)
                                    requests.add(request);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions are printed and the requests built so far are returned, so a
                    // failure mid-cursor yields a shorter list rather than none.
                    ex.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
            return requests;
    }
}
