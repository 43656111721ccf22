/*
 * Passes a site, the chosen job posting and an array of check flags when the selection changes.
 */
package com.dranetro.common.callback;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public interface SelectionChangeListener {
	
	public void onSelectionChanged(String site, JobPosting item, boolean[] checks);

}
