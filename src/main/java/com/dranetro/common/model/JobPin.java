/*
 * A map pin of type 1 that holds a list of job postings next to the base pin's key, description
 * and position. Callers fill the list through the live reference the getter returns. Equality and
 * hashing cover type, key, description, position and the job list. Key and description are
 * compared case-sensitively, unlike in MapPin, which ignores case for both.
 */
package com.dranetro.common.model;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

import java.util.ArrayList;
import java.util.List;

public class JobPin extends MapPin {
	
	/**
	 * The list starts empty, and getJobs returns this same list, so adding to it changes this
	 * pin's equals and hashCode results.
	 */
	private List<JobPosting> jobs = new ArrayList<JobPosting>();

	public JobPin() {
		// Sets the description to MapJobPin and the type to 1 for every job pin.
		super("MapJobPin", 1);
	}

	public List<JobPosting> getJobs() {
		return jobs;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// The runtime class must match exactly, so a JobPin never equals a plain MapPin or a
		// OneStopPin, even when every field matches.
		if (getClass() != obj.getClass()) return false;
		JobPin other = (JobPin) obj;
		if (this.type != other.type) return false;
		if (this.key == null) {
			if (other.key != null) return false;
		} else if (!this.key.equals(other.key)) return false;
		if (this.siteDescription == null) {
			if (other.siteDescription != null) return false;
		} else if (!this.siteDescription.equals(other.siteDescription)) return false;
		if (this.latLngSite == null) {
			if (other.latLngSite != null) return false;
		} else if (!this.latLngSite.equals(other.latLngSite)) return false;
		if (this.jobs == null) {
			if (other.jobs != null) return false;
		} else if (!this.jobs.equals(other.jobs)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 0;
		// The hash is seeded with the key hash instead of 31*1 as in MapPin. With a null key and
		// type 1, the result is 31*0+1 = 1 before the description, position and jobs are folded
		// in.
		result = (key == null ? 0 : key.hashCode());
		result = prime * result + type;
		result = prime * result + (siteDescription == null ? 0 : siteDescription.hashCode());
		result = prime * result + (latLngSite == null ? 0 : latLngSite.hashCode());
		result = prime * result + (jobs == null ? 0 : jobs.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The position is left out, so two pins that differ only in location print the same.
		return getClass().getName() + "[key=" + key + ",type=" + type + ",siteDescription="
				+ siteDescription + ",jobs=" + jobs + "]";
	}

}
