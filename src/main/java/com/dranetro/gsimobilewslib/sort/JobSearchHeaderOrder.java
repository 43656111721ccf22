/*
 * Orders job postings by their type code alone, and serves as the base that each ordering shown
 * here extends. Each subclass replaces compare, orders two type-2 postings by a field of its own,
 * and hands every other pair of non-null postings to compareByType. The class holds no state
 * beyond its serial version, so one instance can be reused across sorts. In this base version a
 * null posting sorts ahead of any non-null one.
 */
package com.dranetro.gsimobilewslib.sort;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

import java.io.Serializable;
import java.util.Comparator;

public class JobSearchHeaderOrder implements Serializable, Comparator<JobPosting> {
    private static final long serialVersionUID = 1200L;

    // Row types sort as 3, 1, 2, 4, 0; equal types give 0.
    protected int compareByType(JobPosting one, JobPosting two) {
        // Starts at -1 because that is the answer for a type-2 posting against a type-0 posting.
        // The outer test below skips the whole chain for exactly that pair, so this initial value
        // is the result.
        int result = -1;

        if ((one == null) || (one.getType() != 2) ||
                (two == null) || (two.getType() != 0)) {

            // Each branch handles one ordered pair of types, and together they give the order
            // stated above. For example, one of type 1 against two of type 4 yields -1, so the
            // type-1 posting comes first.
            if ((one != null) && (one.getType() == 2) &&
                    (two != null) && (two.getType() == 1)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 2) &&
                    (two != null) && (two.getType() == 3)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 2) &&
                    (two != null) && (two.getType() == 4)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 0) &&
                    (two != null) && (two.getType() == 0)) {
                result = 0;
            } else if ((one != null) && (one.getType() == 0) &&
                    (two != null) && (two.getType() == 1)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 0) &&
                    (two != null) && (two.getType() == 3)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 0) &&
                    (two != null) && (two.getType() == 4)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 1) &&
                    (two != null) && (two.getType() == 0)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 1) &&
                    (two != null) && (two.getType() == 1)) {
                result = 0;
            } else if ((one != null) && (one.getType() == 1) &&
                    (two != null) && (two.getType() == 3)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 1) &&
                    (two != null) && (two.getType() == 4)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 3) &&
                    (two != null) && (two.getType() == 0)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 3) &&
                    (two != null) && (two.getType() == 1)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 3) &&
                    (two != null) && (two.getType() == 3)) {
                result = 0;
            } else if ((one != null) && (one.getType() == 3) &&
                    (two != null) && (two.getType() == 4)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 4) &&
                    (two != null) && (two.getType() == 0)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 4) &&
                    (two != null) && (two.getType() == 1)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 4) &&
                    (two != null) && (two.getType() == 3)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 4) &&
                    (two != null) && (two.getType() == 4)) {
                result = 0;
            } else if ((one != null) && (one.getType() == 0) &&
                    (two != null) && (two.getType() == 2)) {
                result = 1;
            } else if ((one != null) && (one.getType() == 1) &&
                    (two != null) && (two.getType() == 2)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 3) &&
                    (two != null) && (two.getType() == 2)) {
                result = -1;
            } else if ((one != null) && (one.getType() == 4) &&
                    (two != null) && (two.getType() == 2)) {
                result = 1;
            } else {
                result = 0;
            }
        }

        return result;
    }

    @Override
    public int compare(JobPosting one, JobPosting two) {

        int result = -1;

        // Two nulls compare equal, and a null posting sorts before a non-null one. Several
        // subclasses reverse this and put nulls last.
        if ((one == null) && (two == null)) {
            result = 0;
        } else if ((one != null) && (two == null)) {
            result = 1;
        } else if ((one == null) && (two != null)) {
            result = -1;
        } else {
            // Neither argument is null at this point, so the null checks inside compareByType
            // never decide the result on this path.
            result = compareByType(one, two);
        }

        return result;
    }
}
