/*
 * Runs an update job search on a background thread and saves the job counts it returns.
 * doInBackground passes every given request to WebServiceManager.updateJobSearch, and a non-null
 * response then goes to storeSearchResults. That method pairs counts and keys by index and writes
 * one dated CountRecord per usable key through CommonDataSource. Any exception thrown outside the
 * per-record save is turned into a new CountKeysResponse that carries the error in its
 * HttpResponse.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dranetro.common.database.CommonDataSource;
import com.dranetro.common.search.CountRecord;
import com.dranetro.common.utils.AppSettings;
import com.dranetro.gsimobilewslib.DebugConfig;
import com.dranetro.gsimobilewslib.exception.ErrorHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VosUpdateSearchTask extends AsyncTask<com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest, Void, com.dranetro.gsimobilewslib.services.responses.CountKeysResponse> {

    //Context of the application.
    private Context context = null;

    /**
     * Default constructor.
     *
     * @param context Context of the application
     */
    public VosUpdateSearchTask(Context context) {
        super();

        this.context = context;
    } //VosUpdateSearchTask()

    //Saves the returned job counts with their keys and today's date.
    private void storeSearchResults(com.dranetro.gsimobilewslib.services.responses.CountKeysResponse response) {
        // Nothing is saved unless both the counts list and the keys list are non-null and
        // non-empty.
        if(response != null &&
            response.getCounts() != null &&
            response.getCounts().size() > 0 &&
            (response.getKeys() != null && response.getKeys().size() > 0)) {
            for(int i = 0; i < response.getCounts().size(); i++) {
                // Keys that are null or only whitespace are skipped along with their count, so
                // with keys ["nurse", "  "] and counts [12, 5] only one record is saved, with
                // count 12.
                if(response.getKeys().get(i) != null && !"".equals(response.getKeys().get(i).trim())) {

                    // The date is month/day/four-digit-year with zero padding, taken from the
                    // device clock when each record is built.
                    DateFormat mdyFormat = new SimpleDateFormat("MM/dd/yyyy");
                    Calendar calendar = Calendar.getInstance();

                    CountRecord record = new CountRecord();
                    record.setDate(mdyFormat.format(calendar.getTime())
                    );
                    record.setKey(response.getKeys().get(i));
                    record.setCount(response.getCounts().get(i));

                    // A failed save is caught here for that record alone, so the later records are
                    // still tried and the failure never reaches doInBackground's catch.
                    try {
                        CommonDataSource.getInstance(this.context).saveJobCount(record);

                    } catch(Exception ex) {
                        //An exception has occurred. Print it for debugging.
                        ex.printStackTrace();
                    } //try/catch

                } //if

            } //for

        } //if

    } //storeSearchResults

    /**
     * Background task for the update search.
     *
     * @param params Requires DefaultSearchRequest instances.
     *
     * @return CountKeysResponse instance if successful; otherwise an instance carrying the
     * error.
     */
    @Override
    protected com.dranetro.gsimobilewslib.services.responses.CountKeysResponse doInBackground(com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest... params) {
        if(DebugConfig.getInstance().getDebugEnabled()) {
            Log.d("VosUpdateSearchTask", "doInBackground() --- START");
        }
        com.dranetro.gsimobilewslib.services.responses.CountKeysResponse results = null;

        //Try to make the web service call and return the result.
        try {
            if(DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VosUpdateSearchTask", "doInBackground --- params:" + (params != null && params instanceof com.dranetro.gsimobilewslib.services.requests.DefaultSearchRequest[] ? "valid VosUpdateSearchRequest[]" : "NOT instance of update search array or it is blank"));
            }

            // The whole params array goes to the web service in one call, not one call per
            // request.
            results = com.dranetro.gsimobilewslib.services.WebServiceManager.updateJobSearch(params);

            if(DebugConfig.getInstance().getDebugEnabled()) {
                Log.d("VosUpdateSearchTask", "doInBackground --- response:" + (results != null ? results.toString() : "null"));
            }

            // Counts are stored only when a response came back; a null response is returned as
            // null.
            if(results != null && results instanceof com.dranetro.gsimobilewslib.services.responses.CountKeysResponse) {
                //store the counts
                if(DebugConfig.getInstance().getDebugEnabled()) {
                    Log.d("VosUpdateSearchTask", "doInBackground --- response instance of VosUpdateSearchResponse");
                }

                this.storeSearchResults(results);
            }

        } catch (Exception ex) {
            // Failures from the web call or from storeSearchResults outside its per-record catch
            // end up here.
            ex.printStackTrace();

            if(AppSettings.getInstance().isLoggingEnabled())
                Log.d("VosJobSearchTask", "getJobSearchResponse --- EXCEPTION" + (ex != null && ex.getClass().getName() != null ? ex.getClass().getName() : "Anonymous Exception"));

            //Build up the response object and push the exception to it.
            results = new com.dranetro.gsimobilewslib.services.responses.CountKeysResponse();
            com.dranetro.gsimobilewslib.services.responses.HttpResponse response = new com.dranetro.gsimobilewslib.services.responses.HttpResponse();
            ErrorHandler.fillError(response, ex);
            results.setHttpResponse(response);

        }

        // Null only when updateJobSearch returned null without throwing.
        return results;

    } //doInBackground()
} //VosUpdateSearchTask{}
