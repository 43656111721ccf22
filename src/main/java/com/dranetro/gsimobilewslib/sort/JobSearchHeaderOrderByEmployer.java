/*
 * Sorts postings by type, and orders two type-2 postings by employer name, case-insensitively from
 * A to Z. Null postings sort last, and a posting with a null employer sorts after one that has a
 * name.
 */
package com.dranetro.gsimobilewslib.sort;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class JobSearchHeaderOrderByEmployer extends JobSearchHeaderOrder {
    private static final long serialVersionUID = 1202L;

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

                if ((one.getEmployer() != null) && (two.getEmployer() == null)) {
                    result = -1;
                } else if ((one.getEmployer() == null) && (two.getEmployer() != null)) {
                    result = 1;
                } else if ((one.getEmployer() == null) && (two.getEmployer() == null)) {
                    result = 0;
                } else {
                    // compareToIgnoreCase can return any int, not only -1, 0 or 1, so callers must
                    // test only the sign of the result.
                    result = one.getEmployer().compareToIgnoreCase(two.getEmployer());
                }
            } else {
                result = compareByType(one, two);
            }
        }

        return result;
    }
}
