/*
 * Pairs inherited text with a JobPosting that can be replaced at any time through setModel; the
 * one-argument constructor also goes through setModel.
 */
package com.dranetro.common.viewstate;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

/**
 * Virtual model for model and text output
 */
public class ModelWrapper extends TextHolder {
    private boolean active = true;
    private JobPosting model;

    public ModelWrapper () {
    }

    public ModelWrapper (JobPosting newModel) {
        this.setModel(newModel);
    }

    public JobPosting getModel () {
        return this.model;
    }

    public void setModel (JobPosting m) {
        this.model = m;
    }
}
