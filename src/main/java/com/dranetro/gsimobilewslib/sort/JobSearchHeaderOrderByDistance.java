/*
 * Sorts postings by type, and orders two type-2 postings by the number held in their search mode
 * text, smallest first. Null postings go last. Among type-2 postings, a null search mode sorts
 * after a set one, and a blank one after a non-blank one. The text is parsed only when both values
 * are non-blank.
 */
package com.dranetro.gsimobilewslib.sort;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class JobSearchHeaderOrderByDistance extends JobSearchHeaderOrder {
    private static final long serialVersionUID = 1201L;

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
            // Only type-2 pairs reach the distance rules. Every other pair, including a type-2
            // posting against another type, uses compareByType.
            if ((one.getType() == 2) && (two.getType() == 2)) {

                if ((one.getSearchMode() != null) && (two.getSearchMode() == null)) {
                    result = -1;
                } else if ((one.getSearchMode() == null) && (two.getSearchMode() != null)) {
                    result = 1;
                } else if ((one.getSearchMode() == null) && (two.getSearchMode() == null)) {
                    result = 0;
                } else if (("".equals(one.getSearchMode().trim())) && ("".equals(two.getSearchMode().trim()))) {
                    result = 0;
                } else if (("".equals(one.getSearchMode().trim())) && (!"".equals(two.getSearchMode().trim()))) {
                    result = 1;
                } else if ((!"".equals(one.getSearchMode().trim())) && ("".equals(two.getSearchMode().trim()))) {
                    result = -1;
                } else {
                    // Ascending order: for the texts "2.5" and "10", 2.5 is less than 10, which
                    // gives -1, so the first posting comes first. Two unparseable values both
                    // become infinity and compare equal.
                    double one_distance = distanceOf(one.getSearchMode());
                    double two_distance = distanceOf(two.getSearchMode());

                    if ((one_distance > two_distance)) {
                        result = 1;
                    } else if ((one_distance < two_distance)) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                }
            } else {
                result = compareByType(one, two);
            }
        }

        return result;
    }

    /**
     * Parses with Double.valueOf, which ignores leading and trailing whitespace. A failed parse
     * prints a stack trace instead of propagating the exception.
     */
    private static double distanceOf(String searchMode) {
        try {
            return Double.valueOf(searchMode);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            // A value that fails to parse sorts after every number.
            return Double.POSITIVE_INFINITY;
        }
    }
}
