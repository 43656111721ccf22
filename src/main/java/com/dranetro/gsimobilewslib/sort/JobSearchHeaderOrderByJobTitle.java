/*
 * Sorts postings by type, and orders two type-2 postings by job title, case-insensitively from A
 * to Z. Null postings sort first, yet among type-2 postings a missing title sorts last.
 */
package com.dranetro.gsimobilewslib.sort;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class JobSearchHeaderOrderByJobTitle extends JobSearchHeaderOrder {
    private static final long serialVersionUID = 1204L;

    @Override
    public int compare(JobPosting one, JobPosting two) {
        int result = 0;

        if ((one == null) && (two == null)) {
            result = 0;
        } else if ((one != null) && (two == null)) {
            result = 1;
        } else if ((one == null) && (two != null)) {
            result = -1;
        } else {
            if ((one.getType() == 2) && (two.getType() == 2)) {
                if ((one.getJobTitle() != null) && (two.getJobTitle() == null)) {
                    result = -1;
                } else if ((one.getJobTitle() == null) && (two.getJobTitle() != null)) {
                    result = 1;
                } else if ((one.getJobTitle() == null) && (two.getJobTitle() == null)) {
                    result = 0;
                } else {
                    // For example, the titles "clerk" and "Baker" give a positive result, so the
                    // "Baker" posting sorts first despite its capital letter.
                    result = one.getJobTitle().compareToIgnoreCase(two.getJobTitle());
                }
            } else {
                result = compareByType(one, two);
            }
        }

        return result;
    }
}
