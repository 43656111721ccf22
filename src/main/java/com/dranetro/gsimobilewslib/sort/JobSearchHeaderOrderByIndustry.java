/*
 * Sorts postings by type, and orders two type-2 postings by their onet code, case-insensitively in
 * ascending order. Unlike most sibling orderings, null postings sort first here, and so does a
 * type-2 posting with a null code.
 */
package com.dranetro.gsimobilewslib.sort;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class JobSearchHeaderOrderByIndustry extends JobSearchHeaderOrder {
    private static final long serialVersionUID = 1203L;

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
                // A posting with a code returns 1 against one without, so missing codes lead. The
                // text compare below is not trimmed, so leading spaces affect the order.
                if ((one.getOnetCode() != null) && (two.getOnetCode() == null)) {
                    result = 1;
                } else if ((one.getOnetCode() == null) && (two.getOnetCode() != null)) {
                    result = -1;
                } else if ((one.getOnetCode() == null) && (two.getOnetCode() == null)) {
                    result = 0;
                } else {
                    result = one.getOnetCode().compareToIgnoreCase(two.getOnetCode());
                }
            } else {
                result = compareByType(one, two);
            }
        }

        return result;
    }
}
