/*
 * Sorts postings by type, and orders two type-2 postings by job score, highest first. Null
 * postings sort last.
 */
package com.dranetro.gsimobilewslib.sort;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class JobSearchHeaderOrderByMatchScore extends JobSearchHeaderOrder {
    private static final long serialVersionUID = 1205L;

    @Override
    public int compare(JobPosting one, JobPosting two) {
        int result = 0;

        if ((one == null) && (two == null)) {
            result = 0;
        } else if ((one != null) && (two == null)) {
            result = -1;
        } else if ((one == null) && (two != null)) {
            result = 1;
        } else {
            if ((one.getType() == 2) && (two.getType() == 2)) {
                // Descending order: scores 80 and 65 give -1, so the 80 posting comes first. Equal
                // scores give 0, so a stable sort leaves those postings in their input order.
                if (one.getJobScore() > two.getJobScore()) {
                    result = -1;
                } else if (one.getJobScore() < two.getJobScore()) {
                    result = 1;
                } else {
                    result = 0;
                }
            } else {
                result = compareByType(one, two);
            }
        }

        return result;
    }
}
