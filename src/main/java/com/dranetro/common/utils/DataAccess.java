/*
 * Wraps calls to the CommonDataSource singleton for favourite jobs, recently viewed jobs, saved
 * search criteria and cached search counts. Each method fetches the data source for the given
 * context, makes a single call, and catches any exception: it prints the stack trace and returns a
 * fallback instead of throwing. Counts fall back to 0 and hasKey to false. findModel, listModels
 * and listModelsFiltered fall back to null, listRequests to an empty list, and loadResponse to an
 * empty CountRecord. The save methods return nothing either way.
 */
package com.dranetro.common.utils;

import android.content.Context;

import com.dranetro.common.database.CommonDataSource;
import com.dranetro.common.search.CountRecord;
import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import java.util.ArrayList;
import java.util.List;

public class DataAccess
{
    /**
     * Returns the number of favourite jobs. A result of 0 can also mean the query threw.
     */
    public static int getRecordCount(Context context)
    {
        int retVal = 0;
        try
        {
            retVal = CommonDataSource.getInstance(context).countFavoriteJobs();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    /**
     * Loads the whole saved-criteria list only to take its size. If the data source returns null,
     * size() throws inside the try and the method returns 0.
     */
    public static int getFilteredCount(Context context, boolean sort)
    {
        int retVal = 0;
        try
        {
            List<SearchRequest> requests = CommonDataSource.getInstance(context).getSearchCriteria(sort);
            retVal = requests.size();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    /**
     * Looks up the cached count for a search. The key is the request's own search key, or one
     * built by InputFormatter.buildRequestKey when that key is null or empty. A null request, a
     * null key or a failed lookup yields a new empty CountRecord. A key made only of whitespace
     * matches neither branch, so the method returns null.
     */
    public static CountRecord loadResponse(Context context, SearchRequest request)
    {
        CountRecord retVal = null;

        if (request == null) {
            retVal = new CountRecord();
        }
        else {
            String key = request.getSearchKey() == null || request.getSearchKey().equalsIgnoreCase("") ? InputFormatter.buildRequestKey(request) : request.getSearchKey();
            if (key == null) {
                retVal = new CountRecord();
            }
            else if (key != null && !"".equals(key.trim())) {
                try {
                    retVal = CommonDataSource.getInstance(context).findJobSearchCount(key);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    retVal = new CountRecord();
                }
            }
        }
        return retVal;
    }

    /**
     * Returns whatever the data source finds for the given unique value, or null if the call
     * throws.
     */
    public static JobPosting findModel(Context context, String unique)
    {
        JobPosting retVal = null;

        try {
            retVal = CommonDataSource.getInstance(context).findFavoriteJob(unique);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    public static void saveDetail(Context context, JobDetailHtml model)
    {
        try
        {
            CommonDataSource.getInstance(context).saveFavoriteJob(model);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveResponse(Context context, CountRecord model)
    {
        try
        {
            CommonDataSource.getInstance(context).saveJobCount(model);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveItem(Context context, JobPosting model)
    {
        try
        {
            CommonDataSource.getInstance(context).saveRecentlyViewed(model);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static List<JobPosting> listModels(Context context)
    {
        List<JobPosting> retVal = null;
        try
        {
            retVal = CommonDataSource.getInstance(context).getFavoriteJobs();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    public static List<SearchRequest> listRequests(Context context, boolean sort)
    {
        // Starts as an empty list, so a failure returns an empty list rather than null. On success
        // the data source's list replaces it.
        List<SearchRequest> retVal = new ArrayList<>();
        try
        {
            retVal = CommonDataSource.getInstance(context).getSearchCriteria(sort);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    public static void saveRequest(Context context, SearchRequest request)
    {
        try
        {
            CommonDataSource.getInstance(context).saveSearchCriteria(request);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * False covers both a job that is not recently viewed and a query that threw.
     */
    public static boolean hasKey(Context context, String unique)
    {
        boolean retVal = false;
        try {
            retVal = CommonDataSource.getInstance(context).isRecentlyViewed(unique);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    public static int getStoredCount(Context context)
    {
        int retVal = 0;
        try {
            retVal = CommonDataSource.getInstance(context).countRecentlyViewed();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    /**
     * Returns the recently viewed jobs, with sort passed through unchanged, or null if the call
     * throws.
     */
    public static List<JobPosting> listModelsFiltered(Context context, boolean sort)
    {
        List<JobPosting> retVal = null;
        try
        {
            retVal = CommonDataSource.getInstance(context).getRecentlyViewed(sort);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }
}
