/*
 * Loads the saved search requests through DataAccess in the background, passing true as its flag.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.common.utils.DataAccess;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

import java.util.ArrayList;
import java.util.List;

public class LoadRequestsTask extends AsyncTask<Void, Void, List<SearchRequest>> {
    private Context context = null;

    public LoadRequestsTask(Context context) {
        this.context = context;
    }

    /**
     * An exception or a null result becomes an empty list, so the caller can iterate without a
     * null check.
     */
    protected List<SearchRequest> loadRequests(final Void ...v) {
        List<SearchRequest> reqs = null;

        try {
            reqs = DataAccess.listRequests(context, true);
        } catch(Exception e) {
            e.printStackTrace();
        }

        if (reqs == null)
            reqs = new ArrayList<>();

        return reqs;
    }

    @Override
    protected List<SearchRequest> doInBackground(Void ...v) {
        return loadRequests(v);
    }
}
