/*
 * Calls deleteSearchCriteria in the background for one search request and reports the outcome as a
 * string.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.common.database.CommonDataSource;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

public class SaveRequestTask extends AsyncTask<SearchRequest, Integer, String> {
    private Context context = null;

    public SaveRequestTask(Context context) {
        this.context = context;
    }

    /**
     * Only req[0] is used. It returns "No exception" on success or the exception's class name on
     * failure, including when the argument is missing.
     */
    protected String saveRequest(final SearchRequest ...req) {
        String result = "";

        try {
            CommonDataSource.getInstance(context).deleteSearchCriteria(req[0]);
            result = "No exception";
        } catch(Exception e) {
            e.printStackTrace();
            result = e.getClass().getName();
        }

        return result;
    }

    /**
     * Passes the result to AsyncTask's own onPostExecute without logging.
     */
    protected void showResult(String result) {
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(SearchRequest ...req) {
        return saveRequest(req);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }
}
