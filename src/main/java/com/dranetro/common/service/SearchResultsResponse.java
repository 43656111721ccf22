package com.dranetro.common.service;

import com.dranetro.common.job.JobDetailHtml;
import com.dranetro.gsimobilewslib.services.requests.JobSearchRequest;
import com.dranetro.gsimobilewslib.services.responses.BaseHttpResponse;

import java.util.List;

/**
 * Carries a page of job results together with the request that produced them.
 */
public class SearchResultsResponse extends BaseHttpResponse {
	
	private List<JobDetailHtml> searchResults = null;
	/**
	 * Transient, so serializing the response carries only the results and not the originating
	 * request.
	 */
	private transient JobSearchRequest searchRequest = null;
	
	/**
	 * @return the searchResults
	 */
	public List<JobDetailHtml> getSearchResults() {
		return searchResults;
	}
	/**
	 * @param searchRequest the searchRequest to set
	 */
	public void setSearchRequest(JobSearchRequest searchRequest) {
		this.searchRequest = searchRequest;
	}

	/**
	 * @param searchResults the searchResults to set
	 */
	public void setSearchResults(List<JobDetailHtml> searchResults) {
		this.searchResults = searchResults;
	}

	/**
	 * @return the searchRequest
	 */
	public JobSearchRequest getSearchRequest() {
		return searchRequest;
	}

	@Override
	public String toString() {
		// Lists only the results. The request is left out.
		return getClass().getName() + " [searchResults=" + searchResults + "]";
	}
}
