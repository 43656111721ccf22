/*
 * Reads three record counts from DataAccess into one int array on a background thread.
 */
package com.dranetro.common.async;

import android.content.Context;
import android.os.AsyncTask;

import com.dranetro.common.utils.DataAccess;

public class LoadCountsTask extends AsyncTask<Void, Void, int[]> {
    private Context context = null;
    /**
     * No setter exists here, so it stays 0 and loadCounts always takes case 0.
     */
    private int kind = 0;

    public LoadCountsTask(Context context) {
        this.context = context;
    }

    protected int[] loadCounts(final Void ...v) {
        int[] res = new int[3];

        // Counts fill in order. If one call throws, earlier slots keep their values and later ones
        // stay 0; for example, a failing getFilteredCount gives {records, 0, 0}.
        switch (this.kind) {
            case 0:
                try {
                    res[0] = DataAccess.getRecordCount(context);
                    res[1] = DataAccess.getFilteredCount(context, true);
                    res[2] = DataAccess.getStoredCount(context);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        if (res == null || res.length < 3)
            res = new int[]{0, 0, 0};

        return res;
    }

    @Override
    protected int[] doInBackground(Void ...v) {
        return loadCounts(v);
    }
}
