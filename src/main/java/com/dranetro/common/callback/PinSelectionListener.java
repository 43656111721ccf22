/*
 * Callbacks for pin interaction: a status change with a color, section and on/off flag; job or
 * office selection by position; and a prepared search request at a position. It also has one
 * getter that returns the selected office location instead of sending a notice.
 */
package com.dranetro.common.callback;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;
import com.dranetro.gsimobilewslib.services.requests.SearchRequest;

public interface PinSelectionListener {
	
	public void onStatusChanged(int iColor, String section, boolean on);
	
	public void onJobSelected(int position, JobPosting job);
	
	public void onOneStopSelected(int position, OfficeLocation site);
	
	public void onRequestReady(int position, SearchRequest request);
	
	public OfficeLocation getSelectedSite();
	
}
