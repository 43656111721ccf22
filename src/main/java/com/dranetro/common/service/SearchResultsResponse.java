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
	 * The job the detail request found expired, with the server's message about it; null when
	 * the reply names none.
	 */
	private ExpiredJob expiredJob = null;
	
	/**
	 * A job that is no longer open, as named in a detail reply.
	 */
	public static class ExpiredJob {
		private String message = null;
		private String title = null;
		private String company = null;
		private String city = null;
		private String state = null;
		
		public String getMessage() {
			return message;
		}
		public String getTitle() {
			return title;
		}
		public String getCompany() {
			return company;
		}
		public String getCity() {
			return city;
		}
		public String getState() {
			return state;
		}
	}
	
	/**
	 * @return the expired job, or null
	 */
	public ExpiredJob getExpiredJob() {
		return expiredJob;
	}
	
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
