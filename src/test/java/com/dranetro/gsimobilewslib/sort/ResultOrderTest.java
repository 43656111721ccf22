/*
 * Sorts hand-built job, office and term lists with the app's comparators and checks each result as
 * one exact order. job() sets only the field an order reads, row() makes typed list rows, and
 * sorted() turns the sorted rows into a string of ids. That way one assertion fixes the whole
 * order, null rows included.
 */
package com.dranetro.gsimobilewslib.sort;

import static org.junit.Assert.assertEquals;

import com.dranetro.common.utils.comparators.DistanceComparator;
import com.dranetro.common.utils.comparators.LengthComparator;
import com.dranetro.gsimobilewslib.model.entities.JobPosting;
import com.dranetro.gsimobilewslib.model.entities.OfficeLocation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/**
 * The orders the result list offers (distance, employer, title, match score, post date), with its
 * header, hint and footer rows kept in place, and the orders of offices and highlight terms.
 */
public class ResultOrderTest {

	/** A job row labelled by its id; the value goes to the field the order reads. */
	private static JobPosting job(String id, String value, char field) {
		// Any other char leaves every field unset; 's' needs text that Float.parseFloat accepts.
		JobPosting job = new JobPosting();
		job.setJobId(id);
		switch (field) {
			case 'd': job.setSearchMode(value); break;
			case 'e': job.setEmployer(value); break;
			case 't': job.setJobTitle(value); break;
			case 's': job.setJobScore(Float.parseFloat(value)); break;
			case 'p': job.setPostDate(value); break;
		}
		return job;
	}

	private static JobPosting row(int type) {
		JobPosting row = new JobPosting(type);
		row.setJobId("type" + type);
		return row;
	}

	/**
	 * Collections.sort is stable, so rows an order calls equal keep their argument order; a null
	 * row prints as "null" and trim drops the last space.
	 */
	private static String sorted(Comparator<JobPosting> order, JobPosting... rows) {
		List<JobPosting> list = new ArrayList<JobPosting>(Arrays.asList(rows));
		Collections.sort(list, order);
		StringBuilder ids = new StringBuilder();
		for (JobPosting job : list) {
			ids.append(job == null ? "null" : job.getJobId()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void distanceOrderKeepsTheListRowsAroundTheJobs() {
		// Types 3 and 1 lead the jobs and types 4 and 0 trail them. Distances compare as numbers
		// (2.5 before 10, though "10" comes first as text), then come "N/A", a blank and a null
		// value, then the null row.
		assertEquals("type3 type1 near far na blank none type4 type0 null",
				sorted(new JobSearchHeaderOrderByDistance(), row(0), job("far", "10", 'd'), null,
						row(4), job("none", null, 'd'), job("na", "N/A", 'd'), row(1), job("blank", " ", 'd'),
						job("near", "2.5", 'd'), row(3)));
	}

	@Test
	public void textOrdersIgnoreCaseAndPutMissingValuesLast() {
		// An empty employer comes first, a null one after the named ones, and the null row last.
		assertEquals("blank alpha beta none null",
				sorted(new JobSearchHeaderOrderByEmployer(), job("beta", "beta", 'e'), null,
						job("none", null, 'e'), job("alpha", "Alpha", 'e'), job("blank", "", 'e')));
		// the title order puts empty rows first
		assertEquals("null clerk nurse none",
				sorted(new JobSearchHeaderOrderByJobTitle(), job("nurse", "nurse", 't'),
						job("none", null, 't'), null, job("clerk", "Clerk", 't')));
	}

	@Test
	public void bestMatchAndNewestPostFirst() {
		assertEquals("type3 high mid low type4",
				sorted(new JobSearchHeaderOrderByMatchScore(), job("low", "50", 's'), row(4),
						job("high", "90", 's'), row(3), job("mid", "70", 's')));
		// Dashed dates go newest first; "20240101" follows them all, then the empty date, the null
		// date and the null row.
		assertEquals("dec may old nodash blank none null",
				sorted(new JobSearchHeaderOrderByPostDate(), job("none", null, 'p'),
						job("old", "2023-01-15", 'p'), job("blank", "", 'p'), null,
						job("may", "2024-05-01", 'p'), job("nodash", "20240101", 'p'),
						job("dec", "2024-12-31", 'p')));
	}

	private static OfficeLocation office(String name, String lat, String lng) {
		// The name goes into the JSON unescaped, so it must hold no quote; a null latitude becomes
		// a JSON null.
		String json = "{\"OfficeName\":\"" + name + "\",\"Latitude\":" + (lat == null ? "null" : "\"" + lat + "\"")
				+ ",\"Longitude\":\"" + lng + "\"}";
		return new Gson().fromJson(json, OfficeLocation.class);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void officesNearestFirstAndTermsLongestFirst() {
		List<OfficeLocation> offices = new ArrayList<OfficeLocation>(Arrays.asList(
				office("Cleveland", "41.50", "-81.69"), null, office("Blank", " ", "-80.0"),
				office("Cincinnati", "39.10", "-84.51"), office("Unknown", null, "-80.0"),
				office("Columbus", "39.96", "-83.00")));
		// The search point is Columbus's own, so it is at distance zero. Cincinnati is 0.86 and
		// 1.51 degrees off in latitude and longitude, Cleveland 1.54 and 1.31, so Cincinnati comes
		// next. A blank latitude comes before a null one, and the null office is last.
		Collections.sort(offices, new DistanceComparator(39.96, -83.0));
		List<String> names = new ArrayList<String>();
		for (OfficeLocation office : offices) {
			names.add(office == null ? "null" : office.getOfficeName());
		}
		assertEquals("[Columbus, Cincinnati, Cleveland, Blank, Unknown, null]", names.toString());

		// without a search point the valid offices keep their order
		List<OfficeLocation> unsorted = new ArrayList<OfficeLocation>(offices.subList(0, 3));
		Collections.reverse(unsorted);
		List<OfficeLocation> kept = new ArrayList<OfficeLocation>(unsorted);
		// The sort is stable, so the reversed list stays as it was only if the comparator with no
		// point calls every pair equal.
		Collections.sort(kept, new DistanceComparator());
		assertEquals(unsorted, kept);

		List<String> terms = new ArrayList<String>(Arrays.asList("web", "developer", "java", "ai"));
		// Lengths 9, 4, 3 and 2: longest first.
		Collections.sort(terms, new LengthComparator());
		assertEquals("[developer, java, web, ai]", terms.toString());
	}
}
