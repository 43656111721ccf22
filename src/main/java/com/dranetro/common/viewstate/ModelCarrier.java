/*
 * Pairs inherited text with a JobPosting that only the constructor sets; the no-argument
 * constructor leaves it null.
 */
package com.dranetro.common.viewstate;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

/**
 * Virtual model for model and text output
 */
public class ModelCarrier extends TextHolder {
    private boolean enabled = true;
    private JobPosting model;

    public ModelCarrier () {

    }

    public ModelCarrier (JobPosting newModel) {
        this.model = newModel;
    }

    public JobPosting getModel() { return this.model; }
}
